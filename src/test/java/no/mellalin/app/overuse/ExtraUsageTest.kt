/*
 * Signs in with 91234567, taps the card showing 49.5,- and checks the extra-usage screen. It
 * checks the amount spent, the four price rows for minutes, SMS, MMS and data, and the "per month"
 * text. row() reads each price row by joining its title text and icon text.
 */
package no.mellalin.app.overuse

import android.view.View
import android.widget.TextView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ExtraUsageTest : Hosted() {

    /** The price and unit texts of one price row of the extra-usage screen. */
    private fun row(main: MycallMainActivity, id: Int): String = main.findViewById<View>(id).let {
        // Each row uses the same child ids, so they are looked up inside the row's own view:
        // "0,59", a space and "per min" give "0,59 per min".
        it.findViewById<TextView>(R.id.titleTextView).text.toString() + " " + it.findViewById<TextView>(R.id.iconTextView).text
    }

    @Test
    fun theExtraUsageCardOpensThePostpaidCustomersExtraUsageAndPrices() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        // The card fills in after sign-in, so the click waits until its text shows.
        awaitValue { Screen.hasText(main, "49.5,-").takeIf { it } }
        Screen.click(main, "49.5,-")
        settle()
        // This stays null until the screen is shown; spent?.text.toString() then gives "null" and
        // the assertion fails with the dump.
        val spent = awaitValue { main.findViewById<TextView>(R.id.textview_overusage) }
        assertEquals(Screen.dump(main), "49.5,-", spent?.text.toString())
        assertEquals(listOf("0,59 per min", "0,59 per SMS", "0,99 per MMS", "0,99 per MB"),
            listOf(R.id.minConstraintLayout, R.id.smsConstraintLayout, R.id.mmsConstraintLayout, R.id.dataConstraintLayout).map { row(main, it) })
        assertTrue(Screen.dump(main), Screen.hasText(main, "per month"))
    }
}
