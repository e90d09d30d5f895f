/*
 * Pairs each known Vipps status code with the string resource for its message. fromCode looks up a
 * code among the entries.
 */
package no.mellalin.app.payment.ui.initialpayment

import androidx.annotation.StringRes
import no.mellalin.app.R

enum class VippsError(val code: Int?, @StringRes val resId: Int) {
    TRANSACTION_ABORTED(202, R.string.vipps_error_202),
    NO_PROFILE(302, R.string.vipps_error_302),
    LOGIN_FAILED(303, R.string.vipps_error_303),
    UPDATE_REQUIRED(304, R.string.vipps_error_304),
    UNAUTHORIZED(401, R.string.vipps_error_401),
    GENERIC_ERROR(451, R.string.vipps_error_generic);

    companion object {
        /**
         * Returns the first entry whose code matches. Any other code, e.g. 500, falls back to
         * GENERIC_ERROR.
         */
        fun fromCode(code: Int): VippsError = entries.find { it.code == code } ?: GENERIC_ERROR
    }
}
