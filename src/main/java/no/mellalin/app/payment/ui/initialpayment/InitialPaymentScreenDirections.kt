/*
 * Builds navigation actions out of the initial payment screen. Each companion factory wraps its
 * arguments in a private data class that implements NavDirections, which pairs a fixed action id
 * with a Bundle. The Bundle is built anew every time arguments is read, with each value stored
 * under a string key. Object arguments go in as Parcelable or Serializable, whichever the model
 * class implements at runtime.
 */
package no.mellalin.app.payment.ui.initialpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mellalin.app.R
import no.mellalin.app.payment.models.CardData
import no.mellalin.app.payment.models.PreReceipt

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class InitialPaymentScreenDirections private constructor() {

    companion object {
        fun toCardPayment(title: String, cardData: CardData): NavDirections =
            ToCardPayment(title, cardData)

        fun toPreReceipt(title: String, receipt: PreReceipt): NavDirections =
            ToPreReceipt(title, receipt)

        fun toVippsRecurringPayment(title: String, url: String, orderId: String): NavDirections =
            ToVippsRecurringPayment(title, url, orderId)
    }

    private data class ToCardPayment(val title: String, val cardData: CardData) : NavDirections {
        override val actionId: Int = R.id.to_CardPayment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // Parcelable is checked first, so a model implementing both is stored as
                // Parcelable; the check is on the class, not the instance.
                if (Parcelable::class.java.isAssignableFrom(CardData::class.java)) {
                    result.putParcelable("cardData", this.cardData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardData::class.java)) {
                    result.putSerializable("cardData", this.cardData as Serializable)
                } else {
                    // Reached only when CardData implements neither interface, and then on every
                    // read of arguments rather than at construction.
                    throw UnsupportedOperationException(CardData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToPreReceipt(val title: String, val receipt: PreReceipt) : NavDirections {
        override val actionId: Int = R.id.to_preReceipt

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // Same order as for card data: Parcelable wins over Serializable, and otherwise
                // reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(PreReceipt::class.java)) {
                    result.putParcelable("receipt", this.receipt as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PreReceipt::class.java)) {
                    result.putSerializable("receipt", this.receipt as Serializable)
                } else {
                    throw UnsupportedOperationException(PreReceipt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToVippsRecurringPayment(
        val title: String,
        val url: String,
        val orderId: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_vippsRecurringPayment

        /**
         * Only plain strings here, so there is no type check or exception path.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("url", this.url)
                result.putString("orderId", this.orderId)
                return result
            }
    }
}
