/*
 * Fetches the service category list for the signed-in user, flattens it into one comma-joined
 * string and makes that the only stored ServiceCategories record. It then posts an update event so
 * listeners can reload the record.
 */
package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.models.api.ServiceCategories
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal suspend fun StorageSyncV2.storageSyncV2FetchServicesCategories() {

    // Without credentials or a user id the sync silently does nothing: no request, no storage
    // change and no event.
    val credentials = NetworkStorage.credentials ?: return
    val userId = credentials.userId ?: return

    val result = service.getServicesCategories(
        userId = userId,
        channel = "APP",
        xDataVersion = 7
    ).bodyOrThrow()

    val record = ServiceCategories(0L, result.joinToString(","))

    // Replace any stored categories with the fresh record
    val box: Box<ServiceCategories> = ObjectBox.boxStore.boxFor(ServiceCategories::class.java)
    box.removeAll()
    val id = box.put(record)
    Timber.d("Saving object of type %s with ID: %d", "ServiceCategories", id)
    EventBus.getDefault().post(StorageEvent.Updated<ServiceCategories>())
}
