/*
 * Pays Data 1 GB (49 kr) from the account balance and checks both sides of the payment. The
 * receipt must show 49,00. When the main screen resumes, the balance must read 101,- instead of
 * 150,-, since 150 − 49 = 101.
 */
package no.mellalin.app.payment

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class BalancePaymentTest : Hosted() {

    @Test
    fun paidFromTheBalanceTheReceiptShowsTheTotalAndTheBalanceDrops() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup()
        // settled() on the controller settles and returns the same controller, so the starting
        // balance is checked only after loading.
        assertTrue(Screen.dump(main.get()), Screen.hasText(main.settled().get(), "150,-"))
        val pay = startPaymentFrom(this, main)
        Screen.click(pay, "BALANCE")
        Screen.click(pay, "Go to payment")
        awaitValue { Screen.hasText(pay, "Thank you for your order").takeIf { it } }
        assertTrue(Screen.dump(pay), Screen.hasText(pay, "49,00"))

        Screen.click(pay, "Close")
        // Main goes through pause and resume, as on return from the payment, before the new
        // balance is awaited.
        main.pause().resume()
        awaitValue { Screen.hasText(main.get(), "101,-").takeIf { it } }
        assertTrue(Screen.dump(main.get()), Screen.hasText(main.get(), "101,-"))
    }

    /**
     * Settles and returns the same controller, so it can be chained like the activity's settled().
     */
    private fun <T : android.app.Activity> org.robolectric.android.controller.ActivityController<T>.settled() = also { settle() }
}
