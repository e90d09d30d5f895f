/*
 * Draws a bordered, shadowed card that sums up a chosen plan. The top row shows a localized
 * total-price label next to the price, and the product name sits beneath it. Colors, shape,
 * spacing and type all come from the design-system theme. The preview shows the card with sample
 * values.
 */
package no.mellalin.app.onboarding.chooseplan.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.mycallShadow
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallShapes
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

@Composable
fun ChoosePlanTotalPrice(
    price: Int,
    productName: String
) {
    val modifier = Modifier.mycallShadow()
    // copy keeps every default card color and overrides only the container color.
    val colors = CardDefaults.cardColors().copy(containerColor = MycallTheme.colors.supportingLavender)
    val cardShape = MycallShapes().sm
    val cardBorder = BorderStroke(2.dp, MycallTheme.colors.brandBlueLight)
    // The modifier, shape and colors are passed by position, so they must stay in the order of
    // Card's own parameters. The border is passed by name.
    Card(
        modifier,
        cardShape,
        colors,
        border = cardBorder
    ) {
        Column(
            modifier = Modifier.padding(SpacingTokens.md),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.xs),
            horizontalAlignment = Alignment.Start
        ) {
            // With fillMaxWidth, SpaceBetween pushes the label to the left edge and the price to
            // the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = mcString(R.string.onboarding_choose_plan_total_price).render(),
                    color = MycallTheme.colors.brandBlue,
                    style = MycallTheme.typography.bold.size24
                )
                // The integer gets ",-" appended, so 1000 renders as "1000,-". No thousands
                // separator or currency symbol is added.
                Text(
                    text = "$price,-",
                    color = MycallTheme.colors.brandBlue,
                    style = MycallTheme.typography.bold.size24
                )
            }
            Text(
                text = productName,
                color = MycallTheme.colors.brandBlue,
                style = MycallTheme.typography.regular.md
            )
        }
    }
}

@Preview
@Composable
private fun ChoosePlanTotalPricePreview() {
    // The card reads MycallTheme colors and typography, so the preview has to run inside the
    // theme.
    MycallTheme {
        ChoosePlanTotalPrice(
            price = 1000,
            productName = "Free 2+3"
        )
    }
}
