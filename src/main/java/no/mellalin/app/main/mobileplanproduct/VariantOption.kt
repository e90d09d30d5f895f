/*
 * Builds a one-line title for a plan variant. The amount between min and max is formatted
 * according to the counter type. It is labelled as free usage when unlimited and as extra
 * otherwise, and the price difference follows in parentheses.
 */
package no.mellalin.app.main.mobileplanproduct

import no.mellalin.app.R
import no.mellalin.app.main.mobileplans.StringFormatter
import no.mellalin.app.main.mobileplans.Translateable
import no.mellalin.app.payment.util.NumberFormatter

class VariantOption(
    val type: String,
    val min: Int,
    val max: Int,
    val defaultOn: Boolean,
    val unit: String,
    val priceDiff: Double,
    val isUnlimited: Boolean
): Translateable() {

    fun getTitleDisplayString() : String {
        // The amount is the span max minus min, so min 5 and max 10 passes 5.0 in the given unit
        // to the formatter.
        val dataComp = when(type) {
            "MORO" -> {
                StringFormatter.formatMinutes(max.toDouble() - min, unit)
            }
            "MOROEU" -> {
                StringFormatter.formatMinutesEu(max.toDouble() - min, unit)
            }
            "GPRS" -> {
                StringFormatter.formatData2(max.toDouble() - min, unit)
            }
            else -> {
                StringFormatter.DataComp("","")
            }
        }
        return (if (isUnlimited) {
            translated(R.string.free_usage_alt) + " " + dataComp.unitString
        } else {
            dataComp.dataAndUnitString + " ${translated(R.string.extra_text)}"
        }) + " ${"(+${NumberFormatter.formatPrice(priceDiff)})"}"
    }
}
