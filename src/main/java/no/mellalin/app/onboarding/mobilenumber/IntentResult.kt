/*
 * Shared key strings for intent results, plain vals rather than compile-time constants.
 */
package no.mellalin.app.onboarding.mobilenumber

object IntentResult {
    val ONBOARDING_RESULT = "onboardingResult"
    val PROMO_RESULT = "promoResult"
}
