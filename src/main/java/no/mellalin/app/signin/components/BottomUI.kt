/*
 * Stacks a horizontally centered column with a terms button, which fades in and out according to
 * hidden, above a version component that is shown whatever hidden is.
 */
package no.mellalin.app.signin.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import no.mellalin.app.storage.version.VersionComponent

@Composable
fun BottomUI(
    hidden: Boolean,
    openTerms: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Fade-in starts from 30% opacity rather than zero, so the button appears partly visible
        // at once; once the fade-out finishes, the button leaves the layout.
        AnimatedVisibility(
            visible = !hidden,
            enter = fadeIn(initialAlpha = 0.3f),
            exit = fadeOut()
        ) {
            // A transparent container colour draws the button without a filled background, leaving
            // only its label.
            Button(
                onClick = { openTerms() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                )
            ) {
                Text(text = "Vis villkor")
            }
        }
        VersionComponent()
    }
}

/**
 * Shows the visible state, with a no-op terms callback.
 */
@Preview
@Composable
fun BottomUIPreview() {
    BottomUI(
        hidden = false,
        openTerms = {}
    )
}
