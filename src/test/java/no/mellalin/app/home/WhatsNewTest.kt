package no.mellalin.app.home

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import no.mellalin.app.Hosted
import no.mellalin.app.main.MycallMainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class WhatsNewTest : Hosted() {

    /** The texts the modal dialog shows (it is a window of its own, not the activity's). */
    private fun dialogTexts(dialog: Dialog?): List<String> {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return dialog?.window?.decorView?.let(::all).orEmpty().filterIsInstance<TextView>().map { it.text.toString() }
    }

    @Test
    fun mainScreenShowsWhatsNewFromShippedDefaults() {
        val intent = signIn(startSignIn(), "41234567")!!
        val controller = Robolectric.buildActivity(MycallMainActivity::class.java, intent).setup()
        controller.get().settled()
        // The window gains focus when it is shown on a device; that is when the modal is looked up.
        controller.windowFocusChanged(true)
        val dialog = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val texts = dialogTexts(dialog)
        assertTrue(texts.toString(), texts.any { it.contains("What is new") })
        assertTrue(texts.toString(), texts.any { it.contains("easier to find") })
    }
}
