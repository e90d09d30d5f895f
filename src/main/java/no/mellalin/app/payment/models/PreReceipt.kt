/*
 * Parcelable order summary: an order id, an optional product list, a receipt type and a canceled
 * flag that defaults to false. The private parcel constructor reads fields in the same order
 * writeToParcel writes them, and CREATOR delegates to that constructor.
 */
package no.mellalin.app.payment.models

import android.os.Parcel
import android.os.Parcelable

class PreReceipt(
        val orderId: String,
        val products: List<PaymentProduct>?,
        val type: ReceiptType,
        val canceled: Boolean = false
    ) : Parcelable {

    private constructor(parcel: Parcel) : this(
        orderId = parcel.readString()!!,
        products = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<PaymentProduct>(size)
            for (i in 0 until size)
                list.add(PaymentProduct.CREATOR.createFromParcel(parcel))

            list
        },
        type = ReceiptType.CREATOR.createFromParcel(parcel),
        canceled = parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        if (products == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(products.size)
            for (product in products)
                product.writeToParcel(dest, flags)
        }
        type.writeToParcel(dest, flags)
        dest.writeInt(if (canceled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreReceipt> = object : Parcelable.Creator<PreReceipt> {
            override fun createFromParcel(parcel: Parcel): PreReceipt = PreReceipt(parcel)

            override fun newArray(size: Int): Array<PreReceipt?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
