/*
 * Holds one subscription product parsed from JSON with Moshi. The @Json annotations map JSON keys
 * such as productDesc and subIsVisible onto differently named properties. Each product nests its
 * component counters and any extras.
 */
package no.mellalin.app.main.mobileplans

import com.squareup.moshi.Json

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including both
 * lists.
 */
data class LutherSubscriptionProduct(
        val productId: Int,
        @Json(name = "productOptionId")
        val optionId: Int?,
        @Json(name = "productDesc")
        val productDescription: String,
        @Json(name = "productDescInternal")
        val productDescriptionInternal: String,
        val currentPrice: Double?,
        val userPrice: Double?,
        @Json(name = "subIsVisible")
        val isVisible: Int,
        val productType: String,
        val productOrder: Int?,
        val productGroup: String?,
        val includedCountries: String?,
        val equivalentSubscriptionId: String?,
        val kontantVisible: Any,
        @Json(name = "baseProduct")
        val baseProductId: Int,
        val productComponents: List<LutherSubscriptionProductComponent>,
        val productExtras: List<ProductExtras>?
)
