package no.mellalin.app.utils

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import no.mellalin.app.MyCallApplication
import no.mellalin.app.models.api.Address
import timber.log.Timber

/**
 * Address search over Google Places. The callbacks run on the main thread; a failed request is
 * only logged and its callback is not called.
 */
object GooglePlacesUtil {
    private const val PLACES_API_KEY = "YOUR_PLACES_API_KEY"

    /**
     * Places is initialised on first use.
     */
    private val client: PlacesClient by lazy {
        val context = MyCallApplication.applicationContext()
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, PLACES_API_KEY)
        }
        Places.createClient(context)
    }

    fun getPredictions(query: String, then: (List<AutocompletePrediction>) -> Unit) {
        client.findAutocompletePredictions(FindAutocompletePredictionsRequest.newInstance(query))
            .addOnSuccessListener { then(it.autocompletePredictions) }
            .addOnFailureListener { Timber.w(it, "Place predictions failed") }
    }

    /**
     * Looks up the address components of one place and maps them to an Address.
     */
    fun getDetails(placeId: String, then: (Address) -> Unit) {
        client.fetchPlace(FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.ADDRESS_COMPONENTS)))
            .addOnSuccessListener { then(Address.fromGooglePlaces(placeId, it.place.addressComponents)) }
            .addOnFailureListener { Timber.w(it, "Place details failed") }
    }
}
