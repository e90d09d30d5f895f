/*
 * Holds one product that a user owns, with fields filled by Moshi from upper-case JSON keys, and
 * builds display text from its raw strings and component list. The helpers look for call-minute
 * ("MORO", "MOROEU") and data ("GPRS") components. They join amounts with country names from
 * CountryUtil and with localized strings read through MyCallApplication.context. Each helper reads
 * the current field values, so changing a field affects the next call. If the context is null,
 * string templates and concatenation insert the text "null".
 */
package no.mellalin.app.models.api.userproduct

import com.squareup.moshi.Json
import no.mellalin.app.MyCallApplication
import no.mellalin.app.R
import no.mellalin.app.main.mobileplans.StringFormatter
import no.mellalin.app.main.subscription.UserProductCategory
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfo
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents
import no.mellalin.app.utils.CountryUtil
import no.mellalin.app.utils.StringUtil

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor field, including
 * the component list and the additional info.
 */
data class UserProduct(
    var id: Long? = 0,
    @Json(name = "PRODUCT_ID")
    var productId: String = "",
    @Json(name = "PRODUCT_OPTION_ID")
    var productOptionId: String? = null,
    @Json(name = "PRODUCT_TYPE")
    var productType: String = "",
    @Json(name = "PRODUCT_CATEGORY")
    var productCategory: String = "",
    @Json(name = "PRODUCT_DESC")
    var productDesc: String = "",
    @Json(name = "START_DATE")
    var startDate: String? = null,
    @Json(name = "EXPIRY_DATE")
    var expiryDate: String? = null,
    @Json(name = "PRODUCTPRICE")
    var productPrice: String? = "",
    @Json(name = "PAIDFOR")
    var paidFor: String? = "",
    @Json(name = "CANDELETE")
    var canDelete: String = "",
    @Json(name = "ISMAINPRODUCT")
    var mainProduct: String = "",
    @Json(name = "PRODUCT_STATUS")
    var productStatus: Long = ProductStatus.UNKNOWN.toLong(),
    @Json(name = "ADDITIONAL_PRODUCTS")
    var additionalProductsRaw: String? = "",
    var productComponents: List<UserProductComponents>? = listOf(),
    var productAddnInfo: UserProductAddnInfo? = null,
) {
    // Top-ups and services with call minutes get a title built from the minutes component
    fun generateTitle(): String {
        // Top-ups always qualify. Services qualify only when a MORO component exists. The "==
        // true" makes a null component list count as no match.
        return if (productCategory == UserProductCategory.TOPUP || (productCategory == UserProductCategory.SERVICE && productComponents?.any { it.type == "MORO" } == true)) {
            val moroComponent = productComponents?.firstOrNull { it.type == "MORO" }
            // When no MORO component exists or its country is null, the title falls back to
            // productDesc. So a top-up without minutes shows its description.
            return if (moroComponent?.country != null) {
                val country = CountryUtil.countryCodeToName(moroComponent.country)
                val minutes = if (moroComponent.isUnlimited == true) {
                    MyCallApplication.context?.getString(R.string.free_usage)
                } else {
                    // The integer-typed amount is converted to Double and formatted with the unit
                    // "MIN".
                    StringFormatter.formatMinutes(moroComponent.amount.toDouble(), "MIN").dataAndUnitString
                }
                "$minutes ${MyCallApplication.context?.getString(R.string.to_txt)} $country"
            } else productDesc
        } else {
            return productDesc
        }
    }

    fun productPriceFormatted(): String {
        // A null or empty price returns "0,-" without calling formatMoney. The check before it
        // lets the non-null assertion hold.
        return if (productPrice.isNullOrEmpty())
            "0,-"
        else
            StringUtil.formatMoney(productPrice!!)
    }

    fun isPendingRecurring(): Boolean {
        // The status is stored as a Long and narrowed to Int before comparing.
        return productStatus.toInt() == ProductStatus.PENDING_RECURRING
    }

    val additionalProducts: List<Int> get() {
        return if (!additionalProductsRaw.isNullOrEmpty())
            // This is recomputed on every access. For example, "12;3;7" becomes [3, 7, 12]. A
            // piece that is not a number, such as the empty piece after a trailing ";", makes
            // toInt throw NumberFormatException.
            additionalProductsRaw!!.split(";").map { it.toInt() }.sorted()
        else emptyList()
    }

    fun getDataAmount(): String? {
        // Only the first GPRS component counts. The method returns null when there is none or when
        // the list is null.
        val component = productComponents?.find { cmp -> cmp.type == "GPRS" }
        component?.let {
            val formatted = StringFormatter.formatData2(it.amount.toDouble(), it.unit).dataAndUnitString
            return "$formatted ${MyCallApplication.context?.getString(R.string.get_data)}"
        }
        return null
    }

    fun getMinutes(): String? {
        val calComponent = productComponents?.find { cmp -> cmp.type == "MORO" }
        // The country name falls back to "EU" when there is no MORO component or its country is
        // null. It is looked up before the null check.
        val countryName = CountryUtil.countryCodeToName(calComponent?.country ?: "EU")

        if (calComponent != null) {
            return if (calComponent.isUnlimited == true) {
                MyCallApplication.context?.getString(R.string.unlimited_minutes_to_country) + " " + countryName
            } else {
                // The amount is printed with plain toString, not formatted as it is in
                // generateTitle.
                calComponent.amount.toString() + " " + MyCallApplication.context?.getString(R.string.user_product) + " " + countryName
            }
        }
        return null
    }

    fun getMinutesList(): List<String>? {
        // MOROEU components are included here but not in getMinutes. A null component list returns
        // null, and no matches give an empty list.
        val minList = productComponents?.filter { cmp -> (cmp.type == "MORO" || cmp.type == "MOROEU") }
            ?.map {
                val countryName = CountryUtil.countryCodeToName(it?.country ?: "EU")
                if (it?.isUnlimited == true) {
                    "${MyCallApplication.context?.getString(R.string.unlimited_minutes_to_country)} $countryName"
                } else {
                    "${it?.amount} ${MyCallApplication.context?.getString(R.string.user_product)} $countryName"
                }
            }
        return minList
    }

    fun isSubscription(): Boolean {
        // This compares against a literal, case-sensitive string, while generateTitle uses the
        // UserProductCategory constants.
        return productCategory == "SUBSCRIPTION"
    }

    fun getProductAddnInfoTest(): UserProductAddnInfo? {
        // Returns the stored field unchanged.
        return productAddnInfo
    }
}
