/*
 * Represents one country code as a renderable list row with an optional picture.
 */
package no.mellalin.app.main.mobileregionpicker

import java.util.UUID
import no.mellalin.app.utils.CountryUtil
import no.mellalin.app.utils.RecyclerUtil

data class CountryStructure(
    val id: UUID = UUID.randomUUID(),
    val countryCode: String,
    val picture: String? = null  // public url to a img
):RecyclerUtil.RenderModel{
    /**
     * Derived once at construction; being declared in the body, it is left out of equals and copy.
     */
    val countryName: String = CountryUtil.countryCodeToName(countryCode)
}
