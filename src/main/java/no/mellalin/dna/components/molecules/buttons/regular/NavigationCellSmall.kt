/*
 * Shows a lavender card with a blue title and an optional trailing composable side by side in one
 * row. The whole card takes the click.
 */
package no.mellalin.dna.components.molecules.buttons.regular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

@Composable
fun NavigationCellSmall(
    title: String,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = Modifier,
        colors = CardDefaults.cardColors(
            containerColor = MycallTheme.colors.supportingLavenderLight
        )
    ) {
        // This two-argument padding sets md space on the left and right and sm space on the top
        // and bottom.
        Row(
            modifier = Modifier.padding(SpacingTokens.md, SpacingTokens.sm),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // A weight of 1f gives the title all the width the icon leaves free, which pushes the
            // icon to the end of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MycallTheme.colors.brandBlue,
                style = MycallTheme.typography.medium.size18,
            )
            // When trailingIcon is null, nothing is added and the title fills the whole row.
            trailingIcon?.let { it() }
        }
    }

}
