package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginManager (Facebook sign-in needs the maker's account and
 * servers): only the members the app calls.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Signs out of Facebook: the stand-in holds no Facebook session, so there is nothing to clear. */
    public void logOut() {
    }
}
