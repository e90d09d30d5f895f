/*
 * Bundles everything the usage screen shows into one immutable value.
 */
package no.mellalin.app.main.usage

import no.mellalin.app.models.Usage
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.models.api.userproduct.UserProduct

/**
 * Defaults describe a screen that is still loading, with empty lists and with null user info and
 * error.
 */
data class UsageUIState(
    val rolloverData: List<Usage> = emptyList(),
    val userInfo: UserInfo? = null,
    val isPrepaid: Boolean = false,
    val userProducts: List<UserProduct> = emptyList(),
    val loading: Boolean = true,
    val error: String? = null
)
