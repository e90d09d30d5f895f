/*
 * Immutable screen state for the Ixsafen flow: two ids, an SDK token, capture steps and optional
 * document types.
 */
package no.mellalin.app.authentication.ixsafen

import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import no.mellalin.app.models.IxsafenDocumentTypes

data class IxsafenViewState(
    val authId: String = "",
    val transactionId: String = "",
    val steps: List<FlowStep> = emptyList(),
    val documentTypes: IxsafenDocumentTypes? = null,
    val sdkToken: String = "",
)
