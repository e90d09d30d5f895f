/*
 * Holds one topup product read from JSON by Moshi, with the @Json names mapping the JSON keys, and
 * exposes derived amount, duration and unit values for rendering as a recycler row. The category
 * string, together with the country code for topups, picks a counter type, and the first product
 * component of that type supplies amountComputed and unitComputed. Duration values come separately
 * from the component whose counter type is duration. Each getter recomputes from productComponents
 * on every access.
 */
package no.mellalin.app.main.mobileplans

import com.squareup.moshi.Json
import no.mellalin.app.MyCallApplication
import no.mellalin.app.R
import no.mellalin.app.models.CounterType
import no.mellalin.app.models.CounterUnit
import no.mellalin.app.models.TopupCategory2
import no.mellalin.app.utils.RecyclerUtil

class LutherTopupProduct(
        val productId: Int,
        @Json(name = "productOptionId")
        val optionId: Int?,
        @Json(name = "baseProduct")
        val baseProductId: Int,
        @Json(name = "productDesc")
        val productDescription: String,
        @Json(name = "productDescInternal")
        val productDescriptionInternal: String,
        val currentPrice: Double?,
        val userPrice: Double?,
        val bonusAmount: Double?,
        @Json(name = "topupIsVisible")
        val isVisible: Int,
        @Json(name = "topupCategory")
        val category: String,
        val topupOrder: Int?,
        val productGroup: String?,
        val countryCode: String?,
        val includedCountries: String?,
        @Json(name = "equivPkgSub")
        val equivalentSubscriptionId: String?,
        val oneClickRank: Int?,
        val productComponents: List<LutherSubscriptionProductComponent>,
        val productExtras: List<ProductExtras>?
) : RecyclerUtil.RenderModel {
        private fun getComponentForCounterType(): LutherSubscriptionProductComponent? {
                // The first matching component wins; when none matches, this returns null, so
                // amountComputed falls back to 0 and unitComputed gets an empty unit string.
                return productComponents.firstOrNull { CounterType.raw(it.counterType) == counterTypeFromCategory() }
        }

        val amountComputed: Int
                get() = (getComponentForCounterType()?.counterAmountRaw ?: 0)
        private fun counterTypeFromCategory(): CounterType {
                return when (TopupCategory2.raw(category))
                {
                        TopupCategory2.data -> CounterType.gprs
                        // For topups a null country code maps to minutesNorway, exactly "EU" maps
                        // to moroEU, and any other code (for example "SE") maps to moro.
                        TopupCategory2.topup -> if (countryCode == null) CounterType.minutesNorway else if (countryCode == "EU") CounterType.moroEU else CounterType.moro
                        TopupCategory2.balance -> CounterType.balance
                        else -> CounterType.other
                }
        }
        val durationComputed: Int
                get() {
                        val hours = CounterType.duration
                        val durationComponent = productComponents.firstOrNull { CounterType.raw(it.counterType) == hours }
                        return when {
                                // Integer division truncates, so 36 hours gives 1 day and 23 hours
                                // gives 0.
                                durationComponent != null && durationComponent.unitName == "HOUR" -> {
                                        /* Convert hours to days */
                                        durationComponent.counterAmountRaw / 24
                                }
                                // Units other than HOUR are returned as the raw amount,
                                // unconverted.
                                durationComponent != null -> {
                                        durationComponent.counterAmountRaw
                                }
                                else -> {
                                        0
                                }
                        }
                }
        val durationUnit: String?
                get() {
                        val durationComponent = productComponents.firstOrNull { CounterType.raw(it.counterType) == CounterType.duration }
                        val unitRaw = durationComponent?.unitName ?: "N/A"
                        // HOUR is labelled with the days text because durationComputed already
                        // converts hours to days; the label is null if the application context is
                        // null.
                        return when (unitRaw) {
                                "DAY", "HOUR" ->
                                        MyCallApplication.context?.getString(R.string.days_text)
                                else ->
                                        "N/A"
                        }
                }
        val unitComputed: CounterUnit
                get() {
                        val unitRaw = getComponentForCounterType()?.unitName ?: ""
                        return CounterUnit.raw(unitRaw)
                }
}
