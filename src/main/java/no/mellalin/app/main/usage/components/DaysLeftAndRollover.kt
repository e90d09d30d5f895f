/*
 * Lays out one full-width row with remaining-days text at the start and a rollover label at the
 * end, each shown only when its input allows.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.utils.DateUtil

@Composable
fun DaysLeftAndRollover(daysRemaining: Int?, rollover: Double, counterUnit: String) {
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement =  Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Days remaining

        daysRemaining?.let {
            // A null daysRemaining skips this view entirely; DateUtil.formatAsUnitLeft produces
            // the displayed text.
            DaysRemainingView(text = DateUtil.formatAsUnitLeft(it))
        }

        // Pushes the rollover label to the end of the row
        Spacer(
            modifier = Modifier.weight(1f)

        )
        // Rollover

        if (rollover > 0.0) {
            // Shown only for a positive rollover, so zero hides it. The weighted spacer stays in
            // the row even without the days view, which keeps this label right-aligned.
            RolloverLabel(rollover, counterUnit)
        }
    }
}

@Preview
@Composable
fun PreviewCardBottomContent(){
    // With 60 days and a rollover of 0.1, both parts of the row render.
    DaysLeftAndRollover(daysRemaining = 60, rollover = 0.1, "GB")
}
