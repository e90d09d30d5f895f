/*
 * Wraps a screen's content in the app theme and a full-size Scaffold. It shows a centred progress
 * spinner in place of the content while loading and shows an error string as a snackbar.
 * MycallLoadingContainer supplies the theme, background colour and snackbar host, then hands off
 * to LoadingContainer. LoadingContainer animates between LoadingSpinner and the caller's content
 * whenever isLoading changes.
 */
package no.mellalin.app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.dna.theme.MycallTheme

@Composable
fun MycallLoadingContainer(
    isLoading: Boolean = false,
    onError: String? = null,
    content: @Composable () -> Unit,
) {
    // remember keeps one host state across recompositions, so a snackbar already on screen is not
    // lost when the caller recomposes with new arguments.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    MycallTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHostState,
                    snackbar = { snackbarData -> Snackbar(snackbarData) },
                )
            },
            containerColor = mycallColor().lavender,
            content = {
                // Show the error message, if any, in the snackbar
                if (onError != null) {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in an
                    // effect keyed on the message, which is cancelled when this leaves composition.
                    LaunchedEffect(onError) {
                        // A different onError value restarts the effect, cancelling the current
                        // snackbar and showing the new text; recomposing with the same text does
                        // not show it again.
                        snackbarHostState.showSnackbar(onError)
                    }
                }

                LoadingContainer(isLoading = isLoading) {
                    content()
                }
            },
        )
    }
}

@Composable
fun LoadingContainer(
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // When isLoading flips, the old branch animates out while the new one animates in; the
        // lambda's loading is the state of whichever branch is being drawn.
        AnimatedContent(
            targetState = isLoading,
            label = "loadingAnimatedContent",
        ) { loading ->
            if (loading) {
                LoadingSpinner(isLoading = isLoading)
            } else {
                content()
            }
        }
    }
}

@Composable
fun LoadingSpinner(isLoading: Boolean) {
    // When false, nothing is emitted.
    if (isLoading) {
        // fillMaxSize lets the indicator centre in the whole available area, and zIndex 2f draws
        // it above siblings in the same parent.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(2f),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                color = mycallColor().blue,
            )
        }
    }
}
