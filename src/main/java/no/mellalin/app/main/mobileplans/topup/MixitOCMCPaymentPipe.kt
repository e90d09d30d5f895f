/*
 * Converts a ProductWithDuration into a MIXIT-typed PaymentProduct. It copies the ids and user
 * price from the product and builds a localized title and subtitle from its DataType. The public
 * conversion calls two private builders that each switch on productType, and any type they do not
 * handle falls back to the literal "N/A". All text comes from Android string resources, so the
 * Context passed in decides the language.
 */
package no.mellalin.app.main.mobileplans.topup

import android.content.Context
import no.mellalin.app.R
import no.mellalin.app.models.DataType
import no.mellalin.app.payment.models.PaymentProduct
import no.mellalin.app.payment.models.PaymentProductType

object MixitOCMCPaymentPipe {
    fun fromShoppingCartProduct(
        product: ProductWithDuration,
        context: Context
    ): PaymentProduct {
        // The ids become strings, and a null optionId stays null; the integer userPrice is widened
        // to Double for the payment model.
        return PaymentProduct(
            product.id.toString(),
            product.optionId?.toString(),
            PaymentProductType.MIXIT,
            title(product, context),
            context.subtitleDisplayStringFor(product),
            product.userPrice.toDouble(),
            false
        )
    }

    private fun title(product: ProductWithDuration, context: Context): String {
        when (val type = product.productType) {
            is DataType.Data -> {
                // Amounts below 1000 are shown in MB; otherwise integer division gives GB, so 1000
                // shows 1 and 2500 shows 2.
                return if (product.amount < 1000) {
                    "${context.getString(R.string.data_usage)} ${product.amount} ${context.getString(R.string.mb_plural)}"
                } else {
                    "${context.getString(R.string.data_usage)} ${product.amount / 1000} ${context.getString(R.string.gb_plural)}"
                }
            }
            is DataType.MinutesTo -> {
                val countryCode = type.countryCode
                // The country comes from the code carried on the DataType.MinutesTo variant, not
                // from the product's own countryCode property.
                val countryName = I18nUtil.countryNameForCountryCode(countryCode)
                return if (product.isUnlimited) {
                    "${context.getString(R.string.unlimited_minutes_to_country)} $countryName"
                } else {
                    "${product.amount} ${context.getString(R.string.x_minutes_to_country)} $countryName"
                }
            }
            is DataType.Norway -> {
                val units = context.getString(R.string.norway_min_sms_mms)
                return if (product.isUnlimited) {
                    val freeUsage = context.getString(R.string.free_usage)
                    "$freeUsage $units"
                } else {
                    "${product.amount} $units"
                }
            }
            else -> {}
        }
        // Reached only for DataType variants without a branch above, since every handled branch
        // returns early.
        return "N/A"
    }

    private fun Context.subtitleDisplayStringFor(product: ProductWithDuration): String {
        // Only Balance and Data get a subtitle; MinutesTo and Norway products fall through to
        // "N/A" here even though they get real titles.
        return when (product.productType) {
            is DataType.Balance -> {
                getSubtitleForBalance(this, product.numberOfDays)
            }
            is DataType.Data -> {
                getString(R.string.data_info)
            }
            else -> {
                "N/A"
            }
        }
    }

    private fun getSubtitleForBalance(context: Context, days: Int): String {
        // A single day uses the resource without an argument; any other count, including 0, is
        // formatted into the plural resource, so 30 days passes 30.
        return if (days == 1) {
            context.getString(R.string.valid_for_x_days_single)
        } else {
            context.getString(R.string.valid_for_x_days_multiple, days)
        }
    }
}
