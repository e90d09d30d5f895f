/*
 * Checks Address.fromGooglePlaces on components that have no postal_town. The city must come from
 * the locality, Stockholm, and not from the administrative_area_level_1 value, Stockholms län.
 */
package no.mellalin.app.onboarding

import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import no.mellalin.app.models.api.Address
import org.junit.Assert.assertEquals
import org.junit.Test

class PlacesAddressTest {

    @Test
    fun aPlaceWithoutPostalTownTakesItsLocalityAsTheCityAndNotItsRegion() {
        val components = AddressComponents(listOf(
            AddressComponent("Drottninggatan", listOf("route")),
            AddressComponent("Stockholm", listOf("locality")),
            AddressComponent("Stockholms län", listOf("administrative_area_level_1")),
            AddressComponent("Sweden", listOf("country"))))
        // "place-1" is only the id passed in; the check is on city alone.
        assertEquals("Stockholm", Address.fromGooglePlaces("place-1", components).city)
    }
}
