/*
 * Builds the detail card for one Usage: a title, a middle section chosen by the kind of counter,
 * and a bottom rollover and days-left section. UsageDetailsCardContent puts these three parts in
 * order inside a white McUsageCard, and the bottom part is left out for the "SALDO" counter. The
 * middle part picks an unlimited view, a balance view, or a progress view that wraps the single
 * usage in a UsageGrouped. The preview functions render each part with mock GPRS usages in light
 * and dark themes.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.usage.model.UsageGrouped
import no.mellalin.app.main.usage.model.nextWeek
import no.mellalin.app.models.Usage
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun UsageDetailsCardContent(usage: Usage) {
    val mcTheme = mycallColor()
    McUsageCard(
        modifier = Modifier.defaultMinSize(minHeight = 94.dp),
        color = mcTheme.white
    ) {
        // Empty padding is passed to the middle content here, while the middle-content preview
        // passes 8dp.
        val usageCardPadding = PaddingValues()

        UsageDetailCardTopContent(usage)

        UsageDetailCardMiddleContent(usageCardPadding, usage)

        // The "SALDO" check must match the one in UsageDetailCardMiddleContent, so a balance card
        // shows neither rollover nor days-left rows.
        if (usage.counterName != "SALDO") {
            UsageDetailCardContentBottom(usage)
        }
    }
}

/**
 * Displays the card title, derived from the usage counter.
 */
@Composable
fun UsageDetailCardTopContent(usage: Usage) {
    Text(
        text = usage.toUsageCardTitle(),
        style = mycallTextStyle.titleLarge,
        color = mycallColor().textBlack
    )
}

/**
 * Reads LocalContext, so it can only run during composition; each branch passes the same context
 * and receiver to setTitleFromCounter.
 */
@Composable
fun Usage.toUsageCardTitle(): String = when {
    isUnlimited -> setTitleFromCounter(LocalContext.current, this)
    counterName == "SALDO" -> setTitleFromCounter(LocalContext.current, this)
    else -> setTitleFromCounter(LocalContext.current, this)
}

@Composable
fun UsageDetailCardMiddleContent(paddingValues: PaddingValues, usage: Usage) {
    // Branch order decides the view: isUnlimited is checked first, so an unlimited usage shows
    // UnlimitedView even when its counterName is "SALDO".
    when {
        usage.isUnlimited -> UnlimitedView(paddingValues)
        usage.counterName == "SALDO" -> BalanceView(paddingValues, usage.amountRemaining)
        else -> {
            // A one-element UsageGrouped lets counterText, the unit text and ProgressContent use
            // the grouped formatting for a single counter.
            val usageGrouped = UsageGrouped(listOf(usage))
            val textCounterTitle = usageGrouped.counterText(LocalContext.current)
            val unitText = usageGrouped.unit.prettyText(LocalContext.current)
            ProgressContent(
                modifier = Modifier.padding(paddingValues),
                remainingText = "$textCounterTitle $unitText ${stringResource(R.string.card_content_usagecard_left)}",
                usageGrouped = usageGrouped,
            )
        }
    }
}

/**
 * Declared on ColumnScope, so callers must place it inside a Column, as the bottom-content preview
 * does.
 */
@Composable
fun ColumnScope.UsageDetailCardContentBottom(usage: Usage) {
    // Zero or negative rollover skips RolloverInfo, but DaysLeftAndRollover is still shown with
    // that amount.
    if (usage.amountRollover > 0) {
        RolloverInfo(usage.amountRollover, usage.counterUnit)
    }
    DaysLeftAndRollover(
        usage.minutesUntilExpiry,
        usage.amountRollover,
        usage.counterUnit
    )
}

@PreviewLightDark
@Composable
fun UsageDetailCardWithoutRolloverPreview() {
    UsageDetailsCardContent(Usage.createMockUsage("GPRS", "GPRSRO_GLK", "GB", 3.0, 2.0, 0.0))
}

@PreviewLightDark
@Composable
fun UsageDetailCardWithRolloverPreview() {
    UsageDetailsCardContent(
        Usage.createMockUsage("GPRS", "GPRSRO_DTP", "GB", 11.0, 10.0, 0.1, expiresAt = nextWeek())
    )
}

@PreviewLightDark
@Composable
fun UsageDetailCardTopContentPreview() {
    UsageDetailCardTopContent(Usage.createMockUsage("GPRS", "GPRSRO_GLK", "GB", 3.0, 2.0, 2.0))
}

@PreviewLightDark
@Composable
fun UsageDetailCardMiddleContentPreview() {
    UsageDetailCardMiddleContent(
        PaddingValues(8.dp),
        Usage.createMockUsage("GPRS", "GPRSRO_GLK", "GB", 3.0, 2.0, 2.0)
    )
}

@PreviewLightDark
@Composable
fun UsageDetailCardContentBottomPreview() {
    val usage = Usage.createMockUsage("GPRS", "GPRSRO_GLK", "GB", 3.0, 2.0, 2.0)
    // The Column supplies the ColumnScope that UsageDetailCardContentBottom needs.
    Column(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        UsageDetailCardContentBottom(usage)
    }
}
