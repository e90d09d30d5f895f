/*
 * Fetches a product or top-up and caches it in productsMemory under productId.
 */
package no.mellalin.app.api

internal suspend fun fetchProductById(productId: Int, isTopUp: Boolean) {
    StorageSyncV2.productsMemory.put(productId, StorageSyncV2.fetchProductOrTopup(productId, isTopUp))
}
