/*
 * Loads the current user's available services, maps each one to ServiceProductDb and saves them
 * through Storage.
 */
package no.mellalin.app.api

import no.mellalin.app.models.api.ServiceProductDb
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.Storage

internal suspend fun fetchPostpaidServices() {
    // With no stored credentials or userId, it returns without making a request.
    val creds = NetworkStorage.credentials?.userId ?: return
    val services = StorageSyncV2.service.getAvailableServices(creds, "APP", 7).bodyOrThrow()
        .map { ServiceProductDb.toDbEntity(it) }

    Storage.saveServiceProducts(services)
}
