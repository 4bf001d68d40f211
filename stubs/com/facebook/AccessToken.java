// Stand-in for the Facebook SDK's AccessToken (Facebook sign-in needs the maker's account and
// servers): the signed-in Facebook user's id.
package com.facebook;

public final class AccessToken {
    private final String userId;

    /**
     * Takes only a user id here; the SDK's AccessToken also takes the token string and the
     * application id.
     */
    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
