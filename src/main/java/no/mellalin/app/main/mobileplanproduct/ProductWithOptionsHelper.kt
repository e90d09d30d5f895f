/*
 * Models a mobile plan as a base product plus variants, and lets a UI choose among them through
 * adjustable options. The constructor finds the minimum product, meaning the one holding the
 * smallest amount of every counter type. It then seeds two selection maps from the initial product
 * and its initial addons. variantOptions builds one option per counter type that takes exactly two
 * amounts, priced against the minimum product, plus one option per distinct optional addon
 * component of the base product. changeVariantValue writes a choice into one map, and
 * getCurrentVariant reads both maps back to resolve a product and its addon ids.
 */
package no.mellalin.app.main.mobileplanproduct

import no.mellalin.app.main.mobileplans.LutherProductVariant

class ProductWithOptionsHelper(
    val baseProduct: LutherProductVariant,
    val variants: List<LutherProductVariant>,
    val initialProductId: Int,
    initialProductAddonIds: List<Int>?
) : ProductVariantTransformer {
    /**
     * Maps each counter type to the amount chosen for the product itself;
     * getCurrentVariantWithoutAddons needs a variant to match every entry here.
     */
    private val productOptionsMap = mutableMapOf<String, Int>()
    /**
     * Maps each counter type to the amount chosen for optional addons; its key set also decides
     * which map changeVariantValue writes to.
     */
    private val optionalAddonOptionsMap = mutableMapOf<String, Int>()
    /**
     * Price baseline for option price differences, and the reference that getMinimumProductWith
     * compares other products against.
     */
    private val minimumProduct: LutherProductVariant


    init {
        val allProducts = listOf(baseProduct) + variants

        val allCounterTypes = allProducts.flatMap { it.productComponents }.map { it.counterType }
            .toSet().toList()

        val minimumCounterAmounts = mutableMapOf<String, Int>()

        allProducts.forEach { product ->
            product.productComponents
                .filter { it.counterType in allCounterTypes }
                .forEach {
                    // A non-numeric amount counts as 0, and the smaller of the stored and new
                    // value is kept; for amounts "10", "5" and "x" the minimum ends as 0.
                    val amount = it.counterAmount.toIntOrNull() ?: 0
                    minimumCounterAmounts[it.counterType] =
                        minimumCounterAmounts[it.counterType]?.let { min ->
                            if (min > amount) amount else min
                        } ?: amount
                }
        }

        // Throws NoSuchElementException when no single product holds every minimum at once, for
        // example when one product has the lowest data and another the lowest minutes.
        minimumProduct = allProducts.first { chosenFilter2(it, minimumCounterAmounts) }

        // Also throws if initialProductId matches no product.
        val initialProduct = allProducts.first { it.productId == initialProductId }
        preloadInitialProduct(allCounterTypes, initialProduct)
        // Order matters: every addon counter type is first set to 0 and only then overwritten with
        // the initial addons' amounts, so swapping these calls would reset the initial choices to
        // 0.
        preloadOptionalAddonsMap()
        preloadOptionalAddons(initialProductAddonIds)
    }

    private fun preloadInitialProduct(
        allCounterTypes: List<String>,
        initialProduct: LutherProductVariant
    ) {
        // Counter types the initial product lacks get no entry, so later matching ignores them.
        allCounterTypes.forEach { counterType ->
            initialProduct.productComponents
                .find { it.counterType == counterType }
                ?.let {
                    val amount = it.counterAmount.toIntOrNull() ?: 0
                    productOptionsMap[counterType] =
                        amount
                }
        }
    }

    // Remember for this addons default user choice. To be changed in UI later
    private fun preloadOptionalAddons(productIds: List<Int>?) {
        val allProducts = listOf(baseProduct) + variants
        productIds?.forEach { productId ->
            allProducts.forEach { product ->
                product.productExtras.forEach { productExtra ->
                    productExtra.productAddons.forEach { addon ->
                        if (addon.productId == productId) {
                            // When several given ids carry the same counter type, the last one
                            // processed wins.
                            addon.productComponents.forEach { component ->
                                optionalAddonOptionsMap[component.counterType] =
                                    component.counterAmountRaw
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers every addon counter type of every product with 0, meaning no addon of that type is
     * selected.
     */
    private fun preloadOptionalAddonsMap() {
        (listOf(baseProduct) + variants).forEach { product ->
            product.productExtras?.forEach { productExtra ->
                productExtra.productAddons?.forEach { addon ->
                    addon.productComponents.forEach { component ->
                        optionalAddonOptionsMap[component.counterType] = 0
                    }
                }
            }
        }
    }

    class SimpleComponent(
        val counterType: String,
        val counterAmount: String
    )

    /**
     * A deduplicated optional addon component, carrying the price and id of the first addon seen
     * with that counter type and amount.
     */
    class SimpleOptionalComponent(
        val counterType: String,
        val counterAmount: String,
        val price: Double,
        val unitName: String,
        val isUnlimited: Boolean,
        val addonProductId: Int
    )

    /**
     * Pairs a resolved product with the addon ids active on it; both properties are computed once,
     * at construction.
     */
    class LutherProductVariantWithAddons(
        val product: LutherProductVariant,
        val activeAddonProductIds: List<Int>
    ) {
        var includedCountryCodes = product.getIncludedCountryCodes(activeAddonProductIds)
        var activeAddons = product.productExtras.flatMap { it.productAddons }
            .filter { activeAddonProductIds.contains(it.productId) }

        /**
         * True as soon as any active addon sits in an extra whose replacesMain is true; ids of
         * addons outside this product's extras have no effect.
         */
        fun shouldReplaceMainProduct(): Boolean {
            product.productExtras.forEach { productExtra ->
                productExtra.productAddons.forEach { addon ->
                    if (activeAddonProductIds.contains(addon.productId)
                        && productExtra.replacesMain == true)
                        return true
                }
            }
            return false
        }
    }

    override fun variantOptions(): List<VariantOption> {
        val variantOptions = generateVariantsForProductVariants()

        val optionalVariantOptions = generateOptionalVariantOptions()

        return variantOptions + optionalVariantOptions
    }

    /**
     * A counter type present in both maps is written to the addon map. An unknown type gets a new
     * entry in the product map, and getCurrentVariantWithoutAddons must then match it too.
     */
    override fun changeVariantValue(type: String, value: Int) {
        if (type in optionalAddonOptionsMap.keys)
            optionalAddonOptionsMap[type] = value
        else
            productOptionsMap[type] = value
    }

    private fun getCurrentVariantWithoutAddons(): LutherProductVariant {
        if (productOptionsMap.isEmpty()) return baseProduct

        // Only variants are searched, so baseProduct is also the fallback; for example, choosing 7
        // when variants offer only 5 and 10 yields baseProduct.
        return variants.firstOrNull { it.chosenFilter() } ?: baseProduct
    }

    /**
     * Addons in extras marked isRequiredToCondition are active for the current product whatever
     * the user chose.
     */
    private fun getCurrentRequiredAddonProductIds(): List<Int> =
        getCurrentVariantWithoutAddons().productExtras.filter {
            it.isRequiredToCondition
        }.flatMap { it.productAddons }.map { it.productId }

    override fun getCurrentVariant(): LutherProductVariantWithAddons {
        val baseProductVariant = getCurrentVariantWithoutAddons()
        // Each optional counter type resolves to an addon id of the current product, or to null
        // when no addon has the chosen amount; the default 0 gives null unless some addon amount
        // is "0".
        val optionalAddons = optionalAddonOptionsMap.keys.map { counterType ->
            baseProductVariant.getOptionalAddonProductId(
                counterType, optionalAddonOptionsMap[counterType] ?: 0
            )
        }
        return LutherProductVariantWithAddons(
            baseProductVariant,
            optionalAddons.filterNotNull() + getCurrentRequiredAddonProductIds()
        )
    }

    private fun LutherProductVariant.getOptionalAddonProductId(
        counterType: String,
        counterAmount: Int
    ): Int? {
        // Only non-required extras are searched, and the first match is returned. Amounts are
        // compared as strings, so a component amount "05" does not match a chosen 5.
        productExtras.filter { !it.isRequiredToCondition }.forEach { extra ->
            extra.productAddons.forEach { addon ->
                addon.productComponents.forEach { component ->
                    if (component.counterType == counterType && component.counterAmount == counterAmount.toString()) {
                        return addon.productId
                    }
                }
            }
        }
        return null
    }

    private fun LutherProductVariant.chosenFilter(): Boolean {
        return chosenFilter2(this, productOptionsMap)
    }

    /**
     * An empty map matches every product.
     */
    private fun chosenFilter2(
        product: LutherProductVariant,
        map: Map<String, Int>
    ): Boolean {
        // A product lacking the counter type never matches; a non-numeric amount counts as 0.
        return map.all { (counterType, st) ->
            product.productComponents
                .find { it.counterType == counterType }?.counterAmount?.let { it.toIntOrNull() ?: 0 } == st
        }
    }

    /**
     * A type missing from both maps gives null, which never equals maxValue, so its option is off.
     */
    private fun isDefaultOn(counterType: String, maxCounterAmount: String): Boolean {
        val value =
            if (counterType in optionalAddonOptionsMap.keys) optionalAddonOptionsMap[counterType]
            else productOptionsMap[counterType]
        val maxValue = maxCounterAmount.toIntOrNull() ?: 0
        return value == maxValue
    }

    /**
     * Compares components as "type-amount" strings, leaving out the given type; equal size plus
     * containment means the same other components when neither list holds duplicates.
     */
    private fun LutherProductVariant.matchesMinimumProduct(exceptCounterType: String): Boolean {
        val minimumProductComponents =
            minimumProduct.productComponents.filterNot { component ->
                component.counterType == exceptCounterType
            }
                .map { "${it.counterType}-${it.counterAmount}" }
        val productComponents = this.productComponents
            .filterNot { it.counterType == exceptCounterType }
            .map { "${it.counterType}-${it.counterAmount}" }
        return minimumProductComponents.containsAll(productComponents) &&
                minimumProductComponents.size == productComponents.size
    }

    // First product that equals the minimum product except for another amount of the given counter type
    private fun getMinimumProductWith(
        counterType: String,
        maxCounterAmount: String
    ): LutherProductVariant? {
        (listOf(baseProduct) + variants).forEach { product ->
            val matches = product.matchesMinimumProduct(counterType)
            // first throws if the minimum product lacks this counter type; other products lacking it are skipped.
            val min = minimumProduct.productComponents.first { it.counterType == counterType }
            // The minimum product itself always fails the check below, because its amount equals
            // min, so it is never returned.
            val cur = product.productComponents.firstOrNull { it.counterType == counterType }
            val match2 = cur?.counterAmount == min.counterAmount
            if (matches && cur != null && !match2)
                return product
        }
        return null
    }

    // Three steps: condensed db fields, for each set of fields generate VariantOption, combine
    private fun generateVariantsForProductVariants(): List<VariantOption> {
        val variantList = listOf(baseProduct) + variants

        val allComponents =
            variantList
                .flatMap { product -> product.productComponents }
                .map { component ->
                    component.counterType to component.counterAmount
                }
                .toSet()
                .map { component ->
                    SimpleComponent(
                        counterType = component.first,
                        counterAmount = component.second
                    )
                }
        // Only counter types with exactly two distinct amounts become options; a type with one
        // amount, or with three such as "5", "10" and "20", yields none.
        val twoPossibleValuesRange =
            allComponents.map { it.counterType }.filter { counterType ->
                allComponents.count { it.counterType == counterType } == 2
            }.toSet()

        val variantsList: List<List<SimpleComponent>> = twoPossibleValuesRange.map { counterType ->
            allComponents.filter { it.counterType == counterType }
        }
            .sortedBy {
                it.firstOrNull()?.counterType
            }

        // Amounts are sorted numerically so the first is the smaller; "10" and "5" become min 5
        // and max 10.
        return variantsList.mapNotNull { listPair ->
            generateProductVariantOption(listPair.sortedBy { it.counterAmount.toIntOrNull() ?: 0 })
        }
    }

    private fun generateOptionalVariantOptions(): List<VariantOption> {
        val mapPairs = mutableSetOf<Pair<String, String>>()
        val list = mutableListOf<SimpleOptionalComponent>()
        // Only the base product's optional extras are read, not the variants' extras.
        baseProduct.productExtras.filter { !it.isRequiredToCondition }
            .flatMap { extra -> extra.productAddons }
            .forEach { addon ->
                addon.productComponents.forEach { comp ->
                    val pair = comp.counterType to comp.counterAmount
                    // The first addon seen for a counter type and amount supplies the price and
                    // id; later duplicates are skipped.
                    if (pair !in mapPairs) {
                        mapPairs.add(pair)
                        list.add(
                            SimpleOptionalComponent(
                                counterType = comp.counterType,
                                counterAmount = comp.counterAmount,
                                price = addon.userPrice,
                                unitName = comp.unitName,
                                isUnlimited = comp.isUnlimited == "1",
                                addonProductId = addon.productId
                            )
                        )
                    }
                }
            }
        // sortedBy is stable, so entries of one counter type keep the order in which the addons
        // were read.
        return list.sortedBy { it.counterType }
            .map { generateOptionalVariantOption(it) }
    }

    /**
     * Optional options range from 0, meaning off, up to the component amount, and count as on when
     * the chosen value equals that amount.
     */
    private fun generateOptionalVariantOption(component: SimpleOptionalComponent): VariantOption {
        return VariantOption(
            component.counterType,
            0,
            component.counterAmount.toIntOrNull() ?: 0,
            isDefaultOn(component.counterType, component.counterAmount),
            component.unitName,
            component.price,
            component.isUnlimited
        )
    }

    private fun generateProductVariantOption(listPair: List<SimpleComponent>): VariantOption? {
        if (listPair.size != 2) return null

        val first: SimpleComponent = listPair.firstOrNull() ?: return null
        val last = listPair.lastOrNull() ?: return null
        // Price of the product that differs from the minimum only in this counter type, minus the
        // minimum price. For example, 249.0 - 199.0 = 50.0. If no such product exists, the result
        // is 199.0 - 199.0 = 0.0.
        val priceDiff =
            (getMinimumProductWith(first.counterType, last.counterAmount)?.userPrice ?: minimumProduct.userPrice) -
                    minimumProduct.userPrice
        // Looks up the same product that priceDiff used and takes the unit and unlimited flag from
        // its component of this counter type; with no such product the unit is "N/A" and
        // isUnlimited is false.
        val compComp = getMinimumProductWith(
            first.counterType,
            last.counterAmount
        )?.productComponents?.first { it.counterType == first.counterType }
        return VariantOption(
            type = first.counterType,
            min = first.counterAmount.toIntOrNull() ?: 0,
            max = last.counterAmount.toIntOrNull() ?: 0,
            isDefaultOn(first.counterType, last.counterAmount),
            unit = compComp?.unitName ?: "N/A",
            priceDiff = priceDiff,
            isUnlimited = compComp?.isUnlimited == "1",
        )
    }

}
