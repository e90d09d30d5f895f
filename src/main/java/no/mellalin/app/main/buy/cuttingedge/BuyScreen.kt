/*
 * Shows the package purchase screen as a Compose view that is driven by the view model's UI state.
 * Picking a package asks the view model for payment products and then starts the payment flow.
 * Auxiliary items and list buttons either swap this fragment out of the fragment container or
 * launch an activity. The view model is created in onCreate, and onCreateView reads it afterwards.
 */
package no.mellalin.app.main.buy.cuttingedge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.payment.OCMCPayment
import no.mellalin.app.payment.models.PaymentProduct

class BuyScreen : MainFragment() {


    /**
     * Every resume resets the toolbar and navigation and empties ShoppingCart, so returning to
     * this screen always starts with an empty cart.
     */
    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.buy_packages_title)
        setToolbarVisibility(true)
        setToolbarNavigationEnabled(false)
        setNavigationVisibility(View.VISIBLE)
        ShoppingCart.clearCart()
    }

    /**
     * This is assigned in onCreate, which the fragment lifecycle runs before onCreateView reads
     * it.
     */
    private lateinit var buyViewModel: BuyScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        buyViewModel = ViewModelProvider(this)[BuyScreenViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        return ComposeView(requireContext()).apply {
            setContent {
                // The content recomposes on each new state, and state is collected only while the
                // lifecycle is at least STARTED.
                val uiState by buyViewModel.uiState.collectAsStateWithLifecycle()

                uiState.let { uiState ->

                    val callback = remember(this@BuyScreen, this) {
                        {selectionIndex: Int ->
                            val products = buyViewModel.prepareSelectionForBuy(selectionIndex, context)
                            // The selection index is turned into a list of PaymentProduct by the
                            // view model, using the ComposeView's context, before payment starts.
                            showPaymentForProduct(products)
                        }
                    }
                    // Remembering the lambda keyed on the fragment gives BuyScreenContent the same
                    // callback across recompositions.
                    val navigateToScreen = remember(this@BuyScreen){
                        {item: AuxiliaryOperationsItem -> navigateToDestination(item)}
                    }
                    val testToast = remember(this@BuyScreen){
                        {item: BuyListButtonModel -> navigateToDestination(item)}
                    }
                    BuyScreenContent(uiState, callback, navigateToScreen, testToast)
                }
            }
        }
    }

    /**
     * Nothing happens if the item has no destination or the host is not an AppCompatActivity.
     * Otherwise the container content is replaced and the transaction is added to the back stack,
     * so Back returns here.
     */
    private fun navigateToDestination(item: AuxiliaryOperationsItem){
        val fragment = item.destination
        if (fragment == null) return

        val activity = activity
        if (activity !is AppCompatActivity) return

        val fragmentManager = activity.supportFragmentManager
        fragmentManager.run {
            beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(fragment.tag)
                .commit()
        }
    }


    /**
     * A fragment destination takes precedence over an activity destination, and when both are null
     * the method does nothing.
     */
    private fun navigateToDestination(item: BuyListButtonModel){
        val activity = activity
        if (activity !is AppCompatActivity) return

        val fragment = item.destination
        val activityClass = item.destinationActivity
        when{
            fragment != null -> {
                val fragmentManager = activity.supportFragmentManager
                fragmentManager.run {
                    beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(fragment.tag)
                        .commit()
                }
            }
            activityClass != null -> activity.startActivity(Intent(activity, activityClass::class.java))
            else -> return
        }
    }

    private fun showPaymentForProduct(products: List<PaymentProduct>) {
        OCMCPayment.startPaymentForPurchase(activity, this, products)
    }





}
