/*
 * Renders a usage card for one UsageGrouped: a title, the middle content and, for non-balance
 * counters, the days left and rollover of the usage that expires first. The title defaults to
 * toUsageCardTopContentTitle, which must be composable because it reads LocalContext. Tapping the
 * card sends ShowUsageDetails, carrying the showDetails flag and the group, to the caller's
 * handler.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.usage.model.ShowUsageDetails
import no.mellalin.app.main.usage.model.UsageClickEvent
import no.mellalin.app.main.usage.model.UsageGrouped
import no.mellalin.app.main.usage.model.nextWeek
import no.mellalin.app.models.Usage
import no.mellalin.app.preview.PreviewSupportedLanguages
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * The default title is computed during composition from the same group; pass title to override it.
 * For non-balance counters usageList must be non-empty, since first() throws on an empty list.
 */
@Composable
fun UsageCardContent(
    usageGrouped: UsageGrouped,
    showDetails: Boolean,
    title: String = usageGrouped.toUsageCardTopContentTitle(),
    onUsageClick: (UsageClickEvent) -> Unit = {},
) {
    McUsageCard(
        onClick = { onUsageClick(ShowUsageDetails(showDetails, usageGrouped)) }
    ) {
        Text(
            text = title,
            color = mycallColor().blue,
            style = mycallTextStyle.titleLarge,
        )
        CardMiddleContent(usageGrouped = usageGrouped)
        // Balance counters, recognised by counterText equal to "SALDO", show no days-left or
        // rollover row.
        if (usageGrouped.counterText(LocalContext.current) != "SALDO") {
            // Shows the expiry of the usage that expires first
            usageGrouped.usageList.sortedBy { it.expires }.first().run {
                DaysLeftAndRollover(
                    daysRemaining = minutesUntilExpiry,
                    rollover = amountRollover,
                    counterUnit = counterUnit
                )
            }
        }
    }
}

@PreviewSupportedLanguages
@Composable
private fun UsageCardContentPreview() {
    val usageList = listOf(
        Usage.createMockUsage(
            category = "GPRS",
            name = "GPRSRO_DTP",
            unit = "GB",
            total = 11.0,
            used = 10.0,
            rollover = 0.0,
            1,
        ),
        Usage.createMockUsage(
            category = "GPRS",
            name = "GPRSRO_DTP",
            unit = "GB",
            total = 11.0,
            used = 10.0,
            rollover = 0.1,
            expiresAt = nextWeek()
        )
    )

    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each mock usage is grouped on its own, so the preview shows one card per usage: one with
        // no rollover and one with 0.1 rollover that expires next week.
        usageList.forEach { usage ->
            UsageCardContent(
                usageGrouped = UsageGrouped.toUsageGrouped(listOf(usage)).first(),
                showDetails = true,
            )
        }
    }
}

@Composable
fun UsageGrouped.toUsageCardTopContentTitle(): String {
    val title: String
    if (unlimited) {
        val categoryTitle = setPageTitleBasedOnCounterCategory(category)
        // An empty list of included countries becomes null and is dropped by listOfNotNull, so the
        // title is just the category title; with entries A and B it becomes the category title, a
        // line break, then "A + B".
        val internationalMinutes =
            includedCountriesInternationalMinutes(LocalContext.current).joinToString(" + ")
        title = listOfNotNull(categoryTitle,
            internationalMinutes.ifEmpty { null }).joinToString(" \n")
    } else {
        // Balance counters get their own title
        val kr = counterText(LocalContext.current)
        val balanceText = "SALDO"
        if (kr == balanceText) {
            title = setPageTitleBasedOnBalance(counterText(LocalContext.current))
        } else {
            title = setPageTitleBasedOnCounterCategory(category)
        }
    }
    return title
}
