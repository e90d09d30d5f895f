/*
 * Pairs a Group with its product title, description and button text.
 */
package no.mellalin.app.main.mobileregionpicker

data class GroupProductModel(
    val group: Group,
    val productTitle: String,
    val description: String,
    val buttonText: String,
)
