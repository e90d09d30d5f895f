/*
 * Holds one service product from the API and turns it into display text. The price fields come
 * from the amount string when the object is built. Descriptions are built from the product
 * components whose counter type fits the service category: voice categories look for minute
 * counters and all other categories look for the data counter. Original values are looked up by
 * productDesc through the remote-config services so they can be compared with the current ones.
 */
package no.mellalin.app.models.api

import no.mellalin.app.main.mobileplans.StringFormatter
import no.mellalin.app.models.Amount
import no.mellalin.app.utils.RecyclerUtil
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.remoteconfig.PostpaidService
import no.mellalin.app.utils.remoteconfig.ProductComponentService

data class ServiceProduct(
    var productId : String? = null,
    var productDesc: String? = null,
    var productCategory : String? = null,
    var serviceId: String? = null,
    var serviceCategory: String? = null,
    var serviceCategoryDesc: String? = null,
    var categoryDisplayOrder: Int = 0,
    var svcDefaultDisplayed: Int = 0,
    var amount: String? = null,
    var serviceIsVisible: Int = 0,
    var allowMultiple: Int = 0,
    var serviceExists: Int = 0,
    var countryCode: String? = null,
    var productComponents: List<ServiceProductComponent>? = null
): RecyclerUtil.RenderModel
{
    // Parsed once when the object is built, so later changes to amount do not update the three
    // fields below; without an amount they fall back to zero.
    private val amountParsed: Amount? = amount?.let { Amount(it) }
    var amountPrice: Double = amountParsed?.price ?: 0.0
    var amountBonus: Double = amountParsed?.bonus ?: 0.0
    var amountOptionId: Int = amountParsed?.optionId ?: 0

    fun getOriginalAmountPrice() : Double? {
        val originalPrice = productDesc?.let { PostpaidService.getOriginalDataService(it) }?.originalPrice
        // Returns null when there is no difference to show, that is when the original price equals
        // the current one, and also when productDesc or its original entry is missing.
        return if (originalPrice == amountPrice) null else originalPrice
    }

    fun getNewDescription(): String? {
        return if (serviceCategory in listOf(
                "MORO",
                "MOROB",
                "MOROT",
                "MOROEUT"
            )
        ) {
            // Voice / Minutes
            val pc = productComponents?.find { it.counterType == "MORO" || it.counterType ==  "MOROEU"}
            // Voice components may be MORO or MOROEU, and the first match wins; a counterAmount
            // that is not a number is shown as 0.0 minutes.
            return if(pc != null)
                StringUtil.formatTextWithCharactersAndNumbers(
                    StringFormatter
                        .formatMinutes(pc.counterAmount?.toDoubleOrNull() ?: 0.0, "MIN").dataAndUnitString,
                    " "
                ).lowercase()
            else null
        }
        else {
            // Data
            val pc = productComponents?.find { it.counterType ==  "GPRS"}
            // Data text is uppercased, while the voice text above is lowercased.
            return if(pc != null)
                StringUtil.formatTextWithCharactersAndNumbers(
                    StringFormatter
                        .formatData2(pc.counterAmount?.toDoubleOrNull() ?: 0.0, "MB").dataAndUnitString,
                    " "
                ).uppercase()
            else null
        }
    }

    fun getOriginalDescription(): String? {
        val category = serviceCategory
        return if (category in listOf("MORO", "MOROB", "MOROT", "MOROEUT")) {
            // Lookup key, for example productDesc "X" gives "X postpaid"; with no productDesc no
            // lookup runs and the result is null.
            val localProductId = "$productDesc postpaid"
            val originalProductComponents = productDesc?.let { ProductComponentService.getOriginalComponent(it, localProductId) }
            // Voice / Minutes
            val pc = originalProductComponents?.find { it.counterType == "MORO" }
            // Only MORO counters match here, and the formatted string is returned without the
            // spacing and case changes that getNewDescription applies.
            pc?.let {
                val amount = it.counterAmount?.toDoubleOrNull() ?: 0.0
                StringFormatter.formatMinutes(amount, "MIN").dataAndUnitString
            }
        } else {
            // Data
            val localProductId = "$productDesc postpaid"
            val originalProductComponents = productDesc?.let { ProductComponentService.getOriginalComponent(it, localProductId) }
            val pc = originalProductComponents?.find { it.counterType == "GPRS" }
            pc?.let {
                val amount = it.counterAmount?.toDoubleOrNull() ?: 0.0
                StringFormatter.formatData2(amount, "MB").dataAndUnitString
            }
        }
    }

}
