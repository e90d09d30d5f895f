/*
 * Pairs an integer status with a list of AvailableNumber entries.
 */
package no.mellalin.app.models

data class AvailableNumbers(
    val status: Int,
    val numbers: List<AvailableNumber>
)
