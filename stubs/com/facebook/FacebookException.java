// Stand-in for the Facebook SDK's FacebookException (Facebook sign-in needs the maker's account and
// servers).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
