/*
 * Shows the user's saved payment methods in a Compose view hosted by this fragment, and sends the
 * user's actions to the view model or out of the app. The content collects the base UI state and
 * the payment-methods state from PaymentMethodsViewModel in a lifecycle-aware way, so it
 * recomposes whenever either changes. Replacing a card starts OCMCPayment.startAddCard with the
 * registered launcher, and a successful result reloads the payment methods. Deleting a card first
 * asks the user to confirm, and cancelling Vipps opens the agreement URL.
 */
package no.mellalin.app.payment.ui.paymentmethods

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.payment.OCMCPayment
import no.mellalin.app.utils.UrlOpenerFactory

class PaymentDetailsScreen : MainFragment(
    showToolbar = true,
    toolBarTitleResId = R.string.payment_details_title,
    bottomNavigationViewVisibility = View.GONE,
    toolbarNavigationEnabled = true,
){

    companion object {
        fun newInstance() = PaymentDetailsScreen()
    }

    private val viewModel by viewModels<PaymentMethodsViewModel>()
    /**
     * The launcher is registered during initialization because result callers must be registered
     * before the fragment is created. Only RESULT_OK triggers a reload, so a cancelled add-card
     * flow leaves the shown list as it was.
     */
    private val addCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.getPaymentMethods()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, even if the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PaymentDetails(
                    baseUiState = viewModel.baseUiState.collectAsStateWithLifecycle().value,
                    viewModel.getErrorMessage(),
                    paymentMethods = viewModel.paymentMethodsAndCards.collectAsStateWithLifecycle().value,
                    onReplaceCard = ::tapAddCard,
                    onDeleteCard = ::tapDeleteCard,
                    onCancelVipps = ::openUrl,
                )
            }
        }
    }

    /**
     * The recurring flag is passed through unchanged, so the add-card flow matches the kind of
     * card being replaced.
     */
    private fun tapAddCard(isRecurring: Boolean) {
        OCMCPayment.startAddCard(requireContext(), isRecurring, addCardLauncher)
    }

    /**
     * Nothing is deleted until the user picks the negative button. The neutral button only
     * dismisses the dialog.
     */
    private fun tapDeleteCard(ticket: String) {
        AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            .setTitle(getString(R.string.alert_delete_card_title))
            .setMessage(getString(R.string.alert_delete_card_message))
            .setNeutralButton(getString(R.string.cancel_txt)) { dialog, which ->
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.alert_delete_card_ok)) { _, _ ->
                ticket?.let { viewModel.deleteCard(it) }
            }
            .show()
    }

    /**
     * The URL is opened by whichever opener UrlOpenerFactory returns, using this fragment's
     * context.
     */
    private fun openUrl(agreementUrl: String) {
        agreementUrl?.let { UrlOpenerFactory.getOpener().openUrl(it, requireContext()) }
    }
}
