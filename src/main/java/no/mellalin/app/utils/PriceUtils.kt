package no.mellalin.app.utils

import no.mellalin.app.payment.util.NumberFormatter

object PriceUtils {
    /**
     * Two decimals after a comma, e.g. 12.5 gives "12,50".
     */
    fun formatPriceWithDecimals(price: Double): String = NumberFormatter.formatWithTwoDecimals(price)
}
