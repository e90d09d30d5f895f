/*
 * Holds onboarding tests that continue past the plan choice with a new number. toThePlans is their
 * shared path: it registers, picks 400 00 011, enters the e-mail twice and chooses Mobile plan.
 * One test orders 10 GB with an address from suggestions and expects the order for 40000011 to
 * complete. The other checks that switching plan group clears the choice and disables Next.
 */
package no.mellalin.app.onboarding

import no.mellalin.host.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Registers with a new number and an email, up to the plans. */
fun OnboardingFlow.toThePlans() {
    // Must come first because it sets the onboarding activity that every later call acts on.
    register()
    Screen.click(onboarding, "Get a new number")
    // Shown grouped as 400 00 011; the summary and the server check use 40000011.
    Screen.click(onboarding, "400 00 011")
    tap("Next")
    Screen.type(onboarding, 0, "nora.berg@example.com")
    Screen.type(onboarding, 1, "nora.berg@example.com")
    tap("Next")
    Screen.click(onboarding, "Mobile plan")
    tap("Next")
}

class NewNumberOrderTest : OnboardingFlow() {

    @Test
    fun aNewCustomerOrdersWithANewNumber() {
        toThePlans()
        Screen.click(onboarding, "10 GB")
        tap("Next")
        tap("Simulate Ixsafen")
        Screen.type(onboarding, 0, "Storgata 1")
        assertTrue(Screen.dump(onboarding), shows("0155 OSLO, Norway"))
        Screen.click(onboarding, "0155 OSLO, Norway")
        settle() // the place's details come in
        tap("Next")
        assertTrue(Screen.dump(onboarding), Screen.hasText(onboarding, "Send to my address"))
        tap("Next")
        // The summary shows the chosen number without spaces.
        assertTrue(Screen.dump(onboarding), Screen.hasText(onboarding, "40000011"))
        toggle(1)
        tap("Go to payment")
        // The simulated identification has no session at the server: the summary asks for one in its sheet.
        identifyWithBankIdInTheSheet()
        tap("Go to payment")
        assertTrue(Screen.dump(onboarding), shows("Thank you for your order"))
        assertTrue(server.orderCompleted("40000011"))
    }
}

class ChoosePlanGroupTest : OnboardingFlow() {

    @Test
    fun anotherGroupTakesTheChosenPlanAndNextAway() {
        toThePlans()
        Screen.click(onboarding, "10 GB")
        settle()
        assertFalse(disabled("Next"))
        // Next was enabled with 10 GB chosen, and choosing another group must disable it again.
        Screen.click(onboarding, "Use your plan in Norway")
        settle()
        assertTrue(Screen.dump(onboarding), disabled("Next"))
    }
}
