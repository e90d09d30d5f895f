/*
 * Shows the outcome of a payment flow: it plays a tinted check animation, fills a receipt from the
 * Receipt in its navigation arguments and sets the hosting activity's result. The binding exists
 * only between onCreateView and onDestroyView. onViewCreated does all setup in one pass: list
 * layout, close and back handlers that finish the activity, the animation, the receipt fields and
 * finally the activity result. The receipt type decides whether the receipt block or a stored-card
 * note is shown.
 */
package no.mellalin.app.payment.ui.receipt

import android.app.Activity
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import java.util.Date
import no.mellalin.app.R
import no.mellalin.app.databinding.ReceiptScreenBinding
import no.mellalin.app.payment.models.Receipt
import no.mellalin.app.payment.models.ReceiptType
import no.mellalin.app.payment.util.AddCardResponse
import no.mellalin.app.payment.util.IntentResult
import no.mellalin.app.payment.util.NumberFormatter
import no.mellalin.app.utils.DateHelper

class ReceiptScreen : Fragment() {

    private var _bindingReceiptScreen: ReceiptScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val bindingReceiptScreen get() = _bindingReceiptScreen!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bindingReceiptScreen = ReceiptScreenBinding.inflate(inflater, container, false)
        return bindingReceiptScreen.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, keeps no view references; later
        // reads of bindingReceiptScreen then throw.
        _bindingReceiptScreen = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingReceiptScreen.paymentReceipt.receiptLinesRecyclerView.layoutManager =
            LinearLayoutManager(context)

        val activity = activity
        // With no attached activity, neither the close button nor back handling is set up. Both
        // finish the activity rather than navigating back, so the result set by
        // setIntentResultForReceipt is what the caller receives.
        activity?.let {
            bindingReceiptScreen.close.setOnClickListener {
                activity.finish()
            }
            // Registered with the view's lifecycle owner, so the callback is removed when this
            // view is destroyed.
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                activity.finish()
            }
        }

        bindingReceiptScreen.receiptGroup.visibility = View.VISIBLE
        // Progress is a fraction of the whole animation, so 0 to 0.5 plays only its first half.
        bindingReceiptScreen.checkAnimationView.setMinAndMaxProgress(MIN_FRAME, MAX_FRAME)

        // KeyPath("**") matches every layer, so each one is tinted with coreBlueLight. SRC_ATOP
        // keeps each shape's alpha while replacing its colour. The color is resolved with
        // requireContext whenever Lottie asks for the value.
        bindingReceiptScreen.checkAnimationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback<ColorFilter> {
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.coreBlueLight
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        )

        bindingReceiptScreen.checkAnimationView.playAnimation()

        // Without arguments no receipt field is filled, no activity result is set, and
        // receiptGroup stays visible from the earlier assignment.
        arguments?.let {
            val receipt = ReceiptScreenArgs.fromBundle(it).receipt

            // The list adapter and total are set only when products is non-null; otherwise the
            // list stays empty and the total keeps its layout text.
            receipt.products?.let { products ->
                bindingReceiptScreen.paymentReceipt.receiptLinesRecyclerView.adapter =
                    ReceiptAdapter(products)
                bindingReceiptScreen.paymentReceipt.productTotalPriceTextView.text =
                    NumberFormatter.formatWithTwoDecimals(
                        receipt.total
                    )
            }
            bindingReceiptScreen.paymentCompletedTextView.text = getString(R.string.order_success)
            bindingReceiptScreen.paymentReceipt.orderNumberTextView.text =
                getString(R.string.order_number_text) + " " + receipt.orderId
            // The order date is the device's current time when the view is created, not a date
            // taken from the receipt.
            bindingReceiptScreen.paymentReceipt.orderDateTextView.text =
                getString(R.string.order_date_text) + " " + DateHelper.formattedDateString(Date())
            bindingReceiptScreen.paymentReminderTextView.visibility = View.GONE
            // The when below sets this visibility again for ADD_CARD and BUY, together with the
            // reminder text.
            bindingReceiptScreen.receiptGroup.visibility =
                if (receipt.type == ReceiptType.ADD_CARD) View.GONE else View.VISIBLE

            bindingReceiptScreen.paymentReceipt.recurringInfoTextView.text =
                getString(R.string.order_total_recurring_cost_title_text)
            bindingReceiptScreen.paymentReceipt.recurringSumTextView.text =
                NumberFormatter.formatWithTwoDecimals(
                    receipt.totalRecurring
                )
            val recurringGroup: Group = bindingReceiptScreen.paymentReceipt.recurringGroup
            // The recurring label and sum are always written but only shown when the receipt is
            // recurring.
            recurringGroup.visibility = if (receipt.isRecurring) View.VISIBLE else View.GONE
            // ADD_CARD shows the stored-card note and hides the receipt; BUY hides the note and
            // shows the receipt.
            when (receipt.type) {
                ReceiptType.ADD_CARD -> {
                    bindingReceiptScreen.paymentReminderTextView.text =
                        getString(R.string.card_is_stored)
                    bindingReceiptScreen.paymentReminderTextView.visibility = View.VISIBLE
                    bindingReceiptScreen.receiptGroup.visibility = View.GONE
                }
                ReceiptType.BUY -> {
                    bindingReceiptScreen.paymentReminderTextView.visibility = View.GONE
                    bindingReceiptScreen.receiptGroup.visibility = View.VISIBLE
                }

            }
            // Setting the result here, while the screen is shown, means leaving by either the
            // close button or back returns RESULT_OK with this data.
            setIntentResultForReceipt(receipt)
        }
    }

    /**
     * For ADD_CARD the extra is an AddCardResponse built from fixed values and the current time,
     * not from the receipt. Every other type puts the whole receipt under IntentResult.PRODUCTS.
     * Nothing happens if no activity is attached.
     */
    private fun setIntentResultForReceipt(receipt: Receipt) {
        if (receipt.type == ReceiptType.ADD_CARD) {
            val data = Intent()
            data.putExtra(
                IntentResult.ADD_CARD,
                AddCardResponse("1234", Date(), "mastercard", true)
            )
            activity?.setResult(Activity.RESULT_OK, data)
        } else {
            val data = Intent()
            data.putExtra(IntentResult.PRODUCTS, receipt)
            activity?.setResult(Activity.RESULT_OK, data)
        }

    }

    companion object {
        private const val MIN_FRAME = 0f
        private const val MAX_FRAME = 0.5f
    }
}
