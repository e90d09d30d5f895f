/*
 * Checks that typing an existing customer's number into onboarding ends onboarding and returns to
 * sign-in with that number. The finished OnboardingActivity's result code and intent are handed to
 * the sign-in activity with receiveResult. Sign-in must then offer password login and show the
 * number.
 */
package no.mellalin.app.onboarding

import no.mellalin.app.Hosted
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ExistingCustomerNumberTest : Hosted() {

    @Test
    fun keepingACustomersNumberReturnsToSignInWithItFilledIn() {
        val signIn = startSignIn()
        Screen.click(signIn, "Become a customer")
        val request = awaitValue { shadowOf(signIn).nextStartedActivityForResult }!!
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, request.intent).setup().get().settled()
        Screen.type(onboarding, 0, "41234567")
        Screen.click(onboarding, "Next")
        // The result code and intent are read only after this, once the activity is finishing.
        assertEquals(Screen.dump(onboarding), true, awaitValue { onboarding.isFinishing.takeIf { it } })
        shadowOf(signIn).receiveResult(request.intent, shadowOf(onboarding).resultCode, shadowOf(onboarding).resultIntent)
        settle()
        assertTrue(Screen.dump(signIn), Screen.hasText(signIn, "Log in with password"))
        // Spaces are removed before matching because the field may show the number split into
        // groups.
        assertTrue(Screen.dump(signIn), Screen.texts(signIn).any { it.replace(" ", "").contains("41234567") })
    }
}
