/*
 * Opens Stop renewal on the postpaid plan and cancels the dialog, then checks that nothing
 * changed. The dialog must be gone, the server must still list the open renewal, and the plan
 * screen must still offer Stop renewal.
 */
package no.mellalin.app.subscription

import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StopRenewalCancelTest : Hosted() {

    @Test
    fun cancellingTheStopRenewalDialogChangesNothing() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        awaitValue { Screen.hasText(main, "49.5,-").takeIf { it } } // the usage tab has all of the plan's data
        Screen.click(main, "Mobile plan")
        settle()
        Screen.click(main, "Stop renewal")
        // Screen reads only the activity's window, so the dialog's texts come from dialogNodes;
        // the wait ends once any text appears.
        val asked = awaitValue { dialogNodes().mapNotNull { text(it) }.takeIf { it.isNotEmpty() } } ?: emptyList()
        assertTrue(asked.toString(), "Cancel" in asked)

        clickInDialog("Cancel")
        settle(60)

        assertTrue(dialogNodes().isEmpty())
        // Asks the server directly with the app's token; id 2002 still being listed shows that
        // Cancel sent no stop.
        assertTrue(openRenewals(server.url(), "91234567").contains("2002"))
        assertTrue(Screen.dump(main), Screen.hasText(main, "Stop renewal") && Screen.hasText(main, "Norge 5 GB"))
    }
}
