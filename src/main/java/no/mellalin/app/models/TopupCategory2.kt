/*
 * Maps raw category codes to a smaller set that has no package category.
 */
package no.mellalin.app.models

enum class TopupCategory2 {
    balance,
    data,
    topup,
    other;

    companion object {

        /**
         * A null or unknown code yields other, and so does "PACKAGE".
         */
        fun raw(string: String?): TopupCategory2 {
            return when (string) {
                "SALDO" -> balance
                "DATA" -> data
                "TOPUP" -> topup
                else -> other
            }
        }
    }
}
