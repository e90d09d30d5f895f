package no.mellalin.app.payment.util

object NumberFormatter{
    /**
     * Truncates rather than rounds: 99.9 becomes "99,-".
     */
    fun formatPrice(price: Double) = "${price.toInt()},-"

    fun formatAmount(amount: Double): String {
        val coercedToInt = amount.toInt()

        // If the number is a whole number, we should display only the integer part
        return if (amount - coercedToInt == 0.0) {
            // Whole values drop the ".0", so 3.0 shows "3", while 2.5 keeps its dot as "2.5".
            coercedToInt.toString()
        } else {
            amount.toString()
        }
    }

    fun formatWithTwoDecimals(amount: Double): String {
        val coercedToInt = amount.toInt()

        return if (amount - coercedToInt == 0.0) {
            "$coercedToInt,00"
        } else {
            // 12.5 gives "12,50".
            String.format("%.2f", amount).replace(".", ",")
        }
    }
}
