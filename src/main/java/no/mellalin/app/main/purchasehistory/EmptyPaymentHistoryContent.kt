/*
 * A white Surface that fills all available space and has no content inside, shown for an empty
 * payment history. The preview below renders it on its own.
 */
package no.mellalin.app.main.purchasehistory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import no.mellalin.app.ui.theme.mycallColor

@Composable
fun EmptyPaymentHistoryContent() {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = mycallColor().white
    ) {

    }
}

@Preview
@Composable
fun EmptyPaymentHistoryContent_Preview() {
    EmptyPaymentHistoryContent()
}
