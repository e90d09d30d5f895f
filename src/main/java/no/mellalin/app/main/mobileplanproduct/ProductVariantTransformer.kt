/*
 * Lets the view model list variant options, change one by type, and read the resulting variant.
 */
package no.mellalin.app.main.mobileplanproduct

interface ProductVariantTransformer {
    fun variantOptions(): List<VariantOption>
    fun changeVariantValue(type: String, value: Int)
    fun getCurrentVariant(): ProductWithOptionsHelper.LutherProductVariantWithAddons
}
