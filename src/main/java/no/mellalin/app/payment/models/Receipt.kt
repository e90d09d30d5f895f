/*
 * Parcelable receipt data: an order id, optional products, a receipt type, the total and recurring
 * total, a recurring flag and VAT. The first three fields use PreReceipt's parcel layout; two
 * doubles, an int flag and the VAT double follow. The constructor and writeToParcel must stay in
 * step. fromPreReceipt merges a PreReceipt with a server order's amounts.
 */
package no.mellalin.app.payment.models

import android.os.Parcel
import android.os.Parcelable

import no.mellalin.app.payment.network.Response

/**
 * Model class of the information passed to the receipt screen.
 */
class Receipt(
        val orderId: String,
        val products: List<PaymentProduct>?,
        val type: ReceiptType,
        val total: Double,
        val totalRecurring: Double,
        val isRecurring: Boolean,
        val vat: Double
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
        total = parcel.readDouble(),
        totalRecurring = parcel.readDouble(),
        isRecurring = parcel.readInt() != 0,
        vat = parcel.readDouble()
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
        dest.writeDouble(total)
        dest.writeDouble(totalRecurring)
        dest.writeInt(if (isRecurring) 1 else 0)
        dest.writeDouble(vat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The id, products and type come from the PreReceipt, and all amounts come from the order.
         * The PreReceipt's canceled flag is not carried over.
         */
        fun fromPreReceipt(preReceipt: PreReceipt, order: Response.Order): Receipt =
            Receipt(
                preReceipt.orderId,
                preReceipt.products,
                preReceipt.type,
                order.total,
                order.totalRecurring,
                order.isRecurring,
                order.vat
            )

        /**
         * Builds a placeholder Response.Order filled with zeros, empty strings, a false recurring
         * flag and an empty list.
         */
        fun emptyOrder() = Response.Order("", "", 0.0, 0, 0, "", isRecurring = false, 0.0, emptyList(), 0.0)

        @JvmField
        val CREATOR: Parcelable.Creator<Receipt> = object : Parcelable.Creator<Receipt> {
            override fun createFromParcel(parcel: Parcel): Receipt {
                return Receipt(parcel)
            }

            override fun newArray(size: Int): Array<Receipt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
