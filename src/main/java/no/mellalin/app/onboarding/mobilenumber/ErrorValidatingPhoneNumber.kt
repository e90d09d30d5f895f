/*
 * PhoneNumberStatus singleton with no data, so one shared instance serves every check.
 */
package no.mellalin.app.onboarding.mobilenumber

object ErrorValidatingPhoneNumber : PhoneNumberStatus()
