/*
 * Hands the user to the Vipps agreement link in another app, then checks the agreement status of
 * the order. A loader stays up while error is null. On success it builds a PreReceipt from the
 * order id and the configured products and navigates to PreReceiptScreen, which validates that
 * order. On failure the error is stored in Compose state, which swaps the loader for an error with
 * a close button. The link opens only on first creation, but the check runs on every view
 * creation.
 */
package no.mellalin.app.payment.ui.vippsrecurring

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import no.mellalin.app.R
import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.app.payment.models.PreReceipt
import no.mellalin.app.payment.models.ReceiptType
import no.mellalin.app.payment.network.Error
import no.mellalin.app.payment.network.ResponseResult
import no.mellalin.app.payment.paymentservice.PaymentServiceFactory
import no.mellalin.app.payment.ui.initialpayment.GeneralError
import no.mellalin.app.payment.ui.prereceipt.PreReceiptScreenArgs
import no.mellalin.app.payment.util.StatusTexts
import no.mellalin.app.ui.components.LoadingContainer
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton
import no.mellalin.dna.theme.MycallTheme

/**
 * Opens the Vipps agreement link (arguments "title", "url" and "orderId") and polls the agreement
 * of the order until Vipps reports it active, then goes on to the pre-receipt. An expired, stopped
 * or unanswered agreement shows the error with a close button.
 */
class VippsRecurringPaymentScreen : Fragment() {

    /**
     * Compose state, so the assignment in the status callback recomposes the content; null means
     * still waiting. It is a plain property, so a recreated fragment starts at null and checks
     * again.
     */
    private var error by mutableStateOf<Error?>(null)

    /**
     * Each getter rereads the arguments on every access; requireArguments throws if the fragment
     * has none, and a missing key gives an empty string.
     */
    private val title get() = requireArguments().getString("title").orEmpty()
    private val url get() = requireArguments().getString("url").orEmpty()
    private val orderId get() = requireArguments().getString("orderId").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MycallTheme {
                    // Copied into a local so the null check below can smart-cast it; the delegated
                    // property itself cannot be smart-cast.
                    val error = error
                    LoadingContainer(isLoading = error == null) {
                        if (error != null) {
                            GeneralError(
                                text = StatusTexts.textFor(error, R.string.error_purchase_failed),
                                errorCode = StatusTexts.errorCode(4, error)
                            ) {
                                MycallOutlinedButton(
                                    text = stringResource(R.string.close_txt),
                                    onClick = { activity?.finish() },
                                    type = MycallButtonDefaults.ButtonType.CANCEL
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state exists after rotation or process death, so the link is not opened a second
        // time for the same agreement.
        if (savedInstanceState == null) openAgreement()
        // Runs on every view creation, including after recreation, since nothing from an earlier
        // check is kept.
        checkAgreement()
    }

    private fun openAgreement() {
        // An empty url (missing argument) skips the intent, but the status check still runs.
        if (url.isEmpty()) return
        try {
            // ACTION_VIEW lets the system choose the app that handles the link.
            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (ex: ActivityNotFoundException) {
            // Nothing can show the link here; the polling below still reports the agreement.
        }
    }

    private fun checkAgreement() {
        // Success leads straight to the pre-receipt; any Failure becomes the shown error.
        PaymentServiceFactory.paymentService.checkVippsRecurringStatus(orderId) { result ->
            when (result) {
                is ResponseResult.Success -> openPreReceiptScreen()
                is ResponseResult.Failure -> error = result.error
            }
        }
    }

    private fun openPreReceiptScreen() {
        // A null configuration gives an empty product list rather than failing.
        val receipt = PreReceipt(
            orderId = orderId,
            products = NewPaymentConfigurator.shared.configuration?.products.orEmpty(),
            type = ReceiptType.BUY
        )
        // If the result arrives after the view is gone, view is null and navigation is skipped.
        // The bundle from PreReceiptScreenArgs carries the title and receipt that PreReceiptScreen
        // reads through navArgs.
        view?.findNavController()?.navigate(
            R.id.preReceiptScreen,
            PreReceiptScreenArgs(title, receipt).toBundle()
        )
    }
}
