/*
 * Runs the Ixsafen capture flow once its inputs arrive from IxsafenViewModel, and turns the view
 * model's outcome into this activity's result. onCreate builds the SDK client, asks for an auth id
 * only on a fresh start, and starts two collectors. One watches viewState and launches the SDK
 * once a token, steps and document types are all present. The other waits for a view effect, packs
 * it into a JSON AuthStatusResult and finishes. onActivityResult passes the SDK's answer to the
 * view model, which then emits that effect, and isIxsafenActivityRunning keeps the flow from being
 * started again while it is open, even after recreation.
 */
package no.mellalin.app.authentication.ixsafen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.upload.Captures
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import no.mellalin.app.models.IxsafenDocumentTypes
import no.mellalin.app.models.authentication.AuthStatusResult
import no.mellalin.app.utils.extensions.getSelectableTypes
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intent extra key under which the caller reads the JSON-encoded AuthStatusResult.
 */
const val IXSAFEN_RESULT = "IXSAFEN_RESULT"
private const val STATE_FLOW_RUNNING = "STATE_FLOW_RUNNING"
/**
 * Hosts the Ixsafen SDK flow and returns its outcome to the caller as an AuthStatusResult
 * serialized to JSON under IXSAFEN_RESULT.
 */
class IxsafenActivity : AppCompatActivity() {
    private val viewModel: IxsafenViewModel by viewModel()
    private lateinit var client: Ixsafen
    /**
     * True from startFlow until a view effect finishes the activity; observeSdkInfo checks it so
     * that a later viewState emission, or a restart after recreation, does not open the SDK a
     * second time.
     */
    internal var isIxsafenActivityRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        client = IxsafenFactory.create(this).client

        // Only a fresh start requests an auth id; after recreation the saved flag is restored
        // instead, so an SDK screen already on top is not launched again.
        if (savedInstanceState == null) {
            viewModel.getAuthId()
        } else {
            isIxsafenActivityRunning = savedInstanceState.getBoolean(STATE_FLOW_RUNNING, false)
        }

        observeSdkInfo()
        observeViewEffects()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FLOW_RUNNING, isIxsafenActivityRunning)
    }

    fun startFlow(
        flowSteps: Array<FlowStep>,
        sdkToken: String,
        documentTypes: IxsafenDocumentTypes
    ) {
        val ixsafenConfig = IxsafenConfig
            .builder(this)
            .withSDKToken(sdkToken)
            .withAllowedDocumentTypes(documentTypes.getSelectableTypes())
            .withCustomFlow(flowSteps)
            .build()

        // Set before launching so the viewState collector skips later emissions while the SDK
        // screen is open.
        isIxsafenActivityRunning = true
        client.startActivityForResult(this, 1, ixsafenConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each of the three SDK outcomes is forwarded to the view model; the activity's result is
        // produced later through viewEffects, not here.
        client.handleActivityResult(resultCode, data, object: Ixsafen.IxsafenResultListener {
            override fun userCompleted(captures: Captures) {
                viewModel.continueIxsafen()
            }

            override fun onError(exception: IxsafenException) {
                viewModel.sendGenericAuthenticationError()
            }

            override fun userExited(exitCode: ExitCode) {
                viewModel.sendUserExited()
            }
        })
    }

    private fun observeViewEffects() {
        lifecycleScope.launch {
            viewModel.viewEffects.collect {
                // All four cases carry the current authId; failures carry the effect's message,
                // Aborted sets the last argument to true, and only Success includes
                // viewModel.authStatus.
                val data = when (it) {
                    is IxsafenViewEffects.FailureGeneric -> AuthStatusResult(
                        viewModel.viewState.authId,
                        null,
                        it.message,
                        false,
                    )
                    is IxsafenViewEffects.Failure -> AuthStatusResult(
                        viewModel.viewState.authId,
                        null,
                        it.message,
                        false,
                    )
                    is IxsafenViewEffects.Aborted -> AuthStatusResult(
                        viewModel.viewState.authId,
                        null,
                        null,
                        true,
                    )
                    is IxsafenViewEffects.Success -> AuthStatusResult(
                        viewModel.viewState.authId,
                        viewModel.authStatus,
                        null,
                        false,
                    )
                }
                val intent = Intent()
                intent.putExtra(IXSAFEN_RESULT, Json.encodeToString(data))
                // Cleared before finishing; the caller receives result code 200 with the JSON
                // extra.
                isIxsafenActivityRunning = false
                setResult(200, intent)
                finish()
            }
        }
    }

    private fun observeSdkInfo() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, so the SDK is never
            // launched from a stopped activity; snapshotFlow turns the Compose-state viewState
            // into a flow.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                snapshotFlow { viewModel.viewState }.collect {
                    // All three inputs must be present; for example, a token with an empty step
                    // list waits for a later state.
                    if (it.sdkToken.isNotEmpty() && it.steps.isNotEmpty() &&
                        it.documentTypes != null && !isIxsafenActivityRunning
                    ) {
                        startFlow(it.steps.toTypedArray(), it.sdkToken, it.documentTypes)
                    }
                }
            }
        }
    }
}
