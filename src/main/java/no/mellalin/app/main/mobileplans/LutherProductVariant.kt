/*
 * Normalises prepaid top-up and recurring subscription products into one Parcelable plan variant,
 * and derives the included-country list for display. The two factory functions copy fields from
 * their source product and turn a missing price into 0.0. For each counter component they also
 * attach an original amount and unlimited flag, taken from ProductComponentService when a
 * component of the same counter type exists. writeToParcel and CREATOR must stay in lockstep:
 * nullable Ints travel as a presence flag plus a value, and lists as a count followed by each
 * element.
 */
package no.mellalin.app.main.mobileplans

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import no.mellalin.app.utils.CountryUtil
import no.mellalin.app.utils.remoteconfig.ProductComponentService

/**
 * When includedCountriesCsv is set, it takes precedence over productExtras for the country list;
 * see getIncludedCountryCodes.
 */
class LutherProductVariant(
    val productDescription: String,
    val productType: String,
    val productDescriptionInternal: String,
    val baseProductId: Int,
    val productOrder: Int?,
    val productId: Int,
    val productOptionId: Int?,
    val productGroup: String?,
    val userPrice: Double,
    val includedCountriesCsv: String?,
    val equivalentSubscriptionId: String?,
    val currentPrice: Double,
    val productComponents: List<LutherProductVariantComponent>,
    val productExtras: List<ProductExtras>,
    val isRecurring: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LutherProductVariant> = object : Parcelable.Creator<LutherProductVariant> {
            // Reads fields in exactly the order writeToParcel writes them, and the non-null
            // Strings use !!. For productOrder and productOptionId the first Int is a flag: 0
            // means null, otherwise the next Int is the value, so 1, 7 gives 7.
            override fun createFromParcel(parcel: Parcel) = LutherProductVariant(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                (0 until parcel.readInt()).map { LutherProductVariantComponent.CREATOR.createFromParcel(parcel) },
                (0 until parcel.readInt()).map { parcelableCreator<ProductExtras>().createFromParcel(parcel) },
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<LutherProductVariant?> = arrayOfNulls(size)
        }

        /**
         * A top-up always becomes a non-recurring variant typed "Prepaid", and its topupOrder
         * becomes productOrder.
         */
        fun fromTopUp(topupProduct: LutherTopupProduct) = LutherProductVariant(
            productDescription = topupProduct.productDescription,
            productType = "Prepaid",
            productDescriptionInternal = topupProduct.productDescriptionInternal,
            baseProductId = topupProduct.baseProductId,
            productOrder = topupProduct.topupOrder,
            productId = topupProduct.productId,
            productOptionId = topupProduct.optionId,
            productGroup = topupProduct.productGroup,
            userPrice = topupProduct.userPrice ?: 0.0,
            includedCountriesCsv = topupProduct.includedCountries,
            equivalentSubscriptionId = topupProduct.equivalentSubscriptionId,
            currentPrice = topupProduct.currentPrice ?: 0.0,
            productComponents = topupProduct.productComponents.map { topupComponent ->
                val subComponent = ProductComponentService.getOriginalComponent(
                    productDesc = topupProduct.productDescription,
                    productDescInternal = topupProduct.productDescriptionInternal,
                )?.firstOrNull { it.counterType == topupComponent.counterType }
                // When the service returns null or has no component with this counterType, the
                // original amount and flag fall back to the top-up's own values, so both pairs are
                // then equal.
                LutherProductVariantComponent(
                    counterType = topupComponent.counterType,
                    counterAmount = topupComponent.counterAmount,
                    counterAmountOriginal = subComponent?.counterAmount
                        ?: topupComponent.counterAmount,
                    unitName = topupComponent.unitName,
                    isUnlimited = topupComponent.isUnlimited,
                    isUnlimitedOriginal = subComponent?.isUnlimited
                        ?: topupComponent.isUnlimited,
                )
            },
            productExtras = topupProduct.productExtras ?: emptyList(),
            isRecurring = false,
        )

        /**
         * Unlike fromTopUp, keeps the source productType, marks the variant recurring and replaces
         * a null equivalentSubscriptionId with an empty string.
         */
        fun fromSubscription(subscriptionProduct: LutherSubscriptionProduct) = LutherProductVariant(
            productDescription = subscriptionProduct.productDescription,
            productType = subscriptionProduct.productType,
            productDescriptionInternal = subscriptionProduct.productDescriptionInternal,
            baseProductId = subscriptionProduct.baseProductId,
            productOrder = subscriptionProduct.productOrder,
            productId = subscriptionProduct.productId,
            productOptionId = subscriptionProduct.optionId,
            productGroup = subscriptionProduct.productGroup,
            currentPrice = subscriptionProduct.currentPrice ?: 0.0,
            userPrice = subscriptionProduct.userPrice ?: 0.0,
            includedCountriesCsv = subscriptionProduct.includedCountries,
            equivalentSubscriptionId = subscriptionProduct.equivalentSubscriptionId ?: "",
            productComponents = subscriptionProduct.productComponents.map { subComponent ->
                val original = ProductComponentService.getOriginalComponent(
                    productDesc = subscriptionProduct.productDescription,
                    productDescInternal = subscriptionProduct.productDescriptionInternal,
                )?.firstOrNull { it.counterType == subComponent.counterType }
                // Uses the same lookup and fallback as fromTopUp: an original value is used only
                // when a matching counterType exists.
                LutherProductVariantComponent(
                    counterType = subComponent.counterType,
                    counterAmount = subComponent.counterAmount,
                    counterAmountOriginal = original?.counterAmount
                        ?: subComponent.counterAmount,
                    unitName = subComponent.unitName,
                    isUnlimited = subComponent.isUnlimited,
                    isUnlimitedOriginal = original?.isUnlimited ?: subComponent.isUnlimited,
                )
            },
            productExtras = subscriptionProduct.productExtras ?: emptyList(),
            isRecurring = true,
        )
    }

    /**
     * When includedCountriesCsv is set, it is split on commas without trimming, so "NO, SE" yields
     * "NO" and " SE". Otherwise the codes come from the addons of extras marked
     * isRequiredToCondition, minus null codes and "EU". Duplicates across extras are kept, in
     * extra-then-addon order.
     */
    fun getIncludedCountryCodes(availableAddonProductIds: List<Int>?): List<String>? {
        if (includedCountriesCsv != null) return includedCountriesCsv.split(",")
        return productExtras.filter { it.isRequiredToCondition }
            .flatMap {
                getAvailableAddons(it, availableAddonProductIds)
            }
            .filter {
                it.countryCode != null && it.countryCode != "EU"
            }.mapNotNull {
                it.countryCode
            }
    }

    private fun getAvailableAddons(
        productExtras: ProductExtras,
        availableAddonProductIds: List<Int>?,
    ): List<ProductAddon> {
        // A null list means no restriction and keeps every addon, while an empty list keeps none.
        // For example, ids [5] with addons 5 and 6 keeps only addon 5.
        return if (availableAddonProductIds == null) {
            productExtras.productAddons
        } else {
            productExtras.productAddons.filter {
                availableAddonProductIds?.contains(it.productId) == true
            }
        }
    }

    /**
     * Formats the codes through CountryUtil.detailedHeader; with no argument, every addon of the
     * required extras counts.
     */
    fun getIncludedCountries(availableAddonProductIds: List<Int>? = null): String =
        getIncludedCountryCodes(availableAddonProductIds)
            ?.let { CountryUtil.detailedHeader(it, true) }
            ?: "N/A"

    override fun describeContents() = 0

    /**
     * This write order is the format CREATOR reads back, so any added or reordered field needs the
     * same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(productDescription)
        writeString(productType)
        writeString(productDescriptionInternal)
        writeInt(baseProductId)
        // Writes 0 for null, or 1 followed by the value, so a real value of 0 stays distinct from
        // null.
        productOrder.also { value ->
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
        }
        writeInt(productId)
        productOptionId.also { value ->
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
        }
        writeString(productGroup)
        writeDouble(userPrice)
        writeString(includedCountriesCsv)
        writeString(equivalentSubscriptionId)
        writeDouble(currentPrice)
        // Each count precedes its elements, so createFromParcel knows how many to read back with
        // each type's creator.
        writeInt(productComponents.size)
        productComponents.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(productExtras.size)
        productExtras.forEach {
            it.writeToParcel(this, flags)
        }
        // The reader treats any non-zero value as true.
        writeInt(if (isRecurring) 1 else 0)
    }
}
