/*
 * Keeps a top-up product as a flat record with nested component and extras lists, and converts it
 * in both directions to LutherTopupProduct. getTopupProduct builds the LutherTopupProduct field by
 * field. It rebuilds components, extras groups, add-ons and add-on components as the matching
 * non-DB types. fromTopUpProduct in the companion does the reverse. The two directions are not
 * exact inverses: id is never carried over, a null topupOrder is stored as 9999, and null
 * productExtras are stored as an empty list.
 */
package no.mellalin.app.main.mobileplans

/**
 * Nullable fields default to 0, 0.0 or an empty string rather than null. Those defaults apply only
 * when an argument is omitted, so fromTopUpProduct, which passes every field except id, keeps any
 * nulls from the source product. id and both lists are var and can be reassigned after
 * construction.
 */
data class LutherTopupProductDB(
    var id: Long = 0L,
    val productId: Int = 0,
    val optionId: Int? = 0,
    val baseProductId: Int = 0,
    val productDescription: String = "",
    val productDescriptionInternal: String = "",
    val currentPrice: Double? = 0.0,
    val userPrice: Double? = 0.0,
    val bonusAmount: Double? = 0.0,

    val isVisible: Int = 0,
    val category: String = "",
    val topupOrder: Int = 0,

    val productGroup: String? = "",
    val countryCode: String? = "",
    val includedCountries: String? = "",
    val equivalentSubscriptionId: String? = "",
    val oneClickRank: Int? = 0,

    var productComponents: List<LutherProductComponentDB> = emptyList(),

    var productExtras : List<ProductExtrasDb> = emptyList(),

    ) {

    /**
     * Copies every field except id, so the result carries no link back to this record. Each nested
     * map shadows it, so inside each lambda it is the innermost element: a component, then an
     * extras group, an add-on, and finally that add-on's component.
     */
    fun getTopupProduct(): LutherTopupProduct {
        return LutherTopupProduct(
            productId = productId,
            optionId = optionId,
            baseProductId = baseProductId,
            productDescription = productDescription,
            productDescriptionInternal = productDescriptionInternal,
            currentPrice = currentPrice,
            userPrice = userPrice,
            bonusAmount = bonusAmount,

            isVisible = isVisible,
            category = category,
            topupOrder = topupOrder,
            productGroup = productGroup,
            countryCode = countryCode,
            includedCountries = includedCountries,
            equivalentSubscriptionId = equivalentSubscriptionId,
            oneClickRank = oneClickRank,

            productComponents = productComponents.map {
                // counterAmount passes through toInt() to become counterAmountRaw.
                // fromTopUpProduct reads counterAmount from the domain component without that
                // conversion.
                LutherSubscriptionProductComponent(
                    counterType = it.counterType,
                    counterAmountRaw = it.counterAmount.toInt(),
                    unitName = it.unitName,
                    isUnlimited = it.isUnlimited
                )
            },

            productExtras = productExtras.map {
                // Each stored extras group becomes a ProductExtras. The stored productAddonsRaw
                // list feeds the productAddonsRaw argument, whereas fromTopUpProduct reads
                // productAddons on the domain side.
                ProductExtras(
                    groupId = it.groupId,
                    groupSeq = it.groupSeq,
                    isRequired = it.isRequired,
                    replaceMainRaw = it.replaceMainRaw,


                    productAddonsRaw = it.productAddonsRaw.map {
                        // An add-on keeps its own prices, country fields and components, mapped
                        // the same way as the top-level product's.
                        ProductAddon(
                            addonGroupId = it.addonGroupId,
                            addonGroupDescription = it.addonGroupDescription,
                            productId = it.productId,
                            productOptionId = it.productOptionId,
                            productDescription = it.productDescription,
                            productDescriptionInternal = it.productDescriptionInternal,
                            currentPrice = it.currentPrice,
                            userPrice = it.userPrice,
                            countryCode = it.countryCode,
                            includedCountries = it.includedCountries,


                            productComponents = it.productComponents.map {
                                // This is the same component conversion as at the top level,
                                // applied to an add-on's components and including the toInt() on
                                // counterAmount.
                                LutherSubscriptionProductComponent(
                                    counterType = it.counterType,
                                    counterAmountRaw = it.counterAmount.toInt(),
                                    unitName = it.unitName,
                                    isUnlimited = it.isUnlimited
                                )
                            }
                        )
                    }
                )
            }
        )

    }

    companion object {

        /**
         * Builds a record whose id stays at the default 0L. A caller that needs a specific id must
         * assign it afterwards, which is possible because id is a var.
         */
        fun fromTopUpProduct(product: LutherTopupProduct): LutherTopupProductDB {

            // topupOrder falls back to 9999 when the product has none. For example, a null order
            // is stored as 9999, and getTopupProduct then returns 9999 rather than null.
            // productExtras may be null on the source; the ?: at the end of that argument stores
            // it as an empty list.
            return LutherTopupProductDB(
                productId = product.productId,
                optionId = product.optionId,
                baseProductId = product.baseProductId,
                productDescription = product.productDescription,
                productDescriptionInternal = product.productDescriptionInternal,
                currentPrice = product.currentPrice,
                userPrice = product.userPrice,
                bonusAmount = product.bonusAmount,

                isVisible = product.isVisible,
                category = product.category,
                topupOrder = product.topupOrder?:9999,
                productGroup = product.productGroup,
                countryCode = product.countryCode,
                includedCountries = product.includedCountries,
                equivalentSubscriptionId = product.equivalentSubscriptionId,
                oneClickRank = product.oneClickRank,

                productComponents = product.productComponents.map {
                    // Components are copied with counterAmount unchanged; only getTopupProduct
                    // applies toInt().
                    LutherProductComponentDB(
                        counterType = it.counterType,
                        counterAmount = it.counterAmount,
                        unitName = it.unitName,
                        isUnlimited = it.isUnlimited
                    )
                },

                productExtras = product.productExtras?.map { productExtras ->
                    ProductExtrasDb(
                        groupId = productExtras.groupId,
                        groupSeq = productExtras.groupSeq,
                        isRequired = productExtras.isRequired,
                        replaceMainRaw = productExtras.replaceMainRaw,


                        productAddonsRaw = productExtras.productAddons.map {
                            // Each domain add-on becomes a ProductAddonDb, and its components are
                            // rebuilt as LutherProductComponentDB in the same way as the top-level
                            // ones.
                            ProductAddonDb(
                                addonGroupId = it.addonGroupId,
                                addonGroupDescription = it.addonGroupDescription,
                                productId = it.productId,
                                productOptionId = it.productOptionId,
                                productDescription = it.productDescription,
                                productDescriptionInternal = it.productDescriptionInternal,
                                currentPrice = it.currentPrice,
                                userPrice = it.userPrice,
                                countryCode = it.countryCode,
                                includedCountries = it.includedCountries,


                                productComponents = it.productComponents.map {
                                    LutherProductComponentDB(
                                        counterType = it.counterType,
                                        counterAmount = it.counterAmount,
                                        unitName = it.unitName,
                                        isUnlimited = it.isUnlimited
                                    )
                                }
                            )
                        }
                    )
                } ?: emptyList()

            )
        }
    }

}
