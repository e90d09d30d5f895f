/*
 * Status returned when the number check reports a porting type.
 */
package no.mellalin.app.onboarding.mobilenumber

object PortingPhoneNumber : PhoneNumberStatus()
