/*
 * Groups usage counters by category and derives totals, a remaining fraction and display text for
 * each group. toUsageGrouped splits a flat list into up to four category groups and drops the
 * empty ones. Each group computes its sums and flags lazily on first read and then keeps those
 * values. counterText then picks its wording from the unlimited flag, the number of abroad
 * counters, or the unit.
 */
package no.mellalin.app.main.usage.model

import android.content.Context
import no.mellalin.app.R
import no.mellalin.app.enums.CounterUnit
import no.mellalin.app.main.usage.CounterNameEnums
import no.mellalin.app.models.Usage
import no.mellalin.app.utils.CountryUtil
import no.mellalin.app.utils.StringUtil

class UsageGrouped(val usageList: List<Usage>) {
    // Countries sorted by name, with the EU counter always last
    val usageListMoroSorted: List<Usage> by lazy {
        // Sorting uses the country name looked up from the code left after stripping the MOROGL_
        // prefix.
        usageList.filter { it.counterName != "MOROGL_EU" }
            .sortedBy { CountryUtil.countryCodeToName(it.counterName.replace("MOROGL_", "")) } + usageList.filter { it.counterName == "MOROGL_EU" }
    }

    /**
     * Falls back to N/A only for an empty list, which toUsageGrouped never builds.
     */
    val category: String by lazy { usageList.firstOrNull()?.counterCategory ?: "N/A" }
    val amountTotalIncludingRollover: Double by lazy {
        val amountIncludingRollover = usageList.sumOf { it.amountTotalIncludingRollover }
        // The total is raised to at least the remaining amount; a summed total of 10.0 with 12.0
        // remaining yields 12.0.
        amountIncludingRollover.takeIf { it >= amountRemaining } ?: amountRemaining
    }
    val amountRemaining: Double by lazy { usageList.sumOf { it.amountRemaining } }
    /**
     * Throws if the list is empty or the unit string matches no CounterUnit entry.
     */
    val unit: CounterUnit by lazy { CounterUnit.valueOf(usageList.first().counterUnit) }
    val unlimited: Boolean by lazy { usageList.any { it.isUnlimited } }

    /**
     * && binds tighter than ||, so any unlimited counter returns true whatever the count or
     * category.
     */
    fun hasMoreThanOneProduct(): Boolean = usageList.count() > 1 && category == MINUTES_ABROAD || unlimited

    /**
     * Only abroad-minute counters are kept. Each name comes from CounterNameEnums when the counter
     * name matches an entry, else from the country code after the MOROGL_ prefix, else from a
     * generic string.
     */
    private fun fromUsageToCountryString(usageList: List<Usage>, context: Context): List<String> {
        return usageList
            .filter { it.counterCategory == MINUTES_ABROAD }
            .map { usage ->
                kotlin.runCatching { CounterNameEnums.valueOf(usage.counterName).prettyShortName(context) }
                    .getOrElse {
                        if (usage.counterName.startsWith("MOROGL_")) {
                            val country = usage.counterName.replace("MOROGL_", "")
                            CountryUtil.countryCodeToName(country)
                        } else {
                            context.getString(R.string.counter_name_other) // Unknown
                        }
                    }
            }
    }

    fun includedCountriesInternationalMinutes(context: Context): List<String> =
        fromUsageToCountryString(usageListMoroSorted, context)

    /**
     * baseAmount is built before the when, even for branches that do not use it.
     */
    fun counterText(context: Context): String {
        val baseAmount = "${StringUtil.formatMinutes(amountRemaining)} ${context.getString(R.string.of_text)} ${StringUtil.formatMinutes(amountTotalIncludingRollover)}"
        return when {
            // Checked before hasMoreThanOneProduct, which would also be true for unlimited groups.
            unlimited -> context.getString(R.string.free_usage)
            hasMoreThanOneProduct() -> {
                val counterList = fromUsageToCountryString(usageListMoroSorted, context)
                // With three counters this shows the first name plus "2 others" and no amounts;
                // with two it joins both names with " + " and puts the minute amounts on a second
                // line.
                if (usageList.size > 2) {
                    "${counterList[0]} + ${usageList.size - 1} ${context.getString(R.string.others_txt)}"
                } else {
                    "${counterList.joinToString(" + ")}\n$baseAmount"
                }
            }
            // GB groups use data formatting instead of minute formatting.
            unit == CounterUnit.GB -> "${StringUtil.formattedData(amountRemaining)} ${context.getString(R.string.of_text)} ${StringUtil.formattedData(amountTotalIncludingRollover)}"
            else -> baseAmount
        }
    }

    /**
     * A zero total gives 0 instead of a division error.
     */
    fun amountFraction(): Float = amountRemaining.toFloat().divideSafely(amountTotalIncludingRollover.toFloat())
    private fun Float.divideSafely(divisor: Float) = if (divisor == 0f) 0f else this / divisor

    companion object {
        private const val MINUTES_ABROAD = "MORO"
        private const val MINUTES_NORWAY = "MO"
        private const val DATA = "GPRS"
        private const val SMS_MMS = "SMSMMS"

        /**
         * Groups come out in a fixed order: abroad minutes, data, domestic minutes, then SMS/MMS.
         * Only the SMS/MMS counters are sorted by name. Counters of any other category are left
         * out.
         */
        fun toUsageGrouped(usages: List<Usage>): List<UsageGrouped> {
            return listOf(
                UsageGrouped(usages.filterCategory(MINUTES_ABROAD)),
                UsageGrouped(usages.filterCategory(DATA)),
                UsageGrouped(usages.filterCategory(MINUTES_NORWAY)),
                UsageGrouped(
                    usages.filterCategory(SMS_MMS).sortedBy { it.counterName }
                )
            ).filter { it.usageList.isNotEmpty() }
        }

        private fun List<Usage>.filterCategory(value: String) = filter { it.counterCategory == value }
    }
}
