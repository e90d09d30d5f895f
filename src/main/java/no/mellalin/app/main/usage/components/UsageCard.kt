/*
 * Picks the middle section of a usage card for one UsageGrouped: an unlimited view, a balance view
 * showing the remaining amount, or a progress display with a text label. Two previews render it
 * from mock data.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import no.mellalin.app.R
import no.mellalin.app.main.usage.model.UsageGrouped
import no.mellalin.app.main.usage.model.usageGroupedMock
import no.mellalin.app.models.Usage

@Composable
fun CardMiddleContent(values: PaddingValues = PaddingValues(), usageGrouped: UsageGrouped) {
    // The unlimited check runs first, so unlimited groups never reach the counter-text comparison
    // below.
    if (usageGrouped.unlimited) {
        UnlimitedView(values)
    } else {
        val context = LocalContext.current
        // Only an exact, case-sensitive match on the counter text selects the balance view; any
        // other text falls through to progress.
        if (usageGrouped.counterText(context) == "SALDO") {
            BalanceView(values, usageGrouped.amountRemaining)
        } else {
            // The label joins counter text, unit text and the "left" string with single spaces;
            // counterText is evaluated a second time here.
            ProgressContent(
                remainingText = usageGrouped.counterText(context) + " " + usageGrouped.unit.prettyText(context) + " " + stringResource(R.string.card_content_usagecard_left),
                usageGrouped = usageGrouped
            )
        }
    }
}

@Preview("Card Middle Content")
@Composable
fun PreviewCardMiddleContent() {
    CardMiddleContent(usageGrouped = usageGroupedMock().first())
}

@Preview("Card Middle Content Unlimited")
@Composable
fun PreviewCardMiddleContentUnlimited() {
    // Builds the group from one mock usage passing unlimited = 1 and shows the first resulting
    // group.
    CardMiddleContent(
        usageGrouped = UsageGrouped.toUsageGrouped(
            usages = listOf(
                Usage.createMockUsage(
                    category = "GPRS",
                    name = "GPRSRO_DTP",
                    unit = "GB",
                    total = 11.0,
                    used = 10.0,
                    rollover = 0.1,
                    unlimited = 1
                )
            )
        ).first(),
    )
}
