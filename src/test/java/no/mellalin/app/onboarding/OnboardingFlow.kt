package no.mellalin.app.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import no.mellalin.app.Hosted
import no.mellalin.app.authentication.bankid.BankIDActivity
import no.mellalin.app.signin.SignInActivity
import no.mellalin.host.Screen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** What the onboarding tests share: opening the registration from the login card and acting on its screens and sheets. */
abstract class OnboardingFlow : Hosted() {
    lateinit var signIn: SignInActivity
    lateinit var onboarding: Activity

    /** Taps "Become a customer" on the login card and opens the onboarding it starts for a result. */
    fun register(): Intent {
        signIn = startSignIn()
        Screen.click(signIn, "Become a customer")
        val intent = awaitValue { shadowOf(signIn).nextStartedActivityForResult }!!.intent
        onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get().settled()
        return intent
    }

    /** In the summary's identification sheet: BankID, the BankID page (played by the stand-in), then Complete. */
    fun identifyWithBankIdInTheSheet() {
        tap("BankID on your phone")
        tap("Next")
        identifyWithBankId()
        tap("Complete")
    }

    /** The BankID screen the app opened: its page (played by the stand-in) identifies the person and returns to the app. */
    fun identifyWithBankId() {
        val request = awaitValue { shadowOf(onboarding).nextStartedActivityForResult }!!
        val controller = Robolectric.buildActivity(BankIDActivity::class.java, request.intent).setup()
        val bankId = controller.get()
        val page = awaitValue { shadowOf(bankId).nextStartedActivityForResult }!!.intent.data!!
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(identifyAt(page))))
        awaitValue { bankId.isFinishing.takeIf { it } }
        shadowOf(onboarding).receiveResult(request.intent, shadowOf(bankId).resultCode, shadowOf(bankId).resultIntent)
        settle()
    }

    /** The BankID page at the stand-in: the person identifies and it sends the browser back to the app's address. */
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

    private fun nodes(): List<SemanticsNode> = roots().flatMap { Screen.nodes(it) }

    /** Waits for [text] to show on the onboarding's screen. */
    fun shows(text: String): Boolean = awaitValue { Screen.hasText(onboarding, text).takeIf { it } } ?: false

    /** Whether [text] shows in the onboarding's windows, its sheets' too. */
    fun showsAnywhere(text: String): Boolean = nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }

    /** Whether the control that shows [text] is there but disabled. */
    fun disabled(text: String): Boolean = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }
        .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        .let { it.isNotEmpty() && it.all { c -> c.config.getOrNull(SemanticsProperties.Disabled) != null } }

    /** Taps the enabled control that shows [text] (a title with the same words is passed over), in any window. */
    fun tap(text: String) {
        fun action(n: SemanticsNode?): (() -> Boolean)? = generateSequence(n) { it.parent }
            .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null }?.config?.get(SemanticsActions.OnClick)?.action
        val click = awaitValue {
            nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }
                .firstNotNullOfOrNull { action(it) }
        } ?: error("no enabled \"$text\":\n" + Screen.dump(onboarding))
        click()
        settle()
    }

    /** Flips the n-th switch on the screen. */
    fun toggle(index: Int) {
        nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
