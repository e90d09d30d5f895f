/*
 * Declares one string constant visible only inside this module.
 */
package no.mellalin.app.payment.models

internal const val VIPPS_RECURRING_RETURN_URL = "https://telecom.example/app/betaling/vipps/recurring"
