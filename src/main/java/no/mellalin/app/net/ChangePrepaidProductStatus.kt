/*
 * Reads the inherited status through exact string comparisons with fixed codes; any unlisted value
 * makes every check false.
 */
package no.mellalin.app.net

class ChangePrepaidProductStatus(status: String, description: String) : BaseStatus(status, description) {
    fun hasActiveSubscription(): Boolean {
        return "8" == status
    }

    fun noActiveSubcription(): Boolean {
        return "0" == status
    }

    fun subscriptionExtended(): Boolean {
        return "0" == status
    }
}
