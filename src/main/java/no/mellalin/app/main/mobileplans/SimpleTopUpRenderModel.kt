/*
 * Turns one top-up product into display strings: a description chosen by product category, an
 * original amount looked up in remote-config components, a price text and an optional bonus
 * campaign text. In each method the category strings TOPUP, DATA and SALDO pick the branch.
 * Counter types then pick the component within the product, and unknown cases fall back to N/A or
 * null. StringFormatter and NumberFormatter do the formatting of amounts and units.
 */
package no.mellalin.app.main.mobileplans

import android.content.Context

import no.mellalin.app.R
import no.mellalin.app.payment.util.NumberFormatter
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.remoteconfig.ProductComponentService
import no.mellalin.app.utils.remoteconfig.ProductComponentService.Component

/**
 * Render model med ferdig formaterte strenger for topup produkter.
 */
class SimpleTopUpRenderModel(val product: LutherTopupProduct) {

    fun getDescription(): String {
        // For SALDO, the balance counter is shown as a price, or the user price if no balance
        // component parses as a number.
        return when (product.category) {
            "TOPUP" -> {
                // The first component that counts ordinary or EU minutes is used, and N/A results
                // when none exists or its amount is null.
                val numFree: LutherSubscriptionProductComponent? = product.productComponents
                    .firstOrNull { it.counterType == "MORO" || it.counterType == "MOROEU" }
                numFree?.let {
                    val amount = it.counterAmount?.toDouble()
                    amount?.let { minutes -> StringFormatter.formatMinutes(minutes, "MIN").dataAndUnitString }
                } ?: "N/A"
            }
            "DATA" -> {
                product.productComponents
                    .firstOrNull { it.counterType == "GPRS" }?.let {
                        // The component's own unit drives the conversion, so 2048 in MB is divided
                        // to 2.048 and gets the GB label.
                        val minutes = StringFormatter.formatData2(it.counterAmount.toDouble(), it.unitName)
                        minutes?.dataAndUnitString
                    } ?: "N/A"
            }
            "SALDO"  -> getBalanceAmount() ?: StringUtil.formatMoney(product.userPrice)
            else -> "N/A"
        }
    }

    fun getOriginalAmount(): String? {
        // The lookup key is the internal description with a prepaid suffix, passed together with
        // the public description.
        val productDesc = product.productDescriptionInternal + " prepaid"
        val originalComponents: List<Component>? =
            ProductComponentService.getOriginalComponent(product.productDescription, productDesc)

        return when (product.category) {
            "DATA"    -> originalComponents?.let { it ->
                val data = it.firstOrNull { it.counterType == "GPRS" }
                // Original data amounts are always read as MB, and a missing amount shows as zero
                // instead of N/A.
                val dataAmount = data?.let { StringFormatter.formatData2(it.counterAmount?.toDouble() ?: 0.0, "MB").dataAndUnitString }
                dataAmount
            }
            "TOPUP" -> originalComponents?.let { it ->
                val numFree: Component? = it
                    .firstOrNull { it.counterType == "MORO" || it.counterType == "MOROEU" }

                val formatMinutes = numFree?.let { StringFormatter.formatMinutes(it.counterAmount?.toDouble() ?: 0.0, "MIN") }
                formatMinutes?.dataAndUnitString
            }

            else      -> null
        }
    }

    /**
     * A new PricePresentable is built from the product's prices on each call.
     */
    fun getPricePresentable(): PricePresentable {
        return PricePresentable(
            product.currentPrice,
            product.userPrice,
            product.bonusAmount
        )
    }

    private fun getBalanceAmount(): String? = product.productComponents.run {
        val component: LutherSubscriptionProductComponent? = firstOrNull { it.counterType == "BALANCE" }
        val balanceAmount = component?.let { comp -> comp.counterAmount?.toDoubleOrNull() }
        balanceAmount?.let { NumberFormatter.formatPrice(it) }
    }

    fun getPriceText(): String {
        return if (this.getPricePresentable().isPriceReduced()) {
            this.getPricePresentable().getReducedPriceFormatted()
        } else {
            // Without a reduction, SALDO products show no price text, while other categories still
            // show the formatted price.
            if (this.product.category == "SALDO") "" else this.getPricePresentable().getReducedPriceFormatted()
        }
    }

    /**
     * For saldooppfyllelse: Rabatt+saldo.
     * Uten bonus: return null
     */
    fun bonusCampaignString(context: Context): CharSequence? {
        val component: LutherSubscriptionProductComponent? = product.productComponents
            .firstOrNull { it.counterType == "BALANCE" }
        // The balance counter is used if it parses as a number, otherwise the user price, and zero
        // if that is null as well.
        val balanceAmount = component?.let { comp -> comp.counterAmount?.toDoubleOrNull() } ?: product.userPrice

        val bonusAmount = product.bonusAmount ?: 0.0
        val userPrice = product.userPrice ?: 0.0

        // With balance 100, bonus 20 and price 99, the text carries the total 120 and the price
        // 99, and a bonus of zero or less returns null.
        if (bonusAmount > 0) {
            return  context.getString(
                R.string.campaign_extra_balance,
                NumberFormatter.formatAmount((balanceAmount ?: 0.0) + bonusAmount),
                NumberFormatter.formatPrice(userPrice)
            )
        }
        return null
    }
}
