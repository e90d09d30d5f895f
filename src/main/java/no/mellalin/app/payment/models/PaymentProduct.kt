/*
 * Parcelable product line item with an id, an optional option id, a type, a title, an optional
 * subtitle, a price and a recurring flag. writeToParcel and CREATOR use the same field order,
 * sending the type as its enum name and the boolean as 1 or 0. withGeneratedSubtitle builds a
 * non-recurring product whose subtitle comes from subtitleFromType rather than from the caller.
 */
package no.mellalin.app.payment.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import no.mellalin.app.R

class PaymentProduct(
        val productId: String,
        val productOptionId: String?,
        val type: PaymentProductType,
        val title: String,
        val subtitle: String?,
        val price: Double,
        val isRecurring: Boolean
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productOptionId)
        // The type is stored by name, so valueOf on read throws IllegalArgumentException if the
        // name matches no constant.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeDouble(price)
        dest.writeInt(if (isRecurring) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProduct> = object : Parcelable.Creator<PaymentProduct> {
            // Reads must match the write order. The !! throws on a null productId, type or title,
            // while productOptionId and subtitle may come back null.
            override fun createFromParcel(parcel: Parcel): PaymentProduct {
                return PaymentProduct(
                    productId = parcel.readString()!!,
                    productOptionId = parcel.readString(),
                    type = PaymentProductType.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    subtitle = parcel.readString(),
                    price = parcel.readDouble(),
                    isRecurring = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentProduct?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Contrary to normal constructor, sets the subtitle to the one used for this product type.
         */
        fun withGeneratedSubtitle(
                productId: String,
                productOptionId: String?,
                type: PaymentProductType,
                title: String,
                price: Double,
                context: Context?
            ) = PaymentProduct(
                productId = productId,
                productOptionId = productOptionId,
            type = type,
            title = title,
            subtitle = subtitleFromType(type, context),
            price = price,
            isRecurring = false
        )

        /**
         * Picks a localized string resource for each type, and with a null context every branch
         * yields "N/A". The when covers every PaymentProductType, so a new constant must be added
         * here before the code compiles. TOPUPIDD shares the DATA string, while MIXIT and
         * NEW_NUMBER always get "N/A".
         */
        private fun subtitleFromType(type: PaymentProductType, context: Context?): String =
            when (type) {
                PaymentProductType.BALANCE -> context?.getString(R.string.balance_info) ?: "N/A"
                PaymentProductType.DATA -> context?.getString(R.string.data_info) ?: "N/A"
                PaymentProductType.PACKAGE -> context?.getString(R.string.package_info) ?: "N/A"
                PaymentProductType.PACKAGE_RECURRING -> context?.getString(R.string.recurring_info) ?: "N/A"
                PaymentProductType.TOPUPIDD -> context?.getString(R.string.data_info) ?: "N/A"
                PaymentProductType.MIXIT, PaymentProductType.NEW_NUMBER -> "N/A"
            }
    }

    override fun describeContents(): Int = 0
}
