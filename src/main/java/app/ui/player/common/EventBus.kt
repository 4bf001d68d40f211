/*
 * A single process-wide slot that outlives any one player screen; publish and setOnResume both
 * overwrite it and get reads it back.
 */
package app.ui.player.common

/**
 * The player's current resolution choice: null before any, the URL of a chosen quality, or a
 * DefaultResolutionItem when the network picks it.
 */
object EventBus {

    private var value: Any? = null

    fun publish(event: Any?) {
        value = event
    }

    /** Sets the choice that a new player screen starts with. */
    fun setOnResume(event: Any?) {
        value = event
    }

    fun get(): Any? = value
}
