/*
 * Draws a top bar that reaches up under the status bar, with rounded bottom corners, a greeting
 * and a row of cards built from TopData. While loading, it shows placeholder versions of both
 * instead. UsageTopBar keeps no state and passes card clicks up through onEvent. Three previews
 * show the loading, prepaid and postpaid cases with the same sample data.
 */
package no.mellalin.app.main.usage.components.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.main.usage.components.TopData
import no.mellalin.app.main.usage.model.UsageClickEvent
import no.mellalin.app.ui.theme.Margin
import no.mellalin.app.ui.theme.mycallColor

@Composable
fun UsageTopBar(
    isLoading: Boolean,
    topData: TopData,
    onEvent: (UsageClickEvent) -> Unit = {}
) {
    // Adds the status bar height to the top padding so the greeting starts below the system bar.
    // For example, a 24dp status bar plus Margin.toolbarToContent.
    val top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Only the bottom corners are rounded, so the top stays flush with the screen edge.
    val shape: Shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 12.dp,
        bottomStart = 12.dp,
    )

    // The shadow comes before clip in the chain, so the clip applies only to what follows it.
    // Clipping before the background makes the fill follow the rounded corners.
    val modifier: Modifier = Modifier
        .mcShadow(shape = shape)
        .clip(shape)
        .background(mycallColor().lavenderLight)

    Box(
        modifier = modifier,
    ) {
        // Side padding is a fixed 16dp, and the bottom padding matches the margin added at the
        // top.
        Column(
            modifier = Modifier
                .clip(shape)
                .background(mycallColor().lavenderLight)
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = top + Margin.toolbarToContent,
                    end = 16.dp,
                    bottom = Margin.toolbarToContent
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // While loading, both children get null, so the real topData is not shown, but onEvent
            // is still passed to Cards.
            if (!isLoading) {
                // Top row: Greeting
                Greeting(topData.name)
                // Plans row: cards
                Cards(topData, onEvent)
            } else {
                // Top row: Greeting
                Greeting(null)
                // Plans row: cards
                Cards(null, onEvent)
            }
        }

    }
}

@Preview
@Composable
fun UsageTopViewLoadingPreview() {
    // The lavender backdrop and 40dp bottom padding make the rounded bottom edge visible in the
    // preview.
    Box(
        modifier = Modifier
            .background(
                mycallColor().lavender,
            )
            .padding(
                bottom = 40.dp
            ),
    ) {
        // Because isLoading is true, the TopData given here is not displayed.
        UsageTopBar(
            isLoading = true,
            topData = TopData(
                name = "John Doe",
                isPrepaid = true,
                balance = 200.0,
                currentUserProduct = null,
                usageList = emptyList()
            )
        )
    }
}

@Preview
@Composable
fun UsageTopViewPrepaidPreview() {
    UsageTopBar(
        isLoading = false,
        topData = TopData(
            name = "John Doe",
            isPrepaid = true,
            balance = 200.0,
            currentUserProduct = null,
            usageList = emptyList()
        )
    )
}

/**
 * Differs from the prepaid preview only in isPrepaid being false.
 */
@Preview
@Composable
fun UsageTopViewPostpaidPreview() {
    UsageTopBar(
        isLoading = false,
        topData = TopData(
            name = "John Doe",
            isPrepaid = false,
            balance = 200.0,
            currentUserProduct = null,
            usageList = emptyList()
        )
    )
}
