/*
 * Formats an original and a reduced price for display, with a struck-through original that is
 * visible only when the two prices differ.
 */
package no.mellalin.app.main.mobileplans

import android.view.View.GONE
import android.view.View.VISIBLE
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.strike
import no.mellalin.app.utils.toSpannable

class PricePresentable(private val originalPrice: Double?, private val reducedPrice: Double?, private val bonus: Double? = null) {

    fun getOriginalPriceFormatted(): CharSequence {
        val formatted = StringUtil.formatMoney(originalPrice)
        return formatted.toSpannable().strike(formatted)
    }

    fun getReducedPriceFormatted(): String {
        return StringUtil.formatMoney(reducedPrice)
    }

    fun isPriceReduced(): Boolean {
        // Compares nullable values, so both being null counts as not reduced. For example, 199.0
        // against 149.0 gives true, and the original price becomes VISIBLE.
        return originalPrice != reducedPrice
    }

    val originalPriceVisibility: Int
        get() = if (isPriceReduced()) VISIBLE else GONE

}
