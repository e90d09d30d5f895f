/*
 * Holds the privacy and cookies page address as a compile-time constant.
 */
package no.mellalin.app.main.terms

object TermsAndConditions {
    const val URL = "https://no.service.example/privacy-and-cookies"
}
