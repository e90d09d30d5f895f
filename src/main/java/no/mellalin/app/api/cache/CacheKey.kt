/*
 * Fixed cache keys whose key string is the constant's name, so rollover stores its timestamp under
 * "rollover" in either cache.
 */
package no.mellalin.app.api.cache

enum class CacheKey : CacheKeyInterface {
    IddCountryList,
    buyCategories, topUpCategories, countryList, countryImgList, version,
    rollover, userProduct, customerType, phrases, subscriptionProducts, subscriptionGlobalProducts, pricesForCountries,
    productRecommendation,
    sim,
    postpaidServices,
    invoiceList,
    oneClickProducts,
    topup,
    subscriptionGroups,
    topupGroups,
    groups,
    purchaseHistoryList;

    override val key: String
        get() = toString()
}
