/*
 * Adds the user's id and name to the login token fields inherited from TokenLoginDao.
 */
package app.tv.client.data.model.account;

import com.belmero.whiteflix.source.model.login.TokenLoginDao;

/** The answer of user/login and user/register: the login token and the signed-in user. */
public final class UserAccount extends TokenLoginDao {
    public String userId;
    public String name;
}
