/*
 * Shows the failed-payment screen, with a voucher variant when both "receiptTitle" and
 * "productSubtitle" arguments exist. The close button runs closeLambda if one is set. Otherwise it
 * pops the back stack in voucher mode, or opens a new BuyScreen for purchases. onViewCreated fills
 * in the voucher texts and hides the card-payment tips.
 */
package no.mellalin.app.main.buy.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import no.mellalin.app.R
import no.mellalin.app.databinding.FragmentOrderFailedBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.buy.cuttingedge.BuyScreen
import no.mellalin.app.utils.viewBinding

class PaymentFailedFragment(val isPurchase: Boolean = true) : MainFragment(false, R.string.empty_string, View.GONE) {

    private val binding by viewBinding(FragmentOrderFailedBinding::bind)
    private var close : Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_order_failed, container, false)

        // The listener is attached here, before onViewCreated, using a direct view lookup rather
        // than the binding.
        close = root.findViewById(R.id.close)
        close?.setOnClickListener {
            // invoke() returns Unit, which is non-null, so the fallback after ?: runs only when
            // closeLambda is null.
            closeLambda?.invoke()?:
                if(arguments?.getString("receiptTitle") != null) {
                    fragmentManager?.popBackStack()
                } else {
                    // If the flow is not a purchase and there is no title, the click does nothing;
                    // else Unit keeps the if a valid expression.
                    if(isPurchase) startFragment(BuyScreen()) else Unit
                }
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without both strings, the default layout, including the tips, stays as it is.
        val productName = arguments?.getString("receiptTitle") ?: return
        val extendedValidity = arguments?.getString("productSubtitle") ?: return

        binding.paymentCompleted.text = productName
        binding.paymentReminder.text = extendedValidity
        binding.lightBulbImageView.visibility = View.GONE
        binding.tipTitleTextView.visibility = View.GONE
        binding.creditCardTextView.visibility = View.GONE
    }

    /**
     * This is a plain field, so it is null again in a recreated fragment until a caller sets it.
     */
    var closeLambda: (() -> Unit)? = null

    companion object {
        fun newInstance(isPurchase: Boolean = true) =
            PaymentFailedFragment(isPurchase)

    }
}
