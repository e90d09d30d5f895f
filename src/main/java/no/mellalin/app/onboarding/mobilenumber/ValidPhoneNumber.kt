/*
 * Status for an accepted number, carrying the number that was checked.
 */
package no.mellalin.app.onboarding.mobilenumber

data class ValidPhoneNumber(val phoneNumber: String) : PhoneNumberStatus()
