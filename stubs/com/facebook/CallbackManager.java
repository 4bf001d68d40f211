// Stand-in for the Facebook SDK's CallbackManager (Facebook sign-in needs the maker's account and
// servers): the holder of the login callbacks that an activity result is handed to (see
// internal/CallbackManagerImpl).
package com.facebook;

/**
 * Declares no onActivityResult, unlike the SDK's CallbackManager, which has it.
 */
public interface CallbackManager {
}
