/*
 * Marker interface with no members, implemented by GoogleManager.
 */
package auth.social;

public interface SocialLogin {
}
