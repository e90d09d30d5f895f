/*
 * Maps raw category codes to topup categories.
 */
package no.mellalin.app.models

enum class TopupCategory {
    balance,
    data,
    mobilePlan,
    topupIdd,
    other;

    companion object {
        fun fromString(string: String): TopupCategory {
            // Matching is exact and case-sensitive, so any unlisted code, such as "saldo", falls
            // back to other.
            return when (string) {
                "SALDO" -> balance
                "DATA" -> data
                "PACKAGE" -> mobilePlan
                "TOPUP" -> topupIdd
                else -> other
            }
        }
    }
}
