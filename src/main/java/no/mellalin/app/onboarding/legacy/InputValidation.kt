/*
 * Simple input checks that return true when a phone number or email looks acceptable.
 */
package no.mellalin.app.onboarding.legacy

import android.util.Patterns

object InputValidation {
    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // Length only, so any eight characters pass, letters included.
        return phoneNumber.length == 8
    }

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
