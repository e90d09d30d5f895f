/*
 * Shows the pre-receipt step as a Compose view whose state and one-off effects come from
 * PreReceiptViewModel, while the fragment only carries out what the effects ask for. Validation
 * starts in onViewCreated with the receipt from the navigation arguments. The view model then
 * answers with effects: it can navigate to the receipt with the same title, mark the activity
 * result, or ask for validation again with a pre-receipt it supplies. Try again hands control back
 * to the view model, and Close finishes the whole activity.
 */
package no.mellalin.app.payment.ui.prereceipt

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.payment.models.Receipt
import no.mellalin.dna.theme.MycallTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Validates the paid order and moves on to the receipt once the order is done. A still processing
 * order sets the activity result and leaves the processing message with its close button.
 */
class PreReceiptScreen : Fragment() {

    /**
     * Scoped to this fragment by Koin, so the state survives view recreation and the saved-state
     * check in onViewCreated can skip a second validation.
     */
    private val viewModel by viewModel<PreReceiptViewModel>()
    private val navArgs by navArgs<PreReceiptScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the lifecycle is below STARTED, and reading value makes
                // each new state recompose the content.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

                MycallTheme {
                    // ValidateOrder loops back into validateOrder with the effect's pre-receipt,
                    // so validation can run again without a new screen.
                    ViewEffects(viewModel.viewEffects) { viewEffect ->
                        when (viewEffect) {
                            is NavigateToReceipt -> findNavController().navigate(
                                PreReceiptScreenDirections.toReceiptScreen(
                                    navArgs.title,
                                    Receipt.fromPreReceipt(viewEffect.preReceipt, viewEffect.order)
                                )
                            )

                            is ValidateOrder -> viewModel.validateOrder(viewEffect.preReceipt)

                            // Only sets RESULT_OK for whoever started the activity and does not
                            // finish it; the close button does that.
                            SetActivityResult -> activity?.setResult(Activity.RESULT_OK)
                        }
                    }

                    PreReceiptScreenContent(
                        uiState = uiState,
                        onCloseClicked = { activity?.finish() },
                        onTryAgainClicked = { viewModel.retryWithSavedViewEffect() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Validated once per screen; a recreated view keeps the state the view model already has.
        if (savedInstanceState == null) {
            // The receipt is the PreReceipt the previous screen put in PreReceiptScreenArgs, for
            // example the order id, configured products and BUY type built by
            // VippsRecurringPaymentScreen.
            viewModel.validateOrder(navArgs.receipt)
        }
    }
}
