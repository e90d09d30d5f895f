/*
 * Closed set of results returned when a mobile number is validated.
 */
package no.mellalin.app.onboarding.mobilenumber

sealed class PhoneNumberStatus
