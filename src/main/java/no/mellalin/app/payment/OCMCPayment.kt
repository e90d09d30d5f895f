/*
 * Starts NewPaymentActivity after storing the matching configuration in
 * NewPaymentConfigurator.shared, from which the activity reads it. Purchases launch with
 * startActivityForResult and a request code, while card additions go through an
 * ActivityResultLauncher supplied by the caller.
 */
package no.mellalin.app.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import no.mellalin.app.payment.models.PaymentProduct

object OCMCPayment {
    var showSimulateButtons: Boolean = false

    object RequestCode {
        const val BUY_PRODUCTS_REQUEST = 1
        const val ADD_CARD_REQUEST = 2
    }

    fun startPaymentForPurchase(
        activity: Activity?,
        fragment: Fragment?,
        products: List<PaymentProduct>,
    ) {
        // Set before launching because the activity takes its configuration from the shared
        // holder, not from Intent extras.
        NewPaymentConfigurator.shared.configuration =
            NewPaymentConfiguration.productsConfiguration(products)

        val paymentActivityIntent = Intent(activity ?: fragment?.requireContext(), NewPaymentActivity::class.java)
        // When a fragment is given, it launches the activity so the BUY_PRODUCTS_REQUEST result
        // goes to that fragment; otherwise the activity launches it.
        if (fragment != null) {
            fragment.startActivityForResult(paymentActivityIntent,
                RequestCode.BUY_PRODUCTS_REQUEST)
        } else {
            activity?.startActivityForResult(paymentActivityIntent, RequestCode.BUY_PRODUCTS_REQUEST)
        }
    }

    fun startAddCard(
        context: Context,
        isRecurring: Boolean,
        launcher: ActivityResultLauncher<Intent>
    ) {
        NewPaymentConfigurator.shared.configuration =
            NewPaymentConfiguration.addNewCardConfiguration(isRecurring)

        launcher.launch(Intent(context, NewPaymentActivity::class.java))
    }
}
