/*
 * Mirrors UserProductComponents, with a default for every field and a non-null id.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents

data class UserProductComponentsDb
    (
    var id: Long = 0,
    val type: String = "",
    val country: String? = "",
    val amount: Int = 0,
    val unit: String = "",
    val isUnlimited: Boolean = false
) {
    // Declared in the body, so equals and copy skip it; it stays -1 until set.
    var dbProductId: Long = -1
}
