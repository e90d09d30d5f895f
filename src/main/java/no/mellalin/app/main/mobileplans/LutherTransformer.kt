/*
 * Builds sorted ProductGroup lists from top-up or subscription products. Products are bucketed by
 * product group name and wrapped as LutherProductVariant. Within each group, variants are then
 * merged by baseProductId into LutherProduct entries. Groups sort by sortOrder ascending, and
 * products within a group by their base product's productOrder descending.
 */
package no.mellalin.app.main.mobileplans

object LutherTransformer {

    fun transformTopUp(products: List<LutherTopupProduct>): List<ProductGroup> {
        // Products with a null productGroup end up in no group, because only non-null names are
        // collected and each filter matches one name.
        return products
                .mapNotNull { it.productGroup }
                .toSet()
                .map { group ->
                    val groupProducts = products.filter { product: LutherTopupProduct -> product.productGroup == group }
                    createGroup(groupProducts.firstOrNull()?.productGroup ?: "N/A", groupProducts.map { product: LutherTopupProduct -> LutherProductVariant.fromTopUp(product) })
                }
                .sortedBy { it.sortOrder }
    }

    fun transform(products: List<LutherSubscriptionProduct>): List<ProductGroup> {
        return products
                .mapNotNull { it.productGroup }
                .toSet()
                .map { group ->
                    val groupProducts = products.filter { product: LutherSubscriptionProduct -> product.productGroup == group }
                    createGroup(groupProducts.firstOrNull()?.productGroup ?: "N/A", groupProducts.map { product: LutherSubscriptionProduct -> LutherProductVariant.fromSubscription(product) })
                }
                .sortedBy { it.sortOrder }
    }


    /**
     * Variants sharing a baseProductId become one LutherProduct. For example, variant ids 5, 5, 7
     * yield two products: one holding both 5s and one holding 7.
     */
    private fun createGroup(groupName: String, groupProducts: List<LutherProductVariant>): ProductGroup {
        return ProductGroup(groupName, groupProducts
                .map { it.baseProductId }
                .toSet()
                .map { LutherProduct(groupProducts.filter { product: LutherProductVariant -> product.baseProductId == it }) }
                .sortedByDescending { product: LutherProduct -> product.baseProduct.productOrder })
    }

}
