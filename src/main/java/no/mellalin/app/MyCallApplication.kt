package no.mellalin.app

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import no.mellalin.app.admin.Environment
import no.mellalin.app.api.network.AmountAdapter
import no.mellalin.app.api.network.PhrasesForPageAdapter
import no.mellalin.app.api.network.PricesForCountryListAdapter
import no.mellalin.app.main.di.appModule
import no.mellalin.app.network.Network
import no.mellalin.app.network.NetworkConfiguration
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.ksp.generated.defaultModule
import timber.log.Timber

/**
 * Sets up what every screen relies on, in this order: the static context, logging, ObjectBox,
 * the network configuration, Koin and Firebase.
 */
class MyCallApplication : Application() {

    companion object {
        /**
         * Null until onCreate has run.
         */
        @JvmField
        var context: Context? = null

        fun getContext(): Context? = context

        fun applicationContext(): Context = context ?: throw IllegalStateException("MyCallApplication is not created yet")
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        if (BuildConfig.ENABLE_LOGGING) {
            Timber.plant(Timber.DebugTree())
        }

        ObjectBox.init(this)

        Network.configure(
            NetworkConfiguration(
                baseURL = Environment.apiUrl,
                authBaseURL = Environment.authApiUrl,
                clientId = "YOUR_CLIENT_ID",
                clientSecret = "YOUR_CLIENT_SECRET",
                channel = "ANDROID",
                appVersion = BuildConfig.VERSION_NAME,
                context = this,
                adapters = listOf(PricesForCountryListAdapter(), PhrasesForPageAdapter(), AmountAdapter()),
                logger = if (BuildConfig.ENABLE_LOGGING) HttpLoggingInterceptor.Logger { Timber.d(it) } else null,
                originHeader = Environment.apiUrl.removeSuffix("/")
            )
        )

        // The generated module goes first: appModule's definitions of the same view models
        // override it.
        startKoin {
            androidContext(this@MyCallApplication)
            modules(defaultModule, appModule)
        }

        // No google-services file is bundled, so the options fall back to placeholder values;
        // remote values come from R.xml.remote_config_defaults.
        FirebaseApp.initializeApp(this) ?: FirebaseApp.initializeApp(
            this,
            FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000")
                .setProjectId("mellalin-local")
                .setApiKey("A" + "0".repeat(38))
                .build()
        )
    }
}
