/*
 * Describes one product component: its type, amount with unit, optional country and whether it is
 * unlimited.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents

data class UserProductComponents
    (
    var id: Long? = 0,
    val type: String,
    val country: String?,
    val amount: Int,
    val unit: String,
    val isUnlimited: Boolean
)
