// Part of the host (not the app): starts one activity of the app under Robolectric, the app's host here, against
// the stand-in server; prints what the screen shows and writes a PNG of it. Started by Start.main.
package no.mellalin.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun launch() {
        AndroidKeyStoreProvider.install()
        Screen.pace()
        val target = System.getProperty("mellalin.start").orEmpty()
        val user = System.getProperty("mellalin.user").orEmpty()
        var signedIn: Intent? = null
        if (user.isNotEmpty()) {
            // Signs in through the login card as a person would; the screen it opens is shown unless another is given.
            val signIn = show(Intent().setClassName("no.mellalin.app", "no.mellalin.app.signin.SignInActivity"))
            Screen.click(signIn, "Log in")
            Screen.type(signIn, 0, user)
            Screen.click(signIn, "Log in with password")
            Screen.type(signIn, 0, System.getProperty("mellalin.password", "secret1"))
            Screen.click(signIn, "Log in")
            settle()
            signedIn = org.robolectric.Shadows.shadowOf(signIn).nextStartedActivity
        }
        val intent = when {
            target.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(target))
            target.isNotEmpty() -> Intent().setClassName("no.mellalin.app", target)
            else -> signedIn ?: Intent().setClassName("no.mellalin.app", "no.mellalin.app.signin.SignInActivity")
        }
        val activity = show(intent)
        println("== screen: ${activity.javaClass.name}")
        print(Screen.dump(activity))
        val png = File(System.getProperty("mellalin.png", "target/screen.png"))
        Screen.png(activity, png)
        println("== PNG written to ${png.absolutePath}")
    }

    private fun show(intent: Intent): Activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get().also { settle() }

    private fun settle() = repeat(40) { Screen.pump(5); Thread.sleep(50) }

    private fun activityClass(intent: Intent): Class<out Activity> {
        val name = intent.component?.className
            ?: org.robolectric.RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Class.forName(name) as Class<out Activity>
    }
}
