/*
 * Builds Compose UI for subscription details: a full-width, shadowed card that stacks
 * caller-supplied content in a padded column, and a row that pairs an icon with a blue body-text
 * label to sit inside that card. The preview shows one such row alone and one wrapped in the card,
 * on a lavender background.
 */
package no.mellalin.app.main.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * Content defaults to an empty lambda, so calling this without arguments draws an empty card that
 * shows only its padding.
 */
@Composable
fun SubscriptionDetailCard(
    content: @Composable () -> Unit = {},
) {
    McCard(
        Modifier
            .fillMaxWidth()
            .mcShadow(),
        12.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 19.dp, vertical = 15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

@Composable
fun SubscriptionCardListItem(
    title: String,
    icon: McIcon,
    color: Color? = null,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        McIconImage(icon, color = color)
        Text(
            text = title,
            color = mycallColor().blue,
            style = mycallTextStyle.bodyMedium
        )
    }
}

@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .background(
                mycallColor().lavender
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // This row is drawn outside the card so the bare item can be compared with the wrapped one
        // below it.
        SubscriptionCardListItem("Hello", McIcon.GREEN_CHECKMARK)
        SubscriptionDetailCard {
            SubscriptionCardListItem("Hello", McIcon.GREEN_CHECKMARK)
        }
    }

}
