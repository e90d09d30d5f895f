/*
 * Holds an access token, its expiry and an optional subscriber ID hash, and lets Android pass it
 * between components as a Parcel.
 */
package no.mellalin.app.network.models

import android.os.Parcel
import android.os.Parcelable

class BasicToken (var accessToken: String, var accessTokenExpires: String, var subscriberIDHash: String?) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. The first two reads are
     * asserted non-null, so a parcel holding null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.accessToken)
        parcel.writeString(this.accessTokenExpires)
        parcel.writeString(this.subscriberIDHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicToken> {
        override fun createFromParcel(parcel: Parcel): BasicToken {
            return BasicToken(parcel)
        }

        override fun newArray(size: Int): Array<BasicToken?> {
            return arrayOfNulls(size)
        }
    }

}
