/*
 * Fetches the user's SIM info and stores the response object itself, with no conversion, as the
 * sole SimInfo record before posting an update event.
 */
package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.models.api.SimInfo
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal suspend fun StorageSyncV2.storageSyncV2FetchSim() {

    val credentials = NetworkStorage.credentials ?: return
    val userId = credentials.userId ?: return

    val result = service.getSimInfo2(userId, userId).bodyOrThrow()

    // Replace any stored SIM info with the fresh record
    val box: Box<SimInfo> = ObjectBox.boxStore.boxFor(SimInfo::class.java)
    // If the fetch throws before this point, removeAll is never reached and the previous SIM
    // record stays stored.
    box.removeAll()
    val id = box.put(result)
    Timber.d("Saving object of type %s with ID: %d", "SimInfo", id)
    EventBus.getDefault().post(StorageEvent.Updated<SimInfo>())
}
