/*
 * PhoneNumberStatus singleton with no data, declared with its fully qualified supertype name.
 */
package no.mellalin.app.onboarding.mobilenumber

object InvalidPhoneNumber : no.mellalin.app.onboarding.mobilenumber.PhoneNumberStatus()
