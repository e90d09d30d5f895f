/*
 * Shows the user's paged payment history in Compose, or an empty-state view once an error has been
 * recorded. onCreate gets the view model. onCreateView builds a ComposeView that collects the view
 * model's error state and paging flow. The list reports load errors by writing into that same
 * error state, which switches the screen to the empty content. Tapping an entry pushes a PDF
 * screen onto the back stack with its receipt id.
 */
package no.mellalin.app.main.purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import no.mellalin.app.R
import no.mellalin.app.main.MainFragment
import no.mellalin.app.main.purchasehistory.components.PaymentHistoryListSectioned
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme

class PaymentHistoryScreen : MainFragment (
    showToolbar = true,
    toolBarTitleResId = R.string.payment_history_title,
    bottomNavigationViewVisibility = View.VISIBLE,
    toolbarNavigationEnabled = true) {

    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView, so the composition
     * can read it.
     */
    lateinit var viewModel: PaymentHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PaymentHistoryViewModel::class.java)
    }


    companion object {
        fun newInstance(): PaymentHistoryScreen {
            return PaymentHistoryScreen()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
               val onError by viewModel.onError.collectAsState()
                // Collected inside the composition so the list recomposes as pages arrive.
                val paymentHistoryList = viewModel.paymentHistory.collectAsLazyPagingItems()
                MycallAppAndroidTheme {
                    // Nothing in this screen sets the error back to null, so after the first error
                    // the empty content stays for the life of this view model.
                    if (onError != null) {
                        EmptyPaymentHistoryContent()
                    } else {
                        PaymentHistoryListSectioned(
                            paymentHistoryList = paymentHistoryList,
                            navigateToPDFScreen = { id ->
                                navigateToPDFScreen(id)
                            },
                            onError = {
                                viewModel.onError.value = it
                            }
                        )
                    }
                }
            }
        }
    }


    /**
     * Passes the id through unchanged, including null, to the PDF screen.
     */
    fun navigateToPDFScreen(receiptId: Int?) {
        this.startFragmentAddtoBackStack(
            PaymentHistoryPDFScreen(receiptId)
        )
    }
}
