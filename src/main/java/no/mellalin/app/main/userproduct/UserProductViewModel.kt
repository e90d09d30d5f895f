/*
 * Holds a user product's display values: days left, price text, renewal and expiry flags, and
 * optional texts.
 */
package no.mellalin.app.main.userproduct

class UserProductViewModel(
    val daysLeft: Long,
    val priceDisplayString: String,
    val isRenewing: Boolean,
    val showExpire: Boolean,
    val title: String?,
    val subtitle: String?,
    val euMinutes: String?,
    val countryDesc: String?,
) {
}
