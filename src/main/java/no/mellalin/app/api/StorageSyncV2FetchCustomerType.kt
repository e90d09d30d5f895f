/*
 * Fetches the given user's customer type, stores it as the only CustomerType entry in ObjectBox
 * and posts an Updated event.
 */
package no.mellalin.app.api

import io.objectbox.Box
import no.mellalin.app.ObjectBox
import no.mellalin.app.models.CustomerType
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.StorageEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

suspend fun fetchCustomerType(userId: String) {
    val isPrepaid = StorageSyncV2.service.getIsPrepaidOrPostpaid(userId).bodyOrThrow()

    // Keep only the latest customer type
    val box: Box<CustomerType> = ObjectBox.boxStore.boxFor(CustomerType::class.java)
    box.removeAll()
    // put returns the entity's ObjectBox ID, which is used here only for the log line.
    val id = box.put(isPrepaid)
    Timber.d("Saving object of type %s with ID: %d", "CustomerType", id)
    EventBus.getDefault().post(StorageEvent.Updated<CustomerType>())
}
