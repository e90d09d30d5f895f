/*
 * Runs a BankID sign-in in a Custom Tab and returns the outcome as a JSON-encoded
 * AuthStatusResult. onCreate builds the view model from the URL type in the intent, and the view
 * model's bankIDUrl state then opens the tab. The tab's return reaches the view model through the
 * launcher callback. A redirect intent reaches it through onNewIntent. Whichever view effect comes
 * first becomes the activity result, and the activity then finishes.
 */
package no.mellalin.app.authentication.bankid

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import no.mellalin.app.models.authentication.AuthStatusResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Intent extra key for the BankIDAuthURL.Type; onCreate reads it as a Serializable.
 */
const val BANKID_URL_TYPE_EXTRA = "bankid_url_type"
/**
 * Result extra key holding the JSON-encoded AuthStatusResult.
 */
const val BANKID_RESULT = "BANKID_RESULT"

class BankIDActivity : AppCompatActivity() {
    /**
     * Registered as a field initializer so it exists before the activity starts; closing the tab
     * makes the view model check whether login is still in progress.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { viewModel.checkLogInProgress() }

    private lateinit var viewModel: BankIDViewModel

    /** URL whose tab was already opened before the activity was recreated. */
    private var openedBankIDUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type =
            intent.run {
                // The typed getSerializableExtra exists only from Android 13, so older versions
                // use the deprecated call with a safe cast; a missing or wrong extra gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializableExtra(BANKID_URL_TYPE_EXTRA, BankIDAuthURL.Type::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializableExtra(BANKID_URL_TYPE_EXTRA) as? BankIDAuthURL.Type
                }
            }

        viewModel = getViewModel { parametersOf(type) }

        // Only a fresh start requests an auth id; after recreation the retained view model's URL
        // is remembered so its tab is not opened twice.
        if (savedInstanceState == null) {
            viewModel.getAuthId()
        } else {
            openedBankIDUrl = viewModel.viewState.bankIDUrl
        }

        observeViewEffects()
        observeBankIDURL()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The incoming URI's host is checked against the redirect path and its "auth-status"
        // query is the error status. Either may be null.
        val eventAuth = intent.data?.host
        val status = intent.data?.getQueryParameter("auth-status")

        // A missing host becomes an empty string, while a missing status stays null.
        viewModel.getAuthStatus(host = eventAuth.orEmpty(), errorQuery = status)
    }

    private fun observeViewEffects() {
        lifecycleScope.launch {
            viewModel.viewEffects.collect {
                // Each result carries the current authId: an abort sets userExited, success copies
                // the state's status and a generic failure carries its Int message.
                val result =
                    when (it) {
                        is BankIDViewEffects.BankIDLoginAborted ->
                            AuthStatusResult(
                                authId = viewModel.viewState.authId,
                                userExited = true,
                            )

                        BankIDViewEffects.SignInSuccess ->
                            AuthStatusResult(
                                authId = viewModel.viewState.authId,
                                status = viewModel.viewState.status,
                            )

                        is BankIDViewEffects.BankIDLoginFailedGeneric ->
                            AuthStatusResult(
                                authId = viewModel.viewState.authId,
                                error = it.message,
                            )
                    }

                // The outcome travels in the JSON extra; the code 200 is not RESULT_OK.
                setResult(
                    200,
                    Intent().apply {
                        putExtra(BANKID_RESULT, Json.encodeToString(result))
                    }
                )

                finish()
            }
        }
    }

    private fun observeBankIDURL() {
        lifecycleScope.launch {
            // snapshotFlow re-reads the Compose state and emits each time bankIDUrl changes.
            snapshotFlow { viewModel.viewState.bankIDUrl }
                .collect {
                    // Null means no URL yet, and the URL opened before recreation is skipped.
                    if (it == null || it == openedBankIDUrl) return@collect

                    // The query carries the access token, so it is left out of the log
                    Timber.e("BankID URL: ${Uri.parse(it).buildUpon().clearQuery().build()}")

                    // Starting the tab through launcher ties its return to checkLogInProgress.
                    CustomTabsIntent.Builder()
                        .build()
                        .intent
                        .apply { data = Uri.parse(it) }
                        .also(launcher::launch)
                }
        }
    }
}
