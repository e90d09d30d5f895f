/*
 * A postpaid customer (91234567) switches invoice delivery from e-mail to paper in the invoice
 * screen's header. The test checks both the header text and the server. userInfo calls the
 * server's user-info endpoint directly, with the token the app stored at sign-in. It is called
 * before the change to see "Mail" and after it to see "Paper". The radio buttons are read from the
 * latest dialog, which the header click opens.
 */
package no.mellalin.app.invoice

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import no.mellalin.app.Hosted
import no.mellalin.app.R
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.storage.Storage
import no.mellalin.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class InvoiceDeliveryTest : Hosted() {

    /** The customer's user info as the stand-in tells it, asked with the app's own token. */
    private fun userInfo(user: String): String {
        // The path is appended straight to server.url(), so that URL must end in a slash.
        val connection = URL(server.url() + "api/mcuser/$user/getUserinfo").openConnection() as HttpURLConnection
        // The !! fails if sign-in stored no token, and the same access token the app uses
        // authorises the call.
        connection.setRequestProperty("Authorization", "Bearer " + Storage.getStoredToken()!!.decryptedAccessToken)
        // All spaces are removed, so the contains checks match the JSON whatever the spacing
        // around the colons.
        return connection.inputStream.bufferedReader().readText().replace(" ", "")
    }

    @Test
    fun choosingPaperInTheHeaderChangesTheDeliveryAtTheServerAndInTheHeader() {
        val main = Robolectric.buildActivity(MycallMainActivity::class.java, signIn(startSignIn(), "91234567")!!).setup().get().settled()
        main.findViewById<android.view.View>(R.id.navigation_profile).performClick()
        settle()
        Screen.click(main, "Invoices")
        val method = awaitValue { main.findViewById<TextView>(R.id.invoiceMethodTextView) }
        assertEquals(Screen.dump(main), "E-mail", method?.text.toString())
        // The server must report Mail before the change, so a later "Paper" shows the change
        // reached it.
        assertTrue(userInfo("91234567").contains("\"PAYMENTMETHOD\":\"Mail\""))

        main.findViewById<android.view.View>(R.id.invoiceMethodViewGroup).performClick()
        settle()
        val group = ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.radio_group)
        val choices = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        // Exactly two choices, with the second checked, matching the "E-mail" the header shows.
        assertEquals(listOf(false, true), choices.map { it.isChecked })
        // first throws NoSuchElementException if no choice's text starts with this label.
        choices.first { it.text.startsWith("Invoice by post") }.performClick()

        // The lambda yields non-null only once the header reads "Post".
        awaitValue { main.findViewById<TextView>(R.id.invoiceMethodTextView)?.text?.toString()?.takeIf { it == "Post" } }
        assertEquals(Screen.dump(main), "Post", main.findViewById<TextView>(R.id.invoiceMethodTextView).text.toString())
        assertTrue(userInfo("91234567").contains("\"PAYMENTMETHOD\":\"Paper\""))
    }
}
