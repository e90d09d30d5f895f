package no.mellalin.app.main.mobileregionpicker

/**
 * id falls back to 0 when not given; picture may be null.
 */
data class CountryResource(
    var id: Long = 0L,
    val countryCode: String,
    val picture: String?  // public url to a img
)
