/*
 * One public field holding the token, null until assigned.
 */
package com.belmero.whiteflix.source.model.login;

/** What a login or a registration hands to the session: the login token. */
public class TokenLoginDao {
    public String token;
}
