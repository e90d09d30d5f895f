/*
 * Lets the user top up the balance. onCreate empties the shared ShoppingCart and asks
 * TopUpViewModel to load the balance and the products with prices. The Compose view draws
 * TopUpScreenContent from uiState and sends clicks back to the view model. A StartPayment effect
 * hands the chosen products to OCMCPayment. A successful return from that activity clears the
 * cart, posts a success flag under TopupResultKeys.KEY and pops this screen.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.models.Product
import no.mellalin.app.payment.OCMCPayment
import no.mellalin.app.utils.MyCallOCMCPaymentPipe
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpScreen : MainFragment() {

    /**
     * Supplied by Koin and scoped to this fragment.
     */
    private val viewModel: TopUpViewModel by viewModel()

    /**
     * Set on every resume, because the host's toolbar and bottom navigation are shared, and
     * another screen may have changed them while this one was covered.
     */
    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.fill_balance_title)
        setToolbarVisibility(true)
        setNavigationVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new screen instance starts with an empty cart.
        ShoppingCart.clearCart()
        // Both loads start in onCreate, so they run once per fragment instance and not again when
        // the view is recreated.
        viewModel.updateCurrentBalance()
        viewModel.syncProductAndPrices()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // ViewEffects gets the view model's one-off effects; StartPayment is the only case
                // handled here.
                ViewEffects(viewModel.viewEffects) { effect ->
                    when (effect) {
                        is StartPayment -> startPayment(effect.products)
                    }
                }

                MycallAppAndroidTheme {
                    TopUpScreenContent(uiState, viewModel::handleClickEvent)
                }
            }
        }
    }

    /**
     * Each Product is converted through MyCallOCMCPaymentPipe. The fragment itself is passed so
     * that the payment result comes back to its onActivityResult.
     */
    private fun startPayment(products: List<Product>) {
        val paymentProducts = products.map { MyCallOCMCPaymentPipe.fromProduct(it, context) }
        OCMCPayment.startPaymentForPurchase(activity, this, paymentProducts)
    }

    // User has paid
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other outcome, such as a cancel or a different request code, leaves the cart, the
        // result and the back stack untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == OCMCPayment.RequestCode.BUY_PRODUCTS_REQUEST) {
            ShoppingCart.clearCart()
            // The usage screen listens for this result and syncs the new balance.
            parentFragmentManager.setFragmentResult(
                TopupResultKeys.KEY,
                bundleOf(TopupResultKeys.SUCCESS to true)
            )
            // Popped only after the result is set, so the screen underneath receives the success
            // flag.
            parentFragmentManager.popBackStack()
        }
    }
}
