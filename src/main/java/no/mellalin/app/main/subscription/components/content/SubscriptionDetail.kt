/*
 * A label over a value, both blue and left-aligned, 4dp apart; the label uses bodyMedium and the
 * value uses the larger titleLarge.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * One detail of a card: its title above its value.
 */
@Composable
fun SubscriptionDetail(title: String, value: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = mycallColor().blue,
            style = mycallTextStyle.bodyMedium
        )
        // The value gets the larger style, so the figure stands out more than its label.
        Text(
            text = value,
            color = mycallColor().blue,
            style = mycallTextStyle.titleLarge
        )
    }
}
