/*
 * Stores an extras group in storage form, keeping the raw integer flags and the addons as stored
 * rows.
 */
package no.mellalin.app.main.mobileplans

data class ProductExtrasDb(
    var id: Long = 0,

    val groupId: Int? = 0,
    val groupSeq: Int = 0,
    val isRequired: Int = 0,
    val replaceMainRaw: Int = 0,
    var productAddonsRaw: List<ProductAddonDb> = emptyList()
) {
    /**
     * This is outside the constructor, so equality and copy ignore it, and it starts at -1.
     */
    var dbTopupProductId: Long = -1
}
