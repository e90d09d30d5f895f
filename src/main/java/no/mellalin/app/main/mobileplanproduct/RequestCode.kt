/*
 * Shared request code for the change-subscription result.
 */
package no.mellalin.app.main.mobileplanproduct

object RequestCode {
    val CHANGE_SUBSCRIPTION_RESULT = 3
}
