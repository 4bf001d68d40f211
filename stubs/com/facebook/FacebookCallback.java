// Stand-in for the Facebook SDK's FacebookCallback (Facebook sign-in needs the maker's account and
// servers): the outcome of a sign-in.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
