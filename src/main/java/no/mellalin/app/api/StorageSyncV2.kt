package no.mellalin.app.api

import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.models.mappers.UserProductMapper
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.Storage

private const val channel = "APP"
private const val dataVersion = 7

/**
 * Storage is written only after the whole list has been fetched and mapped.
 */
private suspend fun saveUserProductsFor(userId: String) {
    val productList = StorageSyncV2.service.getUserProductList(userId, userId, "app").bodyOrThrow()
    val mapped = productList.map { UserProductMapper.mapToDatabase(it) }
    Storage.saveUserProducts(mapped)
}
