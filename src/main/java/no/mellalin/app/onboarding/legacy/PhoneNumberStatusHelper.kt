/*
 * Maps a number-validation response to a PhoneNumberType or throws a PhoneNumberError. Every flag
 * is compared with the string "1", so any other value, blank included, counts as false. Branches
 * are tried in a fixed order: IS_MYCALL_NUMBER, then ON_ORDER, then NAVI_STATUS.
 */
package no.mellalin.app.onboarding.legacy

object PhoneNumberStatusHelper {
    @Throws(PhoneNumberError::class)
    fun check(response: ResponseModel.ValidatePrepaidNumberResponse): PhoneNumberType {
        if (response.IS_MYCALL_NUMBER == "1") {
            return when {
                // Inactive is checked first; if both prepaid and postpaid are "1", prepaid wins.
                response.IS_ACTIVE != "1" -> throw PhoneNumberError.Inactive()
                response.IS_PREPAID == "1" -> PhoneNumberType.MyCallPrepaid()
                response.IS_POSTPAID == "1" -> PhoneNumberType.MyCallPostpaid()
                else -> throw PhoneNumberError.ActiveNotPrepaidNotPostpaid()
            }
        } else if (response.ON_ORDER == "1") {
            return if (response.ORDER_ERROR == "1") {
                throw PhoneNumberError.PermanentFailure()
            } else {
                // ACTIVATION may be null and is passed through unchanged.
                PhoneNumberType.PortingPending(response.ACTIVATION)
            }
        } else {
            // Only "-1", "5" and "7" are mapped; any other status falls through to Unavailable
            // below.
            when (response.NAVI_STATUS) {
                "-1" -> return PhoneNumberType.Porting()
                "5" -> return PhoneNumberType.Porting()
                "7" -> return PhoneNumberType.NotActivated()
            }
        }

        throw PhoneNumberError.Unavailable(response.NAVI_STATUS)
    }
}
