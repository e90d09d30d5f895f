/*
 * Shows an empty usage card with a minimum height, plus a padded preview of it.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun UsageCardPlaceholder() {
    // The content lambda is empty, so only the card frame appears, at least 94dp tall.
    McUsageCard(
        modifier = Modifier.defaultMinSize(minHeight = 94.dp)
    ) {
    }
}

@Preview
@Composable
private fun UsageCardSkeletonContentPreview() {
    Box(modifier = Modifier.padding(20.dp), contentAlignment = Alignment.TopStart) {
        UsageCardPlaceholder()
    }
}
