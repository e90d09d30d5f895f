/*
 * Shows an onboarding summary as a full-width card with a top group of rows, a divider, a bottom
 * group of rows, and an underlined download text at the end. Each SummaryLineModel becomes one
 * InfoRow. The card holds no state: the caller passes both lists and the click callback, and any
 * change to them recomposes the card.
 */
package no.mellalin.app.onboarding.summary.summarycard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.dna.components.molecules.info.InfoRow
import no.mellalin.dna.compose.PreviewDevices
import no.mellalin.dna.compose.mycallShadow
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * Fills both groups with the fixed sample lists from the SummaryLineModel companion extensions, so
 * the preview needs no onboarding state.
 */
@PreviewDevices
@Composable
private fun SummaryCardPreview() {
    MycallTheme {
        SummaryCard(
            summaryLinesTop = SummaryLineModel.mockTopList(),
            summaryLinesBottom = SummaryLineModel.mockBottomList(),
            onDownloadPDF = {},
        )
    }
}

@Composable
fun SummaryCard(
    summaryLinesTop: List<SummaryLineModel>,
    summaryLinesBottom: List<SummaryLineModel>,
    onDownloadPDF: () -> Unit,
) {
    // The top padding is placed before mycallShadow in the modifier chain, so the gap stays
    // outside the area the shadow modifier receives.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = SpacingTokens.md)
            .mycallShadow(),
        colors = CardDefaults.cardColors(containerColor = MycallTheme.colors.neutralWhite)
    ) {
        // spacedBy puts an md gap between every child, including the divider and the download
        // text.
        Column(
            modifier = Modifier.padding(SpacingTokens.lg),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.md)
        ) {
            // Each row's label and optional description are McString values rendered here, and a
            // null description gives a null note. The price is shown after the label and
            // additionalValue after the value.
            for (line in summaryLinesTop) {
                InfoRow(
                    label = line.label.render(),
                    value = line.value,
                    labelSuffix = line.price,
                    valueSuffix = line.additionalValue,
                    note = line.description?.render()
                )
            }
            // The divider is drawn even when one or both lists are empty.
            Divider(
                color = MycallTheme.colors.supportingLavender,
                thickness = 1.dp
            )
            // Uses the same field mapping as the top loop, so a change to one loop must be made in
            // both for the rows to stay alike.
            for (line in summaryLinesBottom) {
                InfoRow(
                    label = line.label.render(),
                    value = line.value,
                    labelSuffix = line.price,
                    valueSuffix = line.additionalValue,
                    note = line.description?.render()
                )
            }
            // PDF download
            Text(
                text = mcString(R.string.onboarding_summary_download_pdf_button).render(),
                style = MycallTheme.typography.regular.mdUnderlined,
                modifier = Modifier.clickable {
                    // Each tap calls the callback once, and repeated taps call it again.
                    onDownloadPDF()
                }
            )
        }
    }
}
