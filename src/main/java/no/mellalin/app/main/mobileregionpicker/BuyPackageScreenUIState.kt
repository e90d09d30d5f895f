/*
 * Holds the buy-package screen's group list, loading flag and error message.
 */
package no.mellalin.app.main.mobileregionpicker

data class BuyPackageScreenUIState (
    val subscriptionsGroupList: List<GroupProductModel> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null
)
