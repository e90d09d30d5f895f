/*
 * Top-up item built from a plain integer amount, whose amount() converts it to Double and never
 * returns null.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

data class MockAmount(val amount: Int) : TopUpItem {
    override fun amount(): Double? = amount.toDouble()
}
