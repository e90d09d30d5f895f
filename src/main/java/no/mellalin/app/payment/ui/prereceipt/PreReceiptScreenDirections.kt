/*
 * Builds the navigation action from the pre-receipt screen to the receipt screen. It packs a title
 * and a Receipt into a Bundle under the keys "title" and "receipt". The constructor is private, so
 * callers get the action only through the companion factory.
 */
package no.mellalin.app.payment.ui.prereceipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

import no.mellalin.app.R
import no.mellalin.app.payment.models.Receipt

class PreReceiptScreenDirections private constructor() {
    private data class ToReceiptScreen(
        val title: String,
        val receipt: Receipt
    ) : NavDirections {
        override val actionId: Int = R.id.to_receiptScreen

        /**
         * The getter builds a new Bundle on every access.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The check runs when arguments are read. Parcelable is tried before Serializable, so
            // a Receipt that implements both is stored as a Parcelable. If it implements neither,
            // reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
                result.putParcelable("receipt", this.receipt as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
                result.putSerializable("receipt", this.receipt as Serializable)
            } else {
                throw UnsupportedOperationException(Receipt::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun toReceiptScreen(title: String, receipt: Receipt): NavDirections =
            ToReceiptScreen(title, receipt)
    }
}
