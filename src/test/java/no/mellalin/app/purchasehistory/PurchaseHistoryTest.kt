package no.mellalin.app.purchasehistory

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.main.purchasehistory.PaymentHistoryPDFScreen
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PurchaseHistoryTest : Hosted() {

    @Test
    fun historyPagesToTheOldestPurchaseAndOpensItsReceipt() {
        val opened = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup()
        val main = opened.get().settled()
        main.findViewById<View>(R.id.navigation_profile).performClick()
        settle()
        Screen.click(main, "Purchase history")
        awaitValue { Screen.hasText(main, "4203").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "4203"))

        // the stand-in gives ten purchases a page: the oldest (receipt 4201) is on page 2, at the end of the list
        awaitValue {
            Screen.nodes(main).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f) }
            Screen.pump(40) // the list animates its scroll over frames
            Screen.hasText(main, "4201").takeIf { it }
        }
        assertTrue(Screen.dump(main), Screen.hasText(main, "4201"))

        // open the last card (4201) and ask for its receipt
        val receipt = Screen.nodes(main).last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Receipt" }
        var button: SemanticsNode? = receipt
        while (button != null && button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { Screen.hasText(main, "Get receipt").takeIf { it } }
        Screen.click(main, "Get receipt")

        // the PDF is drawn by a native renderer the host lacks: read the bytes the screen was given
        val pdf = awaitValue {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PaymentHistoryPDFScreen)
                ?.viewModel?.pdfFile?.value
        }
        val text = String(pdf ?: ByteArray(0), Charsets.ISO_8859_1)
        assertTrue(text.take(200), text.startsWith("%PDF") && "Receipt 4201" in text)
        assertTrue(main.findViewById<View>(R.id.progressView).visibility == View.GONE)
        // restored from its saved state, the receipt screen comes back before the main screen opens its usage tab again
        val turned = opened.restored()
        assertTrue(Screen.dump(turned), turned.findViewById<View>(R.id.navigation).isShown)
    }
}
