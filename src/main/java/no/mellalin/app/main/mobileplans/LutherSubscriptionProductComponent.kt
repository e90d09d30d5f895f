/*
 * Describes one counter of a subscription product, which Moshi can read from JSON and Android can
 * pass between components as a Parcelable. writeToParcel writes four fields in a fixed order, and
 * Creator reads them back in that order to rebuild the object.
 */
package no.mellalin.app.main.mobileplans

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

class LutherSubscriptionProductComponent(
        val counterType: String,
        @Json(name = "counterAmount")
        val counterAmountRaw: Int,
        val unitName: String,
        val isUnlimited: String
): Parcelable {

        /**
         * This is derived at construction and not parcelled, so it is rebuilt on unparcelling. For
         * example, counterAmountRaw 500 gives "500".
         */
        val counterAmount: String = counterAmountRaw.toString()

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Keep this write order in step with the reads in createFromParcel, or fields will be
         * swapped.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(counterType)
                dest.writeInt(counterAmountRaw)
                dest.writeString(unitName)
                dest.writeString(isUnlimited)
        }

        class Creator: Parcelable.Creator<LutherSubscriptionProductComponent> {
                override fun createFromParcel(parcel: Parcel): LutherSubscriptionProductComponent {
                        // The strings were written from non-null properties, so the !! reads
                        // expect non-null values.
                        return LutherSubscriptionProductComponent(
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<LutherSubscriptionProductComponent?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LutherSubscriptionProductComponent> = Creator()
        }
}
