/*
 * Fetches the service country list, stores it comma-joined as the single IddCountryList record and
 * announces the change over EventBus.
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

internal suspend fun StorageSyncV2.storageSyncV2FetchServicesCountries() {

    val credentials = NetworkStorage.credentials ?: return
    val userId = credentials.userId ?: return

    val result = service.getServicesCountries(
        userId = userId,
        channel = "APP",
        xDataVersion = 7
    ).bodyOrThrow()

    // Id 0 makes ObjectBox assign a fresh id on put.
    val t = IddCountryList(
        0L,
        result.joinToString(",")
    )

    // Replace any stored country list with the fresh record
    val box: Box<IddCountryList> = ObjectBox.boxStore.boxFor(IddCountryList::class.java)
    // The top-up country sync writes to this same IddCountryList box and also clears it first, so
    // whichever of the two runs last decides what is stored.
    box.removeAll()
    val id = box.put(t)
    Timber.d("Saving object of type %s with ID: %d", "IddCountryList", id)
    EventBus.getDefault().post(StorageEvent.Updated<IddCountryList>())
}
