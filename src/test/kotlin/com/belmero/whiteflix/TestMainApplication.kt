package com.belmero.whiteflix

import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * Named in robolectric.properties: the app's own MainApplication, plus the teardown that a
 * Robolectric sandbox shared by many tests needs (Koin's global context outlives each test's
 * Application).
 */
class TestMainApplication : MainApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) {
        stopKoin()
    }
}
