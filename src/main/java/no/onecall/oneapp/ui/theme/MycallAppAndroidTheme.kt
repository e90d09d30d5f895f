package no.onecall.oneapp.ui.theme

import androidx.compose.runtime.Composable

import no.mellalin.dna.theme.MycallTheme

/**
 * Theme of the app's own Compose screens: the Mycall design system theme, following the system
 * dark mode setting.
 */
@Composable
fun MycallAppAndroidTheme(
    content: @Composable () -> Unit,
) {
    MycallTheme(content = content)
}
