/*
 * A postpaid customer (91234567) changes plan from the usage tab through Mobile plan, MyCall
 * Global and Sweden to Global 3 GB. No payment screen is involved: confirming opens
 * PaymentCompletedActivity as the receipt. The main activity is paused and stopped while the
 * receipt runs, then restarted before the receipt's result is delivered and resumed after. The
 * usage tab must end up showing the new plan and not the old one.
 */
package no.mellalin.app.buy

import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.main.buy.legacy.PaymentCompletedActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ChangePlanTest : Hosted() {

    @Test
    fun postpaidCustomerChangesToAGlobalPlan() {
        // Keeps the controller, not only the activity, because the test later pauses, stops,
        // restarts and resumes it.
        val app = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup()
        val main = app.get().settled()
        awaitValue { Screen.hasText(main, "49.5,-").takeIf { it } } // the usage tab has all of the plan's data
        Screen.click(main, "Mobile plan")
        awaitValue { Screen.hasText(main, "Change").takeIf { it } }
        // This label is clicked twice: here to open the plan list, and later on the chosen plan to
        // confirm the change.
        Screen.click(main, "Change subscription")
        awaitValue { Screen.hasText(main, "MyCall Global").takeIf { it } }
        Screen.click(main, "MyCall Global")
        awaitValue { Screen.hasText(main, "Sweden").takeIf { it } }
        Screen.click(main, "Sweden")
        awaitValue { Screen.hasText(main, "Global 3 GB").takeIf { it } }
        Screen.click(main, "Change subscription")
        val receipt = started(main)
        assertEquals(Screen.dump(main), PaymentCompletedActivity::class.java.name, receipt?.component?.className)
        app.pause().stop()
        val screen = Robolectric.buildActivity(PaymentCompletedActivity::class.java, receipt).setup().get().settled()
        assertTrue(Screen.dump(screen), Screen.hasText(screen, "Thank you for your order!") && Screen.hasText(screen, "Global 3 GB"))
        Screen.click(screen, "Close")
        app.restart()
        // Delivered between restart and resume, while the activity is started but not yet resumed.
        shadowOf(main).receiveResult(receipt, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        app.resume()
        // back on the usage tab, which shows the new plan
        awaitValue { Screen.hasText(main, "Global 3").takeIf { it } }
        assertEquals(Screen.dump(main), "UsageScreen", main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName)
        // Both halves must hold: the new plan is shown and "Norge 5" is gone.
        assertTrue(Screen.dump(main), Screen.hasText(main, "Global 3") && !Screen.hasText(main, "Norge 5"))
    }
}
