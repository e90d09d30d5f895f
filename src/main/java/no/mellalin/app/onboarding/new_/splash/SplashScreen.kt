/*
 * Draws a full-size brand-blue splash box with a centered animated logo that fades in or out as
 * the state's loading flag changes. The public entry builds a default state and passes it to the
 * internal content, which the preview also renders inside the theme.
 */
package no.mellalin.app.onboarding.new_.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import no.mellalin.app.onboarding.splash.SplashViewState
import no.mellalin.dna.components.molecules.painter.mycallAnimatedLogo
import no.mellalin.dna.theme.MycallTheme

@Composable
fun SplashScreen(
    onNavigateToHome: () -> Unit,
    onNavigateToSignIn: () -> Unit,
) {
    // The content shown depends only on this default-constructed state.
    SplashScreenContent(state = SplashViewState())
}

@Composable
internal fun SplashScreenContent(state: SplashViewState) {
    Box(
        modifier = Modifier
            .background(MycallTheme.colors.brandBlue)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The logo appears and disappears with an animation rather than instantly, while the
        // background stays.
        AnimatedVisibility(visible = state.loading) {
            // Bottom padding on a centered element raises the logo by half the xl spacing.
            Image(
                painter = mycallAnimatedLogo(true),
                contentDescription = null,
                modifier = Modifier.padding(bottom = MycallTheme.spacing.xl),
            )
        }
    }
}

@Preview
@Composable
private fun PreviewSplashScreen() {
    MycallTheme {
        // Passes true as the state's first constructor argument, unlike the default state used by
        // SplashScreen.
        SplashScreenContent(state = SplashViewState(true))
    }
}
