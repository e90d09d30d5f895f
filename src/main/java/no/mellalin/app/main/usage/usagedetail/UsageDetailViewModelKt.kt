/*
 * Maps a category code to the buttons it offers on the usage screen. Buttons are returned only
 * when usage holds a matching counter, and unknown codes give none.
 */
@file:JvmName("UsageDetailViewModelKt")

package no.mellalin.app.main.usage.usagedetail

import no.mellalin.app.models.Usage

fun String.toItemListOrEmpty(usage: List<Usage>): List<UsageScreenButton> {
    return when (this) {
        "DATA",
        "DATAT" -> if (usage.any { it.counterCategory == "GPRS" }) {
            listOf(UsageScreenButton.BUY_DATA)
        } else {
            emptyList()
        }

        "MORO",
        "MOROT",
        "TOPUP",
        "MOROEUT" -> if (usage.any { it.counterCategory == "MORO" }) {
            listOf(UsageScreenButton.BUY_INTERNATIONAL_MINUTES)
        } else {
            emptyList()
        }

        "SALDO" -> if (usage.any { it.counterName == "SALDO" }) {
            listOf(UsageScreenButton.FILL_BALANCE, UsageScreenButton.ACTIVATE_VOUCHER, UsageScreenButton.BUY_PRODUCTS)
        } else {
            emptyList()
        }

        else -> emptyList()
    }
}
