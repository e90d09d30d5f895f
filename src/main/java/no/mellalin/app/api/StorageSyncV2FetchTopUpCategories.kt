/*
 * Fetches top-up categories and joins them with commas into one TopUpCategories record that
 * replaces whatever was stored, then posts an update event.
 */
package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.models.api.TopUpCategories
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal suspend fun StorageSyncV2.storageSyncV2FetchTopUpCategories() {

    val credentials = NetworkStorage.credentials ?: return
    val userId = credentials.userId ?: return

    val result = service.getTopUpCategories(
        userId = userId,
        channel = "APP",
        xDataVersion = 7
    ).bodyOrThrow()

    // Each item's string form is joined, e.g. items A and B become "A,B"; an empty response still
    // yields one stored record.
    val t = TopUpCategories(
        0L,
        result.joinToString(",")
    )

    // Replace any stored categories with the fresh record
    val box: Box<TopUpCategories> = ObjectBox.boxStore.boxFor(TopUpCategories::class.java)
    box.removeAll()
    val id = box.put(t)
    Timber.d("Saving object of type %s with ID: %d", "TopUpCategories", id)
    // Posted after put, so listeners find the new record.
    EventBus.getDefault().post(StorageEvent.Updated<TopUpCategories>())
}
