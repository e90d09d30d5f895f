/*
 * Private constants for the payment screen: bundle and query keys, a charset name, a store link
 * and request code 1.
 */
@file:JvmName("InitialPaymentScreenKt")

package no.mellalin.app.payment.ui.initialpayment

private const val VIPPS_BUNDLE_DATA =
    "data"
private const val VIPPS_URL_PARAM_STATUS =
    "status"
private const val VIPPS_URL_CHARSET =
    "UTF-8"
private const val GP_VIPPS_URL =
    "https://play.google.com/store/apps/details?id=no.dnb.vipps"
private const val REQUEST_CODE_PAY_WITH_VIPPS =
    1
