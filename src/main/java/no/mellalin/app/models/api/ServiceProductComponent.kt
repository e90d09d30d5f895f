/*
 * String record of one product counter, selected by counterType.
 */
package no.mellalin.app.models.api

data class ServiceProductComponent (
    val counterType: String = "",
    val counterAmount: String = "",
    val unitName: String = "",
    val isUnlimited: String = ""
)
