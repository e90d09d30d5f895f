package no.mellalin.app.utils

/**
 * An interface which should be implemented by any fragments that want to adjust
 * its UI elements for the bottom insets of the navigation bar.
 */
interface BottomInsetUpdateable {
    /**
     * The inset is in pixels, so convert before comparing with dp values.
     */
    fun updateBottomInset(bottomInsetPx: Int)
}
