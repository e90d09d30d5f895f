package no.mellalin.app.authentication.bottomsheet

import androidx.compose.runtime.Composable

import no.mellalin.app.onboarding.identification.IdentificationContentViewState

@PreviewDark
@Composable
fun IdentificationVerificationPreview() {

    MyCallThemedPreview {
        // Both flags are true, so the preview renders with continue enabled.
        val viewState = IdentificationContentViewState(
            isContinueEnabled = true,
            tosIdentified = true
        )

        // The no-op onAccept means tapping does nothing here.
        IdentificationVerificationBottomSheetContent(
            viewState = viewState,
            onAccept = {}
        )
    }
}
