/*
 * Fetches top-up countries, orders them with iddCountriesSortedByIddRankAndCountryName, and stores
 * the comma-joined result as the single IddCountryList record before posting an update event.
 */
package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.main.mobileregionpicker.IddCountryList
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal suspend fun StorageSyncV2.storageSyncV2FetchTopUpCountries() {

    val credentials = NetworkStorage.credentials ?: return
    val userId = credentials.userId ?: return

    val result = service.getTopUpCountries(
        userId = userId,
        channel = "APP",
        xDataVersion = 7
    ).bodyOrThrow()

    // The join below keeps this list's order, so the stored string reflects it.
    val iddRankCountriesSorted = iddCountriesSortedByIddRankAndCountryName(result)

    val t = IddCountryList(
        0L,
        iddRankCountriesSorted.joinToString(",")
    )

    // Replace any stored country list with the fresh record
    val box: Box<IddCountryList> = ObjectBox.boxStore.boxFor(IddCountryList::class.java)
    // This box is shared with the service country sync, which also clears it, so the later of the
    // two syncs wins.
    box.removeAll()
    val id = box.put(t)
    Timber.d("Saving object of type %s with ID: %d", "IddCountryList", id)
    EventBus.getDefault().post(StorageEvent.Updated<IddCountryList>())
}
