/*
 * Redeems the same voucher code twice: the first try goes through and starts another activity, and
 * the second shows the already-used message. After Close, an unknown code must show the
 * invalid-code message. redeem types a code into the voucher field and presses activate.
 */
package no.mellalin.app.voucher

import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class UsedVoucherTest : Hosted() {

    @Test
    fun aUsedVoucherAndAnUnknownCodeShowTheirMessages() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        settle()
        Screen.click(main, "Activate voucher")
        redeem(main, "1111222233334")
        assertNotNull(started(main))
        // Pops the voucher screen so Activate voucher can be opened again from the profile tab.
        main.supportFragmentManager.popBackStack()
        settle()
        Screen.click(main, "Activate voucher")
        // The server now treats this code as used, since the first redemption went through.
        redeem(main, "1111222233334")
        assertTrue(Screen.dump(main), awaitValue { Screen.hasText(main, "This voucher has already been used.").takeIf { it } } ?: false)
        Screen.click(main, "Close")
        // After Close the voucher field is still on screen, since redeem looks it up again by id.
        redeem(main, "9999999999999")
        assertTrue(Screen.dump(main), awaitValue { Screen.hasText(main, "The voucher code is not valid.").takeIf { it } } ?: false)
    }

    /**
     * Settles after the click so the server's answer is shown before the caller reads the screen.
     */
    private fun redeem(main: MycallMainActivity, code: String) {
        main.findViewById<EditText>(R.id.voucherEditText).setText(code)
        main.findViewById<Button>(R.id.activateButton).performClick()
        settle()
    }
}
