/*
 * Turns a product and its group into display strings for a plan row: title, subtitle and price.
 * Included minutes come from the base product's components or from the addons of required extras,
 * with original values looked up through ProductComponentService. Included data comes only from
 * the base product's GPRS component. Groups whose name contains "multizone", in any case, change
 * both the title and the subtitle.
 */
package no.mellalin.app.main.mobileplans

import android.content.Context
import no.mellalin.app.R
import no.mellalin.app.payment.util.NumberFormatter
import no.mellalin.app.utils.remoteconfig.ProductComponentService
import java.util.Locale

class LutherProductRenderModel(
    private val product: LutherProduct,
    private val group: ProductGroup,
    val context: Context
) {

    // Checks the base product's first component, then optionally the addons of required extras.
    private fun getComponent(counterType: String, searchInRequiredExtras: Boolean): LutherProductVariantComponent? {
        // Only the base product's first component is compared; a base product with none goes on
        // to the required extras.
        val firstComponent = product.baseProduct.productComponents.firstOrNull()
        return if (firstComponent?.counterType == counterType) {
            firstComponent
        } else {
            if (!searchInRequiredExtras) return null

            // The first matching component among required extras wins. With no original list, the
            // third and sixth arguments fall back to its own values, as they also do if the
            // original list lacks that counterType.
            product.baseProduct.productExtras.filter { it.isRequiredToCondition == true }.forEach { productExtra ->
                productExtra.productAddons.forEach { productAddOn ->
                    productAddOn.productComponents.forEach {
                        if (it.counterType == counterType) {
                            val originalComponent = ProductComponentService.getOriginalComponent(
                                productAddOn.productDescriptionInternal,
                                productAddOn.productDescription
                            )?.firstOrNull { originalComponent ->
                                originalComponent.counterType == it.counterType
                            }
                            return LutherProductVariantComponent(
                                it.counterType,
                                it.counterAmount,
                                originalComponent?.counterAmount ?: it.counterAmount,
                                it.unitName,
                                it.isUnlimited,
                                originalComponent?.isUnlimited ?: it.isUnlimited
                            )
                        }
                    }
                }
            }
            null
        }
    }
    /**
     * Amounts below 1000 are shown as MB; otherwise they are divided by 1000, so 2500 becomes 2.5
     * before formatting as GB. A missing or non-numeric amount counts as 0 and shows as MB.
     */
    private fun getIncludedData() =
        (product.baseProduct.productComponents.firstOrNull { it.counterType == "GPRS" }?.counterAmount?.toDoubleOrNull() ?: 0.0)
            .let {
                if (it < 1000) {
                    "${NumberFormatter.formatAmount(it)} MB"
                } else {
                    "${NumberFormatter.formatAmount(it/1000)} GB"
                }
            }

    private fun getIncludedMins() : String {
        // If neither the first component nor any required extra matches, this falls back to the
        // first MORO component anywhere in the base product's list.
        val component = getComponent("MORO", true)
            ?: product.baseProduct.productComponents.firstOrNull { it.counterType == "MORO" }

        val amount = component?.counterAmount?.toDoubleOrNull() ?: 0.0

        // Only the string "1" means unlimited; any other value shows the parsed amount, with 0 for
        // a missing or non-numeric one.
        return if (component?.isUnlimited == "1")
            context.getString(R.string.free_usage)
        else
            "${NumberFormatter.formatAmount(amount)} min"
    }

    fun getTitle() : String {
        // Only the first word of the group name is removed, at every occurrence. For example,
        // "Multizone Plus" strips "Multizone" from "Multizone 10GB", leaving " 10GB", which is
        // returned untrimmed.
        if (group.groupName.lowercase(Locale.getDefault()).contains("multizone")) {
            val multizoneTitle = product.baseProduct.productDescription.replace(group.groupName.split(" ").first(), "")
            if (multizoneTitle.isNotEmpty()) return multizoneTitle
        }
        // The full group name is stripped, so "Basic" leaves " 5GB" from "Basic 5GB", which trims
        // to "5GB". Only a truly empty result falls back to the included data; a whitespace-only
        // one trims to an empty title.
        val title = product.baseProduct.productDescription.replace(group.groupName, "")
        return if (title.isNotEmpty()) title.trim() else getIncludedData()
    }

    /**
     * Multizone rows show the minutes, then the data, joined by a plus; other rows show the
     * minutes only.
     */
    fun getSubtitle()  = if (group.groupName.lowercase(Locale.getDefault()).contains("multizone")) {
        "${getIncludedMins()} + ${getIncludedData()}"
    } else {
        getIncludedMins()
    }

    /**
     * Uses the user price, which differs from the current price exactly when
     * LutherProduct.isPriceReduced is true.
     */
    fun getPrice() = NumberFormatter.formatPrice(product.baseProduct.userPrice)
}
