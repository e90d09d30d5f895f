/*
 * Number kinds the status check can report; only PortingPending carries data, a start date that
 * may be null.
 */
package no.mellalin.app.onboarding.legacy

import java.util.Date

sealed class PhoneNumberType {
    class MyCallPrepaid: PhoneNumberType()
    class MyCallPostpaid: PhoneNumberType()
    class NotActivated: PhoneNumberType()
    class Mixit: PhoneNumberType()
    class NewNumber: PhoneNumberType()
    class Porting: PhoneNumberType()
    class PortingPending(val activeFrom: Date?): PhoneNumberType()
}
