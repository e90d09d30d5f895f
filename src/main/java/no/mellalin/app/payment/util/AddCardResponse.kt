/*
 * Holds a card's last digits, expiry date, card type and recurring flag, and lets the object
 * travel through a Parcel. writeToParcel and createFromParcel must handle the four fields in the
 * same order, or values land in the wrong fields.
 */
package no.mellalin.app.payment.util

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class AddCardResponse(
    val cardLastDigits: String,
    val expire: Date,
    val cardType: String,
    val isRecurring: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardLastDigits)
        dest.writeSerializable(expire)
        dest.writeString(cardType)
        // The flag is stored as an Int, 1 for true and 0 for false; any nonzero value reads back
        // as true.
        dest.writeInt(if (isRecurring) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddCardResponse> {
        override fun createFromParcel(parcel: Parcel): AddCardResponse {
            return AddCardResponse(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
