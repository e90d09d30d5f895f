/*
 * Groups a name, prepaid flag, balance, current user product and usage list into one immutable
 * value.
 */
package no.mellalin.app.main.usage.components

import no.mellalin.app.models.Usage
import no.mellalin.app.models.api.userproduct.UserProduct

data class TopData(
    val name: String = "",
    val isPrepaid: Boolean = false,
    val balance: Double? = 0.0,
    val currentUserProduct: UserProduct?,
    val usageList: List<Usage>
)
