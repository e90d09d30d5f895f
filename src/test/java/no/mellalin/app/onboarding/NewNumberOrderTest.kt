package no.mellalin.app.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import no.mellalin.app.Hosted
import no.mellalin.app.authentication.bankid.BankIDActivity
import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

class NewNumberOrderTest : Hosted() {
    private lateinit var onboarding: Activity

    @Test
    fun aNewCustomerOrdersWithANewNumber() {
        val signIn = startSignIn()
        Screen.click(signIn, "Become a customer")
        val intent = awaitValue { shadowOf(signIn).nextStartedActivityForResult }!!.intent
        onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get().settled()
        Screen.click(onboarding, "Get a new number")
        settle()
        Screen.click(onboarding, "400 00 011")
        tap("Next")
        Screen.type(onboarding, 0, "nora.berg@example.com")
        Screen.type(onboarding, 1, "nora.berg@example.com")
        tap("Next")
        Screen.click(onboarding, "Mobile plan")
        tap("Next")
        Screen.click(onboarding, "10 GB")
        tap("Next")
        tap("Simulate Ixsafen")
        Screen.type(onboarding, 0, "Storgata 1")
        awaitValue { look(); Screen.hasText(onboarding, "0155 OSLO, Norway").takeIf { it } }
        Screen.click(onboarding, "0155 OSLO, Norway")
        settle()
        tap("Next")
        assertTrue(Screen.dump(onboarding), Screen.hasText(onboarding, "Send to my address"))
        tap("Next")
        assertTrue(Screen.dump(onboarding), Screen.hasText(onboarding, "40000011"))
        toggle(1)
        tap("Go to payment")

        // The simulated identification has no session at the server: the summary asks for BankID in its sheet.
        tap("BankID on your phone")
        tap("Next")
        val bankIdRequest = awaitValue { shadowOf(onboarding).nextStartedActivityForResult }!!
        val bankIdController = Robolectric.buildActivity(BankIDActivity::class.java, bankIdRequest.intent).setup()
        val bankId = bankIdController.get()
        val page = awaitValue { shadowOf(bankId).nextStartedActivityForResult }!!.intent.data!!
        bankIdController.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(identifyAt(page))))
        awaitValue { bankId.isFinishing.takeIf { it } }
        shadowOf(onboarding).receiveResult(bankIdRequest.intent, shadowOf(bankId).resultCode, shadowOf(bankId).resultIntent)
        settle()
        tap("Complete")
        tap("Go to payment")
        settle()
        assertTrue(Screen.dump(onboarding), Screen.hasText(onboarding, "Thank you for your order"))
        assertTrue(server.orderCompleted("40000011"))
    }

    /** The BankID page, played by the stand-in: the person identifies and it sends the browser back to the app. */
    private fun identifyAt(page: Uri): String {
        val connection = URL(server.url() + "bankid?" + page.encodedQuery).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    /** The onboarding's window and those opened over it: Material shows its sheets in windows of their own. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.dropWhile { it !== onboarding.window.decorView }
    }

    private fun all(): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        return roots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Draws the windows as the device does each frame: under Robolectric nothing draws, so a list that only asked to be
     * drawn again (the address suggestions) would never be measured.
     */
    private fun look() = onboarding.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /** Taps the enabled control that shows [text] (a title with the same words is passed over), in any window. */
    private fun tap(text: String) {
        fun action(n: SemanticsNode?): (() -> Boolean)? = generateSequence(n) { it.parent }
            .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null }?.config?.get(SemanticsActions.OnClick)?.action
        val click = awaitValue {
            all().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }
                .firstNotNullOfOrNull { action(it) }
        } ?: error("no enabled \"$text\":\n" + roots().joinToString("\n") { (it.context as? Activity)?.let(Screen::dump) ?: it.toString() })
        click()
        settle()
    }

    /** Flips the n-th switch on the screen. */
    private fun toggle(index: Int) {
        all().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
