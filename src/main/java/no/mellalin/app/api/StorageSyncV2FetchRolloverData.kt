/*
 * Fetches rollover usage for a user and subscriber, replaces all stored Usage entries in ObjectBox
 * and posts an UpdatedList event.
 */
package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.models.Usage
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

suspend fun fetchRolloverData(userId: String, subscriberId: String) {
    // If bodyOrThrow throws, the function exits before removeAll, so the usage stored earlier is
    // kept.
    val data = StorageSyncV2.service.getRollOverData(userId, subscriberId).bodyOrThrow()

    // Replace all stored usage entries with the fetched list
    val box: Box<Usage> = ObjectBox.boxStore.boxFor(Usage::class.java)
    box.removeAll()
    box.put(data)
    Timber.d("Saving list of %d objects of type %s", data.size, "Usage")
    EventBus.getDefault().post(StorageEvent.UpdatedList<Usage>())
}
