/*
 * Failures thrown by PhoneNumberStatusHelper.check; Unavailable keeps the NAVI_STATUS that matched
 * no case.
 */
package no.mellalin.app.onboarding.legacy

sealed class PhoneNumberError : Throwable() {
    class Inactive: PhoneNumberError()
    class ActiveNotPrepaidNotPostpaid: PhoneNumberError()
    class PermanentFailure: PhoneNumberError()
    data class Unavailable(val naviStatus: String): PhoneNumberError()
}
