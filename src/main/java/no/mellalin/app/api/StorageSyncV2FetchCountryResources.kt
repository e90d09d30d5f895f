/*
 * Downloads country resources via StorageSyncV2, stores them in ObjectBox in place of the old ones
 * and posts an UpdatedList event for listeners.
 */
package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.main.mobileregionpicker.CountryResource
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal suspend fun fetchCountryResources() {
    // If bodyOrThrow throws, nothing below runs, so the stored resources stay unchanged.
    val country = StorageSyncV2.service.getCountryResources("APP", 7).bodyOrThrow()

    // Replace all stored country resources with the fetched list
    val box: Box<CountryResource> = ObjectBox.boxStore.boxFor(CountryResource::class.java)
    box.removeAll()
    box.put(country)
    Timber.d("Saving list of %d objects of type %s", country.size, "CountryResource")
    EventBus.getDefault().post(StorageEvent.UpdatedList<CountryResource>())
}
