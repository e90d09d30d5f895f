package no.mellalin.app.purchasehistory

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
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

    private fun nodes(main: MycallMainActivity): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return views(main.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Draws the window, as the screen does: Compose lays out a lazy list's new items when it draws, and the host does
     * not always draw the window by itself.
     */
    private fun shows(main: MycallMainActivity, text: String): Boolean {
        val root = main.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        Screen.pump()
        return Screen.hasText(main, text)
    }

    @Test
    fun historyPagesToTheOldestPurchaseAndOpensItsReceipt() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "41234567")!!).setup().get().settled()
        main.findViewById<View>(R.id.navigation_profile).performClick()
        settle()
        Screen.click(main, "Purchase history")
        awaitValue { shows(main, "4203").takeIf { it } }
        assertTrue(Screen.dump(main), Screen.hasText(main, "4203"))

        // the stand-in gives ten purchases a page: the oldest (receipt 4201) is on page 2, at the end of the list
        awaitValue {
            nodes(main).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f) }
            Screen.pump(40) // the list animates its scroll over frames
            shows(main, "4201").takeIf { it }
        }
        assertTrue(Screen.dump(main), Screen.hasText(main, "4201"))

        // open the last card (4201) and ask for its receipt
        val receipt = nodes(main).last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Receipt" }
        var button: SemanticsNode? = receipt
        while (button != null && button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { shows(main, "Get receipt").takeIf { it } }
        Screen.click(main, "Get receipt")

        // the PDF is drawn by a native renderer the host lacks: read the bytes the screen was given
        val pdf = awaitValue {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PaymentHistoryPDFScreen)
                ?.viewModel?.pdfFile?.value
        }
        val text = String(pdf ?: ByteArray(0), Charsets.ISO_8859_1)
        assertTrue(text.take(200), text.startsWith("%PDF") && "Receipt 4201" in text)
        assertTrue(main.findViewById<View>(R.id.progressView).visibility == View.GONE)
    }
}
