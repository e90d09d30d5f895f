/*
 * Number-validation response with every flag held as a String that PhoneNumberStatusHelper
 * compares with "1"; ACTIVATION may be null.
 */
package no.mellalin.app.onboarding.legacy

import java.util.Date

class ResponseModel {
    class ValidatePrepaidNumberResponse(
        val IS_MYCALL_NUMBER: String,
        val IS_ACTIVE: String,
        val IS_PREPAID: String,
        val IS_POSTPAID: String,
        val NAVI_STATUS: String,
        val ON_ORDER: String,
        val ORDER_ERROR: String,
        val ACTIVATION: Date?
    )
}
