package app.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Screen-wide helpers that a BaseActivity switches on once its views are set up and off when it
 * is destroyed.
 */
class BaseDelegate(private val activity: AppCompatActivity) {

    var enabled = false
        private set

    fun initialize(enabled: Boolean) {
        this.enabled = enabled
    }

    fun release() {
        enabled = false
    }
}
