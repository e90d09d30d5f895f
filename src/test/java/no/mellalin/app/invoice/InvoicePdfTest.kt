/*
 * Tapping the unpaid invoice of 248.50 in a postpaid customer's invoice list must load that
 * invoice's PDF. row finds a visible row by its price text. The test takes the PDF bytes from the
 * InvoiceFragment's view model, not from the screen. It checks the bytes form a PDF for invoice
 * 100311 and that the progress view has gone.
 */
package no.mellalin.app.invoice

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.main.invoice.InvoiceFragment
import no.mellalin.app.main.support.Resource
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class InvoicePdfTest : Hosted() {

    /** The invoice row of the list whose price is [price]. */
    private fun row(list: RecyclerView, price: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.priceTextView)?.text?.toString() == price }

    @Test
    fun tappingAnInvoiceOpensItsPdf() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        main.findViewById<View>(R.id.navigation_profile).performClick()
        settle()
        Screen.click(main, "Invoices")
        val list = main.findViewById<RecyclerView>(R.id.invoiceListRecyclerView)
        // Matches the price text exactly, and only among rows the RecyclerView has laid out as
        // children.
        val unpaid = awaitValue { row(list, "248.50") }
        assertTrue(Screen.dump(main), unpaid != null)
        unpaid!!.performClick()

        // the PDF is drawn by a native renderer the host lacks: read the bytes the screen was given
        val pdf = awaitValue {
            ((main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? InvoiceFragment)
                ?.viewModel?.getPDF()?.value as? Resource.Success)?.data
        }
        // ISO_8859_1 maps each byte to one char, so binary PDF bytes decode without error. Null
        // data becomes an empty string, which fails the startsWith check below.
        val text = String(pdf ?: ByteArray(0), Charsets.ISO_8859_1)
        assertTrue(text.take(300), text.startsWith("%PDF") && "Invoice 100311" in text)
        // The progress view must be GONE, not only INVISIBLE, once the PDF has arrived.
        assertTrue(main.findViewById<View>(R.id.progressView).visibility == View.GONE)
    }
}
