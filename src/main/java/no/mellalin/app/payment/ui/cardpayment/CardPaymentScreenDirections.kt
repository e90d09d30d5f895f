/*
 * Builds the navigation action from the card payment screen to the pre-receipt screen and packs a
 * title and a PreReceipt as its arguments. The outer constructor and the action class are both
 * private, so the companion factory is the only way this code offers to get the action.
 */
package no.mellalin.app.payment.ui.cardpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mellalin.app.R
import no.mellalin.app.payment.models.PreReceipt

class CardPaymentScreenDirections private constructor() {
  private data class ActionCardPaymentScreenToPreReceiptScreen(
    val title: String,
    val receipt: PreReceipt
  ) : NavDirections {
    /**
     * The action id from the generated resources is what the navigation controller matches against
     * the graph when it navigates with these arguments.
     */
    override val actionId: Int = R.id.action_CardPaymentScreen_to_preReceiptScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read; Parcelable is tried before
        // Serializable, and a PreReceipt that implements neither throws.
        val result = Bundle()
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(PreReceipt::class.java)) {
          result.putParcelable("receipt", this.receipt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PreReceipt::class.java)) {
          result.putSerializable("receipt", this.receipt as Serializable)
        } else {
          throw UnsupportedOperationException(PreReceipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionCardPaymentScreenToPreReceiptScreen(title: String, receipt: PreReceipt): NavDirections
        = ActionCardPaymentScreenToPreReceiptScreen(title, receipt)
  }
}
