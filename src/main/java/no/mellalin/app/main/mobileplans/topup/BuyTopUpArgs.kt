/*
 * Carries the top-up purchase choices across Android components via a Parcel, so writeToParcel and
 * Creator must keep the same field order.
 */
package no.mellalin.app.main.mobileplans.topup

import android.os.Parcel
import android.os.Parcelable

data class BuyTopUpArgs(
    val isDataTopUp: Boolean,
    val isExtraMinutes: Boolean,
    val countryCode: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true.
        dest.writeInt(if (isDataTopUp) 1 else 0)
        dest.writeInt(if (isExtraMinutes) 1 else 0)
        dest.writeString(countryCode)
    }

    class Creator : Parcelable.Creator<BuyTopUpArgs> {
        override fun createFromParcel(parcel: Parcel): BuyTopUpArgs {
            // Reads two ints then the string, matching the write order; any nonzero int means
            // true, and a null countryCode comes back null.
            return BuyTopUpArgs(
                isDataTopUp = parcel.readInt() != 0,
                isExtraMinutes = parcel.readInt() != 0,
                countryCode = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BuyTopUpArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BuyTopUpArgs> = Creator()
    }
}
