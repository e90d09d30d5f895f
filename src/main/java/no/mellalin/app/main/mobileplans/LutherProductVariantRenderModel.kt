/*
 * Turns one product variant and its add-ons into display text for a plan screen: data, domestic
 * minutes, roaming, EU roaming and SMS/MMS allowances, prices and country lists. Each allowance
 * getter follows the same path. It asks getComponent for one counter type, which searches the
 * active required add-ons and overlays remote-config amounts, and then falls back to any product
 * component of that type. The "original" getters compare the current amount with the original one
 * and return struck-through text tinted with transparentWhite only when the two differ. Prices add
 * the active add-ons to the product's own, and nothing is cached, so every read recomputes from
 * the variant.
 */
package no.mellalin.app.main.mobileplans

import no.mellalin.app.MyCallApplication
import no.mellalin.app.R
import no.mellalin.app.main.mobileplanproduct.ProductWithOptionsHelper
import no.mellalin.app.payment.util.NumberFormatter
import no.mellalin.app.utils.CountryUtil
import no.mellalin.app.utils.color
import no.mellalin.app.utils.strike
import no.mellalin.app.utils.toSpannable
import no.mellalin.app.utils.remoteconfig.ProductComponentService

/**
 * Keeps only the variant; the active add-on list is fixed when the object is built, so later
 * changes to variant.activeAddonProductIds are not picked up.
 */
class LutherProductVariantRenderModel(private val variant: ProductWithOptionsHelper.LutherProductVariantWithAddons) :
    Translateable() {

    /**
     * Add-ons from extras whose isRequired equals 1 that also appear in
     * variant.activeAddonProductIds; both getComponent and the price sums read this list.
     */
    private var activeAddons: List<ProductAddon>

    init {
        activeAddons =
            variant.product.productExtras.filter { it.isRequired == 1 }.flatMap { it.productAddons }
                .filter { variant.activeAddonProductIds.contains(it.productId) }
    }

    /**
     * Add-ons from every extra flagged isRequiredToCondition, whether active or not;
     * requiredUSPList writes one line per component of these.
     */
    private val requiredProductAddOns: List<ProductAddon> = variant.product.productExtras.filter { it.isRequiredToCondition }.flatMap { it.productAddons }
    /**
     * The same add-ons flattened to their components, in extra then add-on order;
     * hasMinuteRollover reads only the first.
     */
    private val requiredProductComponentsOnExtras = variant.product.productExtras.filter { it.isRequiredToCondition }.flatMap { extra -> extra.productAddons }.flatMap { it.productComponents }

    /*
    Looks the counter type up in the components of the active addons, preferring the amounts from the remote config.
    Otherwise falls back to the product's first component when that one has the counter type.
     */
    private fun getComponent(counterType: String): LutherProductVariantComponent? {
        // The first matching component across the add-ons wins, so add-on order decides between
        // duplicates of a counter type.
        activeAddons.forEach { addon ->
            addon.productComponents.forEach { component ->
                if (component.counterType == counterType) {
                    // The remote lookup is keyed by the add-on's internal and public descriptions;
                    // the first remote entry with the same counter type supplies the amount and
                    // unlimited flag, and without one the add-on's own values are passed twice.
                    val componentOnOurScriptingRemote =
                        ProductComponentService.getOriginalComponent(
                            addon.productDescriptionInternal,
                            addon.productDescription
                        )
                            ?.firstOrNull { updateComponent -> updateComponent.counterType == component.counterType }

                    return LutherProductVariantComponent(
                        component.counterType,
                        component.counterAmount,
                        componentOnOurScriptingRemote?.counterAmount ?: component.counterAmount,
                        component.unitName,
                        component.isUnlimited,
                        componentOnOurScriptingRemote?.isUnlimited ?: component.isUnlimited
                    )
                }
            }
        }
        // Only the product's first component is tried here, so callers search the whole product
        // list for the type themselves when this returns null.
        val productComponent = variant.product.productComponents.firstOrNull()
        if (productComponent?.counterType == counterType) {
            return productComponent
        }
        
        return null
    }

    val includedDataOptional: String?
        get() {
            // Returns null rather than a placeholder when there is no GPRS component or it has no
            // unit; an amount that is not a number is shown as 0.0.
            var component = getComponent("GPRS")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "GPRS" }
            }
            val unitName = component?.unitName
            if (component == null || unitName == null) {
                return null
            }
            return StringFormatter.formatData(component.counterAmount.toDoubleOrNull() ?: 0.0, unitName)
        }

    val includedData: String
        get() {
            var component = getComponent("GPRS")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "GPRS" }
            }
            // Unlike includedDataOptional, a missing component still yields text, built from
            // amount 0.0 and unit "N/A".
            return StringFormatter.formatData(component?.counterAmount.orEmpty().toDoubleOrNull() ?: 0.0, component?.unitName ?: "N/A")
        }

    val includedOriginalData: CharSequence?
        get() {
            var component = getComponent("GPRS")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "GPRS" }
            }
            // Also true when no GPRS component exists, since null equals null, so nothing is
            // struck through then.
            if (component?.counterAmount == component?.counterAmountOriginal) {
                return null
            }
            // The unit falls back to "N/A" and an original amount that is not a number to 0.0
            // before formatting.
            val originalData = StringFormatter
                .formatData(component?.counterAmountOriginal.orEmpty().toDoubleOrNull() ?: 0.0, component?.unitName ?: "N/A")
            return originalData
                .toSpannable()
                .strike(originalData)
                .color(R.color.transparentWhite, MyCallApplication.context, originalData)
        }

    val includedForeignMinsShort: String?
        get() {
            var component = getComponent("MORO")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "MORO" }
            }
            // Returns null when there is no MORO component or its amount is not a number, and this
            // is checked before the unlimited flag.
            val counterAmount = component?.counterAmount?.toDoubleOrNull() ?: return null
            // A null component or flag counts as limited; only the exact text "1" means unlimited,
            // as in every isUnlimited check in this class.
            return if (component?.isUnlimited ?: "" == "1") {
                "${translated(R.string.free_usage_alt)} min"
            } else {
                "${NumberFormatter.formatAmount(counterAmount)} min"
            }
        }

    val includedForeignMins: String
        get() {
            val minutes = translated(R.string.minutes_roaming_to)
            var component = getComponent("MORO")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "MORO" }
            }
            // A missing MORO component gives an amount of 0.0 here instead of null.
            return if (component?.isUnlimited ?: "" == "1") {
                "${translated(R.string.free_usage_alt)} $minutes"
            } else {
                "${NumberFormatter.formatAmount(component?.counterAmount.orEmpty().toDoubleOrNull() ?: 0.0)} $minutes"
            }
        }

    val includedOriginalForeignMins: CharSequence?
        get() {
            val minutes = translated(R.string.minutes_plural)
            var component = getComponent("MORO")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "MORO" }
            }
            if (component?.counterAmount == component?.counterAmountOriginal) {
                return null
            }
            // Only the numeric branch is struck and tinted; the unlimited branch returns plain
            // text.
            return if (component?.isUnlimitedOriginal ?: "" == "1") {
                "${translated(R.string.free_usage_alt)} $minutes"
            } else {
                val originalMinutes =
                    "${NumberFormatter.formatAmount(component?.counterAmountOriginal.orEmpty().toDoubleOrNull() ?: 0.0)} $minutes"
                originalMinutes
                    .toSpannable()
                    .strike(originalMinutes)
                    .color(R.color.transparentWhite, MyCallApplication.context, originalMinutes)
            }
        }

    val includedForeignCountries: String
        get() {
            // Without country codes the text is "N/A".
            return variant.includedCountryCodes?.let { CountryUtil.detailedHeader(it, true) }
                ?: "N/A"
        }

    val euMinutes: String?
        get() {
            // If the EU code has no name, filterNotNull drops it and only the translated prefix
            // remains.
            val countryName =
                listOf(translated(R.string.minutes_roaming_to), CountryUtil.countryCodeToName("EU"))
                    .filterNotNull().joinToString(" ")

            var component = getComponent("MOROEU")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "MOROEU" } ?: return null
            }
            // Unlimited wins; otherwise an amount that is zero or not a number hides the line with
            // null, since "0" and "abc" both end up as 0.0 here.
            return if (component?.isUnlimited ?: "" == "1") {
                "${translated(R.string.free_usage_alt)} $countryName"
            } else if (component?.counterAmount.orEmpty().toDoubleOrNull() ?: 0.0 == "0.0".toDouble()) {
                null
            } else {
                val counterAmount =
                    NumberFormatter.formatAmount(
                        component?.counterAmount.orEmpty().toDoubleOrNull() ?: 0.0
                    )
                "$counterAmount $countryName"
            }
        }

    /**
     * Formats userPrice, not currentPrice.
     */
    val price: String
        get() {
            return NumberFormatter.formatPrice(userPrice)
        }

    val userPrice: Double
        get() {
            // Product price plus the userPrice of each active add-on; for example, 299.0 with
            // add-ons at 49.0 and 0.0 gives 348.0.
            return variant.product.userPrice + activeAddons.map { it.userPrice }.sum()
        }

    val currentPrice: Double
        get() {
            // The same sum as userPrice, taken over currentPrice.
            return variant.product.currentPrice + activeAddons.map { it.currentPrice }.sum()
        }

    val shouldHideForeignMinutesAndCountries: Boolean
        get() {
            var component = getComponent("MORO")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "MORO" }
            }
            // True only when neither the active add-ons nor any product component has the MORO
            // type.
            return component == null
        }

    val norwayMinutesOnly: String
        get() {
            var component = getComponent("MO")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "MO" }
            }
            if (component?.isUnlimited ?: "" == "1") {
                return translated(R.string.free_min)
            }
            // The amount is read as a whole number, so decimal text such as "60.5" or a missing
            // component shows as 0.
            return "${component?.counterAmount?.toIntOrNull() ?: 0} ${translated(R.string.minutes_norway)}"
        }


    val smsMmsOnly: String
        get() {
            // Each counter type tries the active add-ons first, then any product component of that
            // type.
            var smsComponent = getComponent("SMSMO")
            if (smsComponent == null) {
                smsComponent = variant.product.productComponents.firstOrNull { it.counterType == "SMSMO" }
            }
            var mmsComponent = getComponent("MMSMO")
            if (mmsComponent == null) {
                mmsComponent = variant.product.productComponents.firstOrNull { it.counterType == "MMSMO" }
            }

            // Amounts are compared as text after dropping nulls, so one present amount also counts
            // as a match: SMS "100" with no MMS gives a set of size 1. Both missing gives size 0
            // and falls through to the formatters with zeros, and "100" and "100.0" count as
            // different.
            val hasSameAmount = listOfNotNull(smsComponent?.counterAmount, mmsComponent?.counterAmount)
                .toSet()
                .size == 1

            // The free text needs both SMS and MMS unlimited; a single unlimited side goes to the
            // paths below.
            if (smsComponent?.isUnlimited ?: "" == "1" && mmsComponent?.isUnlimited ?: "" == "1") {
                return "${translated(R.string.free_text)} ${translated(R.string.sms_mms_package)} ${translated(R.string.to_world)}"
            }

            if (hasSameAmount) {
                // On a match, the present amount stands for both SMS and MMS.
                return "${(smsComponent?.counterAmount ?: mmsComponent?.counterAmount)?.toIntOrNull() 
                    ?: 0} ${translated(R.string.sms_mms_package)} ${translated(R.string.to_world)}"
            }

            // When the amounts differ, each side is formatted on its own with its unlimited flag
            // passed along, and the two are joined with " & ".
            return "${StringFormatter.formatSMS(
                smsComponent?.counterAmount?.toIntOrNull()?.toDouble() ?: 0.toDouble(),
                smsComponent?.unitName ?: "",
                smsComponent?.isUnlimited ?: "" == "1"
            ).dataAndUnitString} & ${StringFormatter.formatMMS(
                mmsComponent?.counterAmount?.toIntOrNull()?.toDouble() ?: 0.toDouble(),
                mmsComponent?.unitName ?: "",
                mmsComponent?.isUnlimited ?: "" == "1"
            ).dataAndUnitString} ${translated(R.string.to_world)}"
        }

    val norwayMinutes: String
        get() {
            var smsComponent = getComponent("SMSMO")
            if (smsComponent == null) {
                smsComponent = variant.product.productComponents.firstOrNull { it.counterType == "SMSMO" }
            }
            var mmsComponent = getComponent("MMSMO")
            if (mmsComponent == null) {
                mmsComponent = variant.product.productComponents.firstOrNull { it.counterType == "MMSMO" }
            }
            var moComponent = getComponent("MO")
            if (moComponent == null) {
                moComponent = variant.product.productComponents.firstOrNull { it.counterType == "MO" }
            }

            // Same text match as smsMmsOnly, over three amounts: MO "100", SMS "100" and no MMS
            // give one distinct value and the short limited text with 100.
            val hasSameAmount = listOfNotNull(smsComponent?.counterAmount, mmsComponent?.counterAmount, moComponent?.counterAmount)
                .toSet()
                .size == 1

            if (smsComponent?.isUnlimited ?: "" == "1" && mmsComponent?.isUnlimited ?: "" == "1" && moComponent?.isUnlimited ?: "" == "1") {
                return "${translated(R.string.minutes_norway_free)}"
            }

            if (hasSameAmount) {
                // On a match, the present amount stands for all three.
                return "${(moComponent?.counterAmount ?: smsComponent?.counterAmount ?: mmsComponent?.counterAmount)?.toIntOrNull() 
                    ?: 0} ${translated(R.string.minutes_norway_limited)}"
            }

            // Minutes, SMS and MMS are formatted separately; the minute formatter gets no
            // unlimited flag, unlike the SMS and MMS ones.
            return "${StringFormatter.formatMinutes(
                moComponent?.counterAmount?.toIntOrNull()?.toDouble() ?: 0.toDouble(),
                moComponent?.unitName ?: ""
            ).dataAndUnitString}, ${StringFormatter.formatSMS(
                smsComponent?.counterAmount?.toIntOrNull()?.toDouble() ?: 0.toDouble(),
                smsComponent?.unitName ?: "",
                smsComponent?.isUnlimited ?: "" == "1"
            ).dataAndUnitString} & ${StringFormatter.formatMMS(
                mmsComponent?.counterAmount?.toIntOrNull()?.toDouble() ?: 0.toDouble(),
                mmsComponent?.unitName ?: "",
                mmsComponent?.isUnlimited ?: "" == "1"
            ).dataAndUnitString} ${translated(R.string.in_norway)}"
        }

    val originalNorwayMinutes: CharSequence?
        get() {
            var smsComponent = getComponent("SMSMO")
            if (smsComponent == null) {
                smsComponent = variant.product.productComponents.firstOrNull { it.counterType == "SMSMO" }
            }
            var mmsComponent = getComponent("MMSMO")
            if (mmsComponent == null) {
                mmsComponent = variant.product.productComponents.firstOrNull { it.counterType == "MMSMO" }
            }
            var moComponent = getComponent("MO")
            if (moComponent == null) {
                moComponent = variant.product.productComponents.firstOrNull { it.counterType == "MO" }
            }

            // Null unless at least one of the three amounts differs from its original; a missing
            // component counts as unchanged.
            if (smsComponent?.counterAmount == smsComponent?.counterAmountOriginal && mmsComponent?.counterAmount == mmsComponent?.counterAmountOriginal && moComponent?.counterAmount == moComponent?.counterAmountOriginal) {
                return null
            }

            // The text takes the same three shapes as norwayMinutes, but built from the original
            // amounts and original unlimited flags.
            val hasSameAmount = listOfNotNull(smsComponent?.counterAmountOriginal, mmsComponent?.counterAmountOriginal, moComponent?.counterAmountOriginal)
                .toSet()
                .size == 1

            // Here the minutes go through formatMinutesAlt, which also receives the original
            // unlimited flag.
            val originalMinutes = if (smsComponent?.isUnlimitedOriginal ?: "" == "1" && mmsComponent?.isUnlimitedOriginal ?: "" == "1" && moComponent?.isUnlimitedOriginal ?: "" == "1") {
                translated(R.string.minutes_norway_free)
            } else if (hasSameAmount) {
                "${(moComponent?.counterAmountOriginal ?: smsComponent?.counterAmountOriginal ?: mmsComponent?.counterAmountOriginal)?.toIntOrNull() 
                    ?: 0} ${translated(R.string.minutes_norway_limited)}"
            } else {
                "${StringFormatter.formatMinutesAlt(
                    moComponent?.counterAmountOriginal?.toIntOrNull()?.toDouble() ?: 0.toDouble(),
                    moComponent?.unitName ?: "",
                    moComponent?.isUnlimitedOriginal ?: "" == "1"
                ).dataAndUnitString}, ${StringFormatter.formatSMS(
                    smsComponent?.counterAmountOriginal?.toIntOrNull()?.toDouble() ?: 0.toDouble(),
                    smsComponent?.unitName ?: "",
                    smsComponent?.isUnlimitedOriginal ?: "" == "1"
                ).dataAndUnitString} & ${StringFormatter.formatMMS(
                    mmsComponent?.counterAmountOriginal?.toIntOrNull()?.toDouble() ?: 0.toDouble(),
                    mmsComponent?.unitName ?: "",
                    mmsComponent?.isUnlimitedOriginal ?: "" == "1"
                ).dataAndUnitString} ${translated(R.string.in_norway)}"
            }

            // Every branch is struck through and tinted here, the free text included.
            return originalMinutes
                .toSpannable()
                .strike(originalMinutes)
                .color(R.color.transparentWhite, MyCallApplication.context, originalMinutes)
        }

    // Only the first required component is looked at
    val hasMinuteRollover: Boolean get() {
        val component = requiredProductComponentsOnExtras.firstOrNull() ?: return false
        // The amount is compared as text, character by character, not as a number: "30" passes,
        // while "0" and "0.0" do not.
        return component.counterType == "MORO" && component.counterAmount > "0.0"
    }

    /**
     * One entry per component of the required-to-condition add-ons, active or not, in add-on
     * order.
     */
    val requiredUSPList:List<String> get() {
        val list = mutableListOf<String>()
        // Each component takes its country from the addon in requiredProductAddOns it belongs to. A null
        // countryCode is looked up as "N/A".
        requiredProductAddOns.flatMap { addon -> addon.productComponents.map { addon to it } }.forEach { (addon, component) ->
            val countryName =
                listOf(translated(R.string.minutes_roaming_to), CountryUtil.countryCodeToName(addon.countryCode ?: "N/A"))
                    .filterNotNull().joinToString(" ")

            // Unlimited wins; a component whose amount parses to zero adds nothing to the list.
            if (component.isUnlimited ?: "" == "1") {
                list += "${translated(R.string.free_usage_alt)} $countryName"
            } else if (component.counterAmount.toDoubleOrNull() != 0.0) {
                val counterAmount = NumberFormatter.formatAmount(component.counterAmount.toDouble())
                list += "$counterAmount $countryName"
            }

        }
        return list
    }

    val originalEuMinutes: CharSequence?
        get() {
            val countryName =
                listOf(translated(R.string.minutes_roaming_to), CountryUtil.countryCodeToName("EU"))
                    .filterNotNull().joinToString(" ")

            // No MOROEU component returns null, as in euMinutes.
            var component = getComponent("MOROEU")
            if (component == null) {
                component = variant.product.productComponents.firstOrNull { it.counterType == "MOROEU" } ?: return null
            }

            // Unchanged amounts give null even if the unlimited flags differ, since only the
            // amounts are compared.
            if (component?.counterAmount == component?.counterAmountOriginal) {
                return null
            }

            // Both branches are struck and tinted; an original amount that is not a number shows
            // as 0.0.
            return if (component?.isUnlimitedOriginal ?: "" == "1") {
                val originalMinutes = "${translated(R.string.free_usage_alt)} $countryName"
                originalMinutes
                    .toSpannable()
                    .strike(originalMinutes)
                    .color(R.color.transparentWhite, MyCallApplication.context, originalMinutes)
            } else {
                val counterAmount =
                    NumberFormatter.formatAmount(component?.counterAmountOriginal.orEmpty().toDoubleOrNull() ?: 0.0)
                val originalMinutes = "$counterAmount $countryName"
                originalMinutes
                    .toSpannable()
                    .strike(originalMinutes)
                    .color(R.color.transparentWhite, MyCallApplication.context, originalMinutes)
            }
        }

    val includedForeignCountriesShort: String get() {
        // Same fallback as includedForeignCountries, but with the short header.
        return variant.includedCountryCodes?.let {
            CountryUtil.shortHeader(it, true)
        } ?: "N/A"
    }

    val hasMoreThanAFewCountries: Boolean get() {
        // Counts the entries CountryUtil.countryCodesIncludingEU returns, with null codes treated
        // as none; five entries make this true while hasAlotOfCountries, which needs more than
        // fifteen, stays false.
        return CountryUtil.countryCodesIncludingEU(variant.includedCountryCodes ?: emptyList()).size > 4
    }

    val hasAlotOfCountries: Boolean get() {
        return CountryUtil.countryCodesIncludingEU(variant.includedCountryCodes ?: emptyList()).size > 15
    }
}
