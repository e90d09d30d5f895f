/*
 * Links a product group to an optional country code; only id is mutable.
 */
package no.mellalin.app.main.mobileregionpicker

data class CountryListStructure(
    var id: Long = 0,
    val productGroup: String,
    val countryCodeSelection: String?,
)
