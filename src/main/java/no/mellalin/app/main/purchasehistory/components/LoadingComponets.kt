/*
 * Loading indicators for Compose: a captioned spinner, and a container that hides its content and
 * shows a centered spinner while loading is true. The caller's modifier reaches only the spinner
 * box, never the content.
 */
package no.mellalin.app.main.purchasehistory.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun CircularLoadingComponent(text: String? = "") {
    // A null caption still emits a blank Text.
    Text(
        text = text ?: "",
        modifier = Modifier.padding(8.dp)
    )

    CircularProgressIndicator(
        color = mycallColor().blue
    )
}

@Composable
fun LoadingContainer(
    loading: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box {
        if (!loading) {
            content()
        }
        // Emits nothing when not loading.
        LoadingSpinner(loading = loading, modifier = modifier)
    }
}

@Composable
fun LoadingSpinner(loading: Boolean, modifier: Modifier) {
    if (loading) {
        // zIndex 2 draws this box above the parent Box's other children.
        Box(modifier = modifier.zIndex(2f), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                color = mycallColor().blue
            )
        }
    }
}
