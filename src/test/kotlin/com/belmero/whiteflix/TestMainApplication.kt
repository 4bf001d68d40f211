/*
 * Robolectric calls afterTest after every test, so the process-wide state reset below is cleared
 * before the next test builds its Application and screens.
 */
package com.belmero.whiteflix

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belmero.whiteflix.ui.ad.AdPopupManager
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * Named in robolectric.properties: the app's own MainApplication, plus the teardown that a
 * Robolectric sandbox shared by many tests needs (Koin's global context and other process-wide
 * state outlive each test's Application).
 */
class TestMainApplication : MainApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) {
        // Without this, the next Application's startKoin would fail because a Koin context is
        // already started.
        stopKoin()
        // the popup ad's countdown and the local broadcasts outlive a test's screens too
        AdPopupManager.countdownStarted = false
        AdPopupManager.countdownRunning = false
        // Clears LocalBroadcastManager's private singleton by reflection, so receivers registered
        // by earlier tests' screens are dropped and the next getInstance call builds a new
        // manager.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }
}
