/*
 * Plain holder with no logic; name, avatar and accountName carry values only when status is 200.
 */
package app.tv.client.data.model.profile;

/** The answer of user/profile: status 200 with the signed-in user, else the status alone. */
public final class ProfileResponse {
    public int status;
    public String name;
    public String avatar;
    public String accountName;
}
