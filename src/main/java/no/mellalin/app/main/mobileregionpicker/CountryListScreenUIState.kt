/*
 * Country list screen state: countries, a loading flag and optional error text.
 */
package no.mellalin.app.main.mobileregionpicker

data class CountryListScreenUIState(
    val countryList: List<CountryStructure> = listOf(),
    val isLoading: Boolean = false,
    val error: String? = null
)
