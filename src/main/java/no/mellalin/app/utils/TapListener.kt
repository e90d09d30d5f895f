/*
 * Callback for a tap on the item at the given position.
 */
package no.mellalin.app.utils

interface TapListener {
    fun onTap(position: Int)
}
