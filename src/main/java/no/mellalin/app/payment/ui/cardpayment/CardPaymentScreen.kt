/*
 * Shows a card payment web page inside a Compose fragment and reacts to how the payment ends.
 * onCreateView collects the view model's UI state and shows one of two things: a web view that
 * posts the form-encoded card data to the URL from the navigation arguments, or an error panel
 * with a retry button. The web view client reports events through the PaymentCallback methods,
 * which pass acceptance, rejection and load completion on to the view model. An OnAccepted view
 * effect then navigates to the pre-receipt screen.
 */
package no.mellalin.app.payment.ui.cardpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import java.net.URLEncoder
import no.mellalin.app.R
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.app.payment.OCMCPayment
import no.mellalin.app.payment.models.PreReceipt
import no.mellalin.app.payment.models.ReceiptType
import no.mellalin.app.ui.components.LoadingContainer
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton
import no.mellalin.dna.theme.MycallTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements PaymentCallback so that the web view client created below, and the simulate buttons,
 * can report payment events to this fragment.
 */
class CardPaymentScreen : Fragment(), PaymentCallback {

    private val viewModel by viewModel<CardPaymentViewModel>()
    private val navArgs by navArgs<CardPaymentScreenArgs>()
    /**
     * Created once for each fragment instance with this fragment as its callback, so every
     * recomposition passes the same client to the web view.
     */
    private val webViewClient = CustomWebViewClient.newInstance(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so state changes made in
                // the background show up only after the fragment returns.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
                // Remember the request body so recomposition doesn't rebuild it
                val cachedUrlContent = remember { buildCardPaymentUrl() }

                MycallTheme {
                    ViewEffects(viewModel.viewEffects) { viewEffect ->
                        when (viewEffect) {
                            OnAccepted -> {
                                // Falls back to an empty list when either the shared configuration
                                // or its products are null.
                                val products = NewPaymentConfigurator.shared.configuration?.products.orEmpty()

                                // The receipt's type is ADD_CARD when the card data marks an
                                // add-card flow and BUY otherwise. The title is passed as an empty
                                // string.
                                findNavController().navigate(
                                    CardPaymentScreenDirections.actionCardPaymentScreenToPreReceiptScreen(
                                        title = "",
                                        receipt = PreReceipt(
                                            orderId = navArgs.cardData.orderId,
                                            products = products,
                                            type = if (navArgs.cardData.isAddCard) ReceiptType.ADD_CARD else ReceiptType.BUY,
                                        ),
                                    ),
                                )
                            }
                        }
                    }

                    Box(
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A null error shows the payment page. Each retry button only calls
                        // clearError, so the page comes back once the state's error is null again.
                        when (uiState.error) {
                            ErrorLoadingPaymentWindow -> CardPaymentErrorContent(
                                text = getString(R.string.error_load_payment_window),
                                errorCode = "Feilkode 7",
                                content = {
                                    MycallOutlinedButton(
                                        text = stringResource(R.string.try_again),
                                        onClick = { viewModel.clearError() },
                                        type = MycallButtonDefaults.ButtonType.OUTLINED,
                                    )
                                },
                            )

                            TransactionError -> CardPaymentErrorContent(
                                text = getString(R.string.error_transaction),
                                errorCode = "Feilkode 8",
                                content = {
                                    MycallOutlinedButton(
                                        text = stringResource(R.string.try_again),
                                        onClick = { viewModel.clearError() },
                                        type = MycallButtonDefaults.ButtonType.OUTLINED,
                                    )
                                },
                            )

                            // The web view and the optional simulate row share a box aligned to
                            // the bottom centre, so the row sits over the lower edge of the page.
                            null -> Box(
                                contentAlignment = Alignment.BottomCenter,
                            ) {
                                CardPaymentWebView(
                                    modifier = Modifier.fillMaxSize(),
                                    client = webViewClient,
                                    url = navArgs.cardData.url,
                                    payload = cachedUrlContent,
                                )
                                // The simulate buttons call the same callbacks the web view client
                                // uses, so they drive the accepted and rejected paths without the
                                // page.
                                if (OCMCPayment.showSimulateButtons) {
                                    Row(
                                        modifier = Modifier.navigationBarsPadding(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        MycallFilledButton("Simulate accepted", ::onAccepted)
                                        MycallFilledButton("simulate rejected", ::onRejected)
                                    }
                                }
                            }
                        }

                        // Placed last in the Box so it is drawn above whichever branch is showing.
                        // Its content lambda is empty.
                        LoadingContainer(
                            isLoading = uiState.isLoading,
                        ) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the POST body for the web view. It runs once per composition because of the remember
     * above.
     */
    private fun buildCardPaymentUrl(): ByteArray {
        val rawData = navArgs.cardData.rawData
        // Joins each entry of rawData as "key=value" with "&" between entries, form-encoding keys
        // and values as UTF-8; for example {"a" to "1", "b" to "2"} gives "a=1&b=2", and an empty map
        // gives an empty body.
        val cardData = rawData
            .keys
            .joinToString(separator = "&") { key ->
                "${URLEncoder.encode("$key", "UTF-8")}=${URLEncoder.encode("${rawData[key]}", "UTF-8")}"
            }

        // Kotlin's toByteArray defaults to UTF-8. After URL encoding the text is plain ASCII
        // anyway.
        return cardData.toByteArray()
    }

    override fun onStarted() {
        Timber.d("onStarted called")
    }

    override fun onAccepted() {
        viewModel.onAccepted()
    }

    override fun onRejected() {
        // A rejection becomes TransactionError, which replaces the web view with the panel showing
        // "Feilkode 8".
        viewModel.completeWithError(TransactionError)
    }

    /**
     * The url argument is not used. In the add-card flow the whole activity closes, and
     * activity?.finish does nothing if the fragment is detached. Otherwise one destination is
     * popped, and requireView throws if the view has already been destroyed.
     */
    override fun onInterrupted(url: String) {
        if (navArgs.cardData.isAddCard) {
            activity?.finish()
        } else {
            requireView().findNavController().navigateUp()
        }
    }

    override fun onInitialLoadFinished() {
        // Clears the loading overlay once the first page load finishes.
        viewModel.setLoading(false)
    }
}
