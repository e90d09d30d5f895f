/*
 * Shows the screen after a successful payment, either as a voucher view with a title and subtitle
 * or as an itemized receipt built from parallel name and price lists in the fragment arguments.
 * onViewCreated picks the mode by whether "receiptTitle" is present. In receipt mode it copies
 * both lists into a fresh Bundle for PaymentReceiptAdapter, sums the prices for the total and
 * reports the purchase. It then plays a recolored check animation. Closing is handed to the host
 * activity, and updateBottomInset pads the receipt's bottom edge.
 */
package no.mellalin.app.main.buy.legacy

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import no.mellalin.app.BaseFragment
import no.mellalin.app.R
import no.mellalin.app.databinding.FragmentOrderCompletedBinding
import no.mellalin.app.utils.BottomInsetUpdateable
import no.mellalin.app.utils.DateUtil
import no.mellalin.app.utils.StringUtil
import no.mellalin.app.utils.analytics.TrackPurchase
import no.mellalin.app.utils.viewBinding

/**
 * isPurchase comes from the constructor, not the arguments; a fragment recreated through the
 * generated no-argument constructor gets the default true.
 */
class PaymentCompletedFragment(val isPurchase: Boolean = true) : BaseFragment(false, R.string.empty_string), BottomInsetUpdateable {

    private val binding by viewBinding(FragmentOrderCompletedBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment's container adds the view itself.
        return inflater.inflate(R.layout.fragment_order_completed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentReceipt.receiptRecyclerview.layoutManager = LinearLayoutManager(context)

        // The safe cast makes the click do nothing when the host activity is not a
        // CloseableActivity.
        binding.close.setOnClickListener {
            (activity as? CloseableActivity)?.run {
                close()
            }
        }

        // Voucher mode never makes receiptGroup visible, so it keeps whatever visibility the
        // layout gives it unless configureVoucherUI hides it.
        if (arguments?.getString("receiptTitle") != null) {
            configureVoucherUI()
        } else {
            binding.receiptGroup.visibility = View.VISIBLE

            // The date is the time the view is created, so a recreated view shows a new time.
            binding.paymentReceipt.orderDateTextView.text =
                getString(R.string.order_date_text) + " " + DateUtil.dateNowString()
            val productNames = arguments?.getStringArrayList("productNames")
            val productPrices = arguments?.getIntegerArrayList("productPrices")
            // A missing list is stored as null, and PaymentReceiptAdapter then treats it as empty.
            val bundle = Bundle()
            bundle.putStringArrayList("productNames", productNames)
            bundle.putIntegerArrayList("productPrices", productPrices)
            // For prices [100, 250] the total is 350. With no price list it is 0.
            val total = productPrices?.sum() ?: 0
            val productSubtitle = arguments?.getString("productSubtitle")
            val orderNumber = arguments?.getString("orderId")

            binding.paymentReceipt.receiptRecyclerview.adapter = PaymentReceiptAdapter(bundle)
            binding.paymentReceipt.productTotalPriceTextView.text = StringUtil.formatMoney(total.toDouble())
            if (isPurchase) {
                binding.paymentReminderTextView.text = productSubtitle
            } else {
                binding.paymentReminderTextView.visibility = View.GONE
            }
            binding.paymentReceipt.orderNumberTextView.text =
                getString(R.string.order_number_text) + " " + orderNumber

            //Tracking
            if (orderNumber != null && savedInstanceState == null) {
                // Tracking runs only when an order id is present, and not again for a restored
                // fragment; toInt() needs that id to be a decimal integer string.
                TrackPurchase.registerChargeWithoutReceipt(orderNumber.toInt(), context)
            }
        }

        // Animation!
        binding.checkAnimationView.setMinAndMaxProgress(0f, 0.5f)
        // The call above caps progress at 0.5, so only the first half of the animation plays.
        binding.checkAnimationView.playAnimation()

        // KeyPath("**") matches every layer, so the tint covers the whole animation.
        binding.checkAnimationView.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER,
            object : SimpleLottieValueCallback<ColorFilter?> {
                // Lottie asks for this value as frames are drawn, and a new filter is built each
                // time; requireContext throws if the fragment is detached.
                override fun getValue(frameInfo: LottieFrameInfo<ColorFilter?>): ColorFilter {
                    return PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.coreBlueLight),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        )
    }

    /**
     * If either string is missing, it returns without changing anything, so the layout's default
     * texts and group visibility remain.
     */
    private fun configureVoucherUI() {
        val productName = arguments?.getString("receiptTitle") ?: return
        val extendedValidity = arguments?.getString("productSubtitle") ?: return

        binding.paymentCompletedTextView.text = productName
        binding.paymentReminderTextView.text = extendedValidity
        binding.receiptGroup.visibility = View.GONE
    }

    /**
     * Only the bottom padding is replaced, not added to, so repeated calls do not accumulate.
     */
    override fun updateBottomInset(bottomInsetPx: Int) {
        binding.paymentReceipt.root.setPadding(
            binding.paymentReceipt.root.paddingLeft,
            binding.paymentReceipt.root.paddingTop,
            binding.paymentReceipt.root.paddingRight,
            bottomInsetPx
        )
    }

    companion object {
        /**
         * No arguments are set here; the caller must attach receiptTitle or the receipt lists to
         * the returned instance.
         */
        fun newInstance(isPurchase: Boolean = true) =
            PaymentCompletedFragment(isPurchase)
    }
}
