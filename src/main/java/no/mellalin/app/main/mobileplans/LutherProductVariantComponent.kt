/*
 * Holds one counter of a plan variant, with its current amount and unlimited flag beside the
 * original ones, all as strings. It parcels them as six strings in a fixed order that CREATOR
 * reads back in the same way.
 */
package no.mellalin.app.main.mobileplans

import android.os.Parcel
import android.os.Parcelable

class LutherProductVariantComponent(
    val counterType: String,
    val counterAmount: String,
    val counterAmountOriginal: String,
    val unitName: String,
    val isUnlimited: String,
    val isUnlimitedOriginal: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LutherProductVariantComponent> =
            object : Parcelable.Creator<LutherProductVariantComponent> {
                // Every slot is read with !!, so a null in any of the six strings throws instead
                // of yielding a component.
                override fun createFromParcel(parcel: Parcel) = LutherProductVariantComponent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<LutherProductVariantComponent?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    /**
     * Must keep the same field order as createFromParcel above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(counterType)
        writeString(counterAmount)
        writeString(counterAmountOriginal)
        writeString(unitName)
        writeString(isUnlimited)
        writeString(isUnlimitedOriginal)
    }
}
