/*
 * Checks the two conditions the onboarding summary sets before ordering: accepted terms and an
 * identification that is still current. BankID identification happens early, and the next step
 * shows Kongens gate 10. Go to payment must stay disabled until the second switch is on. After the
 * server expires identifications, a tap must reopen the BankID sheet and not order.
 */
package no.mellalin.app.onboarding

import no.mellalin.host.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SummaryChecksTest : OnboardingFlow() {

    @Test
    fun theSummaryNeedsTheTermsAndAnIdentificationThatHasNotRunOut() {
        register()
        Screen.click(onboarding, "Get a new number")
        Screen.click(onboarding, "400 00 012")
        tap("Next")
        Screen.type(onboarding, 0, "per.dahl@example.com")
        Screen.type(onboarding, 1, "per.dahl@example.com")
        tap("Next")
        tap("Next") // a mobile plan
        Screen.click(onboarding, "10 GB")
        tap("Next")
        tap("BankID on your phone")
        tap("Next")
        identifyWithBankId()
        assertTrue(Screen.dump(onboarding), shows("Identification done"))
        tap("Next")
        assertTrue(Screen.dump(onboarding), Screen.hasText(onboarding, "Kongens gate 10"))
        tap("Next")

        // Terms not accepted: the order can't go on.
        assertTrue(Screen.dump(onboarding), disabled("Go to payment"))
        toggle(1)
        // Accepted, but the identification has run out meanwhile: the sheet asks for a new one.
        server.expireIdentifications()
        tap("Go to payment")
        // The sheet shows in a window of its own, so showsAnywhere searches every window over the
        // onboarding.
        assertTrue(Screen.dump(onboarding), awaitValue { showsAnywhere("BankID on your phone").takeIf { it } } ?: false)
        // No order may exist for 40000012, the number picked above.
        assertFalse(server.orderCompleted("40000012"))
    }
}
