/*
 * Groups a product's variants: the one whose baseProductId equals its productId is the base
 * product, and the rest are variants. The group travels through a Parcel as its full variant list.
 */
package no.mellalin.app.main.mobileplans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LutherProduct(private val allVariants: List<LutherProductVariant>) : Parcelable {
    val variants = allVariants.filter { it.baseProductId != it.productId }
    /**
     * first throws when no variant is its own base, so the list must hold one; with several, the
     * earliest is used.
     */
    val baseProduct = allVariants.first { it.baseProductId == it.productId }
    val isPriceReduced: Boolean
        get() = baseProduct.currentPrice != baseProduct.userPrice
    fun containsProductId(productId: Int) = variants.any{ it.productId == productId } || baseProduct.productId == productId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many variants to read back, in the
        // same order.
        parcel.writeInt(allVariants.size)
        allVariants.forEach { it.writeToParcel(parcel,flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LutherProduct> {
        override fun createFromParcel(parcel: Parcel): LutherProduct {
            val size = parcel.readInt()
            val list = ArrayList<LutherProductVariant>(size)
            for (i in 0 until size)
                list.add(LutherProductVariant.CREATOR.createFromParcel(parcel))
            return LutherProduct(list)
        }

        override fun newArray(size: Int): Array<LutherProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LutherProduct> = Creator()
    }
}
