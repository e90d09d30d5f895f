/*
 * Shows a pending subscription as a large blue title, read from a string resource, above the
 * shared sub-content for the given product, in a start-aligned column with 8dp between them. The
 * action callback is passed straight through to the sub-content.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun PendingSubscription(
    userProduct: UserProduct,
    onAction: (subtext: String, product: UserProduct) -> Unit = { _, _ -> }
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.pending_subscription_content),
            modifier = Modifier
                .padding(horizontal = 19.dp, vertical = 0.dp),
            color = mycallColor().blue,
            style = mycallTextStyle.titleLarge
        )
        // The callback reaches SubscriptionSubContent unchanged; this composable adds no handling
        // of its own.
        SubscriptionSubContent(userProduct, onAction)
    }
}


@Preview
@Composable
private fun Preview() {
    // Renders the composable with mockUserProduct on a lavender, 16dp-padded background for
    // design-time viewing only.
    Box(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        PendingSubscription(mockUserProduct)
    }
}
