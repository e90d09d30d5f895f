/*
 * Goes from the login card into onboarding, picks a new number and enters nora@example, which has
 * no dot after the @, in both e-mail fields. Next must keep the e-mail step open and show its
 * validation message.
 */
package no.mellalin.app.onboarding

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BadEmailTest : Hosted() {

    @Test
    fun aBadEmailStopsTheEmailStepWithItsMessage() {
        val signIn = startSignIn()
        Screen.click(signIn, "Become a customer")
        // Onboarding is started for a result, so its intent is taken from the next activity
        // started that way and used to build OnboardingActivity here.
        val intent = awaitValue { shadowOf(signIn).nextStartedActivityForResult }!!.intent
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get().settled()
        Screen.click(onboarding, "Get a new number")
        settle()
        Screen.click(onboarding, "400 00 010")
        Screen.click(onboarding, "Next")
        settle()
        // Both fields get the same text, so only the address's form can stop the step, not a
        // mismatch between them.
        Screen.type(onboarding, 0, "nora@example")
        Screen.type(onboarding, 1, "nora@example")
        Screen.click(onboarding, "Next")
        settle()
        assertTrue(Screen.dump(onboarding), Screen.hasText(onboarding, "Enter a valid e-mail address."))
        // The step's own title still shows, which confirms the screen did not move on.
        assertTrue(Screen.hasText(onboarding, "Your e-mail"))
    }
}
