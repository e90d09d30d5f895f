/*
 * Holds one number entry: msisdn, type, row value, UUID and assigned date.
 */
package no.mellalin.app.models

data class AvailableNumber(
    val msisdn: String,
    val numberType: String,
    val rowValue: Int,
    val numbersUUID: String,
    val assignedDate: String
)
