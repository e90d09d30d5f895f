/*
 * Holds string constants naming user product categories, each equal to its own name.
 */
package no.mellalin.app.main.subscription

object UserProductCategory {
    val TOPUP = "TOPUP"
    val SUBSCRIPTION = "SUBSCRIPTION"
    val PACKAGE = "PACKAGE"
    val SERVICE = "SERVICE"
    val OTHER = "OTHER"
}
