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
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun launch() {
        AndroidKeyStoreProvider.install()
        val target = System.getProperty("mellalin.start").orEmpty()
        val intent = when {
            target.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(target))
            else -> Intent().setClassName("no.mellalin.app", target.ifEmpty { "no.mellalin.app.signin.SignInActivity" })
        }
        val activity: Activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        println("== screen: ${activity.javaClass.name}")
        print(Screen.dump(activity))
        val png = File(System.getProperty("mellalin.png", "target/screen.png"))
        Screen.png(activity, png)
        println("== PNG written to ${png.absolutePath}")
    }

    private fun activityClass(intent: Intent): Class<out Activity> {
        val name = intent.component?.className
            ?: org.robolectric.RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Class.forName(name) as Class<out Activity>
    }
}
