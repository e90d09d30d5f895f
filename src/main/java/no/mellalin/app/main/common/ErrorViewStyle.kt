/*
 * Pairs a background color resource with the color resource for text and controls drawn on it.
 */
package no.mellalin.app.main.common

import no.mellalin.app.R

enum class ErrorViewStyle(
    val primaryColor: Int,
    val onPrimaryColor: Int
) {
    WHITE(R.color.white, R.color.blue),
    BLUE(R.color.blue, R.color.white),
    LAVENDER(R.color.lavender, R.color.blue),
    LAVENDER_LIGHT(R.color.lavenderLight, R.color.blue)
}
