/*
 * Implemented by components that accept a new top inset in pixels.
 */
package no.mellalin.app.utils

interface TopInsetUpdateable {
    fun updateTopInset(topInsetPx: Int)
}
