/*
 * Shows one line of text inside an elevated card that spans the full available width. The text
 * sits in a single weighted column inside a row, so it takes up all the horizontal space the card
 * offers. A preview renders it with sample text.
 */
package no.mellalin.app.main.mobileplans.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.common.McCard
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun IncludedCountryCard(
    text: String,
) {
    McCard(
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // With weight(1F) the column takes the whole row width, so SpaceBetween has
                // nothing left to spread with only one child. This padding adds to the Text's own
                // 8dp, which insets the text 16dp from the card edges.
                Column(
                    modifier = Modifier.weight(1F).padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = text,
                        color = mycallColor().blue,
                        style = mycallTextStyle.titleLargeMedium
                    )
                }
            }
        }
    )
}

@Composable
@Preview
private fun Preview() {
    // Preview only, with fixed sample text to check the card layout in the IDE.
    IncludedCountryCard(
        "Text"
    )
}
