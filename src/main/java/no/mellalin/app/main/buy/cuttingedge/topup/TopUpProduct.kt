/*
 * Top-up item wrapping a LutherTopupProduct, reading its amount from product components.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

import no.mellalin.app.main.mobileplans.LutherTopupProduct

data class TopUpProduct(val item: LutherTopupProduct) : TopUpItem {
    override fun amount(): Double? {
        // The first BALANCE component wins, so "100" gives 100.0, while no match, a missing amount
        // or non-numeric text gives null.
        return item.productComponents.firstOrNull { it.counterType == "BALANCE" }?.counterAmount?.toDoubleOrNull()
    }
}
