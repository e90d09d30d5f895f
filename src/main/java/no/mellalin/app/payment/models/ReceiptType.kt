/*
 * Two-value enum that is itself Parcelable and is stored as its constant name. Receipt and
 * PreReceipt call its writeToParcel and CREATOR inline, and createFromParcel throws if the string
 * is null or matches no constant.
 */
package no.mellalin.app.payment.models

import android.os.Parcel
import android.os.Parcelable

enum class ReceiptType : Parcelable {
    ADD_CARD,
    BUY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptType> = object : Parcelable.Creator<ReceiptType> {
            override fun createFromParcel(parcel: Parcel): ReceiptType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ReceiptType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
