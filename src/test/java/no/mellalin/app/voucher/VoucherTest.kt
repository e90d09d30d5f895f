/*
 * Redeems a valid voucher from the profile tab and checks that the balance rises on the usage tab,
 * from 150,- to 250,-. The redemption must start VoucherSuccessActivity, which is then built from
 * that intent and must show Voucher activated.
 */
package no.mellalin.app.voucher

import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.main.voucher.VoucherSuccessActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class VoucherTest : Hosted() {

    @Test
    fun aValidVoucherRedeemsAndTheBalanceGoesUp() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        // Read before redeeming, so the later 250,- shows a rise of 100.
        assertTrue(Screen.dump(main), Screen.hasText(main, "150,-"))
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        settle()
        Screen.click(main, "Activate voucher")
        main.findViewById<EditText>(R.id.voucherEditText).setText("1111222233334")
        main.findViewById<Button>(R.id.activateButton).performClick()
        val success = started(main)
        assertEquals(Screen.dump(main), VoucherSuccessActivity::class.java.name, success?.component?.className)
        // Robolectric only records a started intent, so the success screen is built from it here
        // to check its text.
        val screen = Robolectric.buildActivity(VoucherSuccessActivity::class.java, success).setup().get().settled()
        assertTrue(Screen.dump(screen), Screen.hasText(screen, "Voucher activated"))
        // Switching back to the usage tab shows the balance again, and settle lets the reload run
        // before the check.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_usage
        settle()
        assertTrue(Screen.dump(main), Screen.hasText(main, "250,-"))
    }
}
