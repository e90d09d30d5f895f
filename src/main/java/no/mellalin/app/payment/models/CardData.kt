/*
 * Parcelable value holding card-payment data: a string map, an order id, an add-card flag and a
 * URL. writeToParcel and CREATOR must stay in step, using one field order: map size, then
 * key/value pairs, then order id, then the flag as an int, then the URL.
 */
package no.mellalin.app.payment.models

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class CardData(
        val rawData: Map<String, String>,
        val orderId: String,
        val isAddCard: Boolean,
        val url: String
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many key/value pairs follow. An empty
        // map writes 0 and no pairs.
        dest.writeInt(rawData.size)
        rawData.entries.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
        dest.writeString(orderId)
        dest.writeInt(if (isAddCard) 1 else 0)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardData> = object : Parcelable.Creator<CardData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CardData {
                val mapSize = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were written. Keys and values
                // are typed nullable because readString may return null, and the unchecked cast
                // below relabels them as non-null without checking.
                val rawData = LinkedHashMap<String?, String?>(mapSize)
                for (i in 0 until mapSize) {
                    rawData[parcel.readString()] = parcel.readString()
                }
                // The !! throws if the parcel holds null where the order id or URL is expected.
                val orderId = parcel.readString()!!
                val addCard = parcel.readInt() != 0
                val url = parcel.readString()!!
                return CardData(rawData as Map<String, String>, orderId, addCard, url)
            }

            override fun newArray(size: Int): Array<CardData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
