package no.mellalin.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import no.mellalin.app.signin.SignInActivity
import no.mellalin.app.api.Queue
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.api.cache.CacheService
import no.mellalin.app.storage.Storage
import no.mellalin.host.AndroidKeyStoreProvider
import no.mellalin.host.Screen
import no.mellalin.stub.server.StubServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.android.controller.ActivityController

/** The stand-in server, one per test run, on a free loopback port that the app's Environment setting points at. */
object TestServer {
    val server: StubServer by lazy { StubServer.start(0).also { System.setProperty("mellalin.server", it.url()) } }
}

/**
 * Base of the tests that run the app under Robolectric against the stand-in server. Compose keeps its main-thread
 * dispatcher in statics that Robolectric's reset between tests leaves stuck, so each class holds one test that
 * drives the screens, and every class runs in a JVM of its own (surefire reuseForks=false).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
abstract class Hosted {
    val server get() = TestServer.server

    companion object {
        /** Before the Application starts, so that its Network configuration points at the server. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.server
        }
    }

    @Before
    fun host() {
        AndroidKeyStoreProvider.install()
        Screen.pace()
    }

    @After
    fun closeApp() {
        try {
            // The app keeps its session in objects that outlive one test: sign out as MyCallLogoutHandler does.
            Storage.clearAllData()
            CacheService.clearAll()
            Queue.clear()
            StorageSyncV2.resetService()
            settle(10)
        } finally {
            stopKoin()
            runCatching { ObjectBox.boxStore.close() }
        }
    }

    /** The launcher, settled on its login card. */
    fun startSignIn(): SignInActivity = Robolectric.buildActivity(SignInActivity::class.java).setup().get().settled()

    /** Types the number on the login card and goes to the choice of password or one-time code. */
    fun enterNumber(activity: Activity, number: String) {
        Screen.click(activity, "Log in")
        Screen.type(activity, 0, number)
    }

    /** Signs in through the login card with a password; the intent of the screen it opens, if any. */
    fun signIn(activity: Activity, number: String, password: String = "secret1"): Intent? {
        enterNumber(activity, number)
        Screen.click(activity, "Log in with password")
        Screen.type(activity, 0, password)
        Screen.click(activity, "Log in")
        return started(activity)
    }

    /** The next activity that [activity] starts, waited for. */
    fun started(activity: Activity): Intent? = awaitValue { shadowOf(activity).nextStartedActivity }

    /** The activities that open [link] when a browser hands it on (VIEW, BROWSABLE), by class name. */
    fun handlers(link: Intent): List<String> = RuntimeEnvironment.getApplication().packageManager
        .queryIntentActivities(Intent(link).addCategory(Intent.CATEGORY_BROWSABLE), 0).map { it.activityInfo.name }

    /** Lets the main looper and the app's background calls to the server settle. */
    fun settle(rounds: Int = 30) = repeat(rounds) { Screen.pump(); Thread.sleep(20) }

    fun <T : Activity> T.settled(): T = also { settle() }

    /**
     * Brings the activity back as Android does after the screen turned or the process ended while it was away: stops
     * and destroys it, then sets up a new one of its class from its saved state, and settles.
     */
    fun <T : Activity> ActivityController<T>.restored(): T {
        val state = Bundle()
        pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(get().javaClass, get().intent).setup(state).get().settled()
    }

    /** Lets the app work until [what] gives a value, for up to thirty seconds; null if it never does. */
    fun <T> awaitValue(what: () -> T?): T? {
        repeat(600) {
            Screen.pump()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
