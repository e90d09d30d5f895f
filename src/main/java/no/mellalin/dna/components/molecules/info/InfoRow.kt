/*
 * Renders a labeled value as a vertical block: a bold label row with an optional suffix at the far
 * edge, then the value with an optional second line, then an optional small note. Null optional
 * parts are skipped entirely rather than shown empty. The preview shows one full block and one
 * with only label and value.
 */
package no.mellalin.dna.components.molecules.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.spacings

@Composable
fun InfoRow(
	label: String,
	value: String,
	labelSuffix: String? = null,
	valueSuffix: String? = null,
	note: String? = null
) {
	Column(verticalArrangement = Arrangement.spacedBy(spacings.xs2)) {
		// SpaceBetween across the full width keeps the label at the start and pushes labelSuffix
		// to the end.
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.Top
		) {
			Text(
				text = label,
				style = MycallTheme.typography.bold.size18,
				color = MycallTheme.colors.brandBlue
			)
			labelSuffix?.let {
				Text(
					text = it,
					style = MycallTheme.typography.bold.size18,
					color = MycallTheme.colors.brandBlue
				)
			}
		}

		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = value,
				style = MycallTheme.typography.regular.md,
				color = MycallTheme.colors.neutralBlack
			)

			// The value suffix sits below the value, not beside it, because this is a Column.
			valueSuffix?.let {
				Text(
					text = it,
					style = MycallTheme.typography.regular.md,
					color = MycallTheme.colors.neutralBlack
				)
			}
		}

		note?.let {
			// This top padding adds to the outer Column's xs2 spacing, so the note sits further
			// from the value.
			Text(
				text = it,
				modifier = Modifier.padding(top = spacings.xs),
				style = MycallTheme.typography.regular.xs,
				color = MycallTheme.colors.neutralBlack
			)
		}
	}
}

@Preview
@Composable
private fun LabelAndValueTextPreview() {
	MycallTheme {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(spacings.lg)
		) {
			InfoRow(
				label = "Whole genome sequencing*",
				value = "DB = SNPedia",
				labelSuffix = "Q1 2016",
				note = "*Sometimes called Whole genome assay",
				valueSuffix = "23andMe"
			)

			InfoRow(
				label = "DB = SNPedia",
				value = "Whole genome sequencing*",
				note = null
			)
		}
	}
}
