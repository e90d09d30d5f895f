/*
 * Loads subscription products for a group and country, keeps the visible ones of the requested
 * type, and caches the transformed list in memory under internalKey, without touching ObjectBox or
 * posting an event.
 */
package no.mellalin.app.api

import no.mellalin.app.main.mobileplans.LutherTransformer
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.bodyOrThrow

internal suspend fun StorageSyncV2.storageSyncV2FetchSubscriptionProducts(
    groupName: String,
    countryCode: String,
    internalKey: String,
    productType: String,
) {

    val credentials = NetworkStorage.credentials ?: return
    val userId = credentials.userId ?: return

    val result = service.getSubscriptionProducts(
        userId = userId,
        groupName = groupName,
        countryCode = countryCode,
        channel = "APP",
        xDataVersion = 7
    ).bodyOrThrow()

    val lutherList = LutherTransformer.transform(
        result
            .map {
                // Products of every returned group are merged into one flat list before filtering,
                // e.g. groups of 2 and 3 products give 5 candidates.
                it.products
            }
            .flatten()
            .filter {
                it.productType == productType
            }
            .filter {
                it.isVisible == 1
            }
    )

    subscriptionProductsMemory[internalKey] = lutherList
}
