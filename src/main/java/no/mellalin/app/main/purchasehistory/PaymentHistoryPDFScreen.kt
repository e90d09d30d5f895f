/*
 * Fetches a PDF for the receipt id passed to the constructor and renders it. onCreate gets
 * PaymentHistoryViewModel, starts the download when receiptId is set, and observes pdfFile. Each
 * non-empty byte array is loaded into the PDF view, and the progress view is then hidden.
 */
package no.mellalin.app.main.purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import no.mellalin.app.R
import no.mellalin.app.databinding.FragmentPaymentHistoryPdfBinding
import no.mellalin.app.main.MainFragment
import no.mellalin.app.utils.viewBinding

class PaymentHistoryPDFScreen(
    private val receiptId: Int? = null
) : MainFragment(
    showToolbar = true,
    toolBarTitleResId = R.string.payment_history_title,
    bottomNavigationViewVisibility = View.VISIBLE,
    toolbarNavigationEnabled = true
) {

    private val binding: FragmentPaymentHistoryPdfBinding by viewBinding(
        FragmentPaymentHistoryPdfBinding::bind
    )

    lateinit var viewModel: PaymentHistoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_invoice,
            container,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(PaymentHistoryViewModel::class.java)

        // With a null receiptId no download starts, and the progress view stays shown.
        receiptId?.let {
            viewModel.getPaymentHistoryPDF(it)
        }

        // The observer is tied to the fragment's lifecycle, so values arrive only once it is
        // started, after onCreateView, and the view exists when openPDF uses binding. An empty
        // array is skipped and leaves the progress view visible.
        viewModel.pdfFile.observe(this) {
            if (it.isNotEmpty()) {
                openPDF(it)
            }
        }
    }

    private fun openPDF(byteArray: ByteArray) {
        binding.pdfView.fromBytes(byteArray).load()
        binding.progressView.visibility = View.GONE

    }

}
