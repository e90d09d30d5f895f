/*
 * Renders one usage record as a card whose sections depend on its counter name. StandAloneCard
 * wraps everything in McUsageCard and always draws the middle section. The top and bottom sections
 * are skipped when counterName equals "SALDO", so such a card shows only the middle part.
 */
package no.mellalin.app.main.usage.usagedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.usage.components.McUsageCard
import no.mellalin.app.main.usage.components.UsageDetailCardContentBottom
import no.mellalin.app.main.usage.components.UsageDetailCardMiddleContent
import no.mellalin.app.main.usage.components.UsageDetailCardTopContent
import no.mellalin.app.main.usage.model.usageMock
import no.mellalin.app.main.usage.model.usagePrepaidMock
import no.mellalin.app.main.usage.model.usageUnlimitedMock
import no.mellalin.app.models.Usage

@Composable
fun StandAloneCard(usage: Usage) {
    McUsageCard {
        // This is an exact, case-sensitive match, so a counter named "saldo" would still get the
        // top and bottom sections.
        if (usage.counterName != "SALDO") {
            UsageDetailCardTopContent(
                usage = usage,
            )
        }

        // It is given empty PaddingValues, which is zero on every side.
        UsageDetailCardMiddleContent(
            PaddingValues(),
            usage,
        )

        if (usage.counterName != "SALDO") {
            UsageDetailCardContentBottom(
                usage = usage,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ){
        // The three named mocks are stacked 16dp apart for comparison, and first() throws if
        // usageMock returns an empty list.
        StandAloneCard(usage = usageMock().first())
        StandAloneCard(usage = usagePrepaidMock())
        StandAloneCard(usage = usageUnlimitedMock())

    }

}
