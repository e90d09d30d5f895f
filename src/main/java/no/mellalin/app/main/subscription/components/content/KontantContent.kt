/*
 * Lays out a fixed screen built only from string resources. Two styled headings each introduce a
 * SubscriptionDetailCard, a plainer heading introduces a bullet card, and a full-width button at
 * the bottom calls onClick. No state is kept; the composable only turns resources into layout.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.subscription.SubscriptionDetailCard
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun KontantContent(onClick: () -> Unit = {}){
    // Read once so the three headings share the colour; the button reads the theme colour again on
    // its own.
    val coreBlueLight = mycallColor().coreBlueLight
    // spacedBy puts 10 dp between direct children, so explicit spacers at this level add to that
    // gap.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.kontant_content_ink),
            color = coreBlueLight,
            style = mycallTextStyle.titleLarge
        )
        SubscriptionDetailCard {
            SubscriptionDetail(
                title = stringResource(R.string.kontant_content_ink_period),
                value = stringResource(R.string.kontant_content_ink_time),
            )
            Spacer(modifier = Modifier.height(10.dp))
            SubscriptionDetail(
                title = stringResource(R.string.kontant_content_ink_price),
                value = stringResource(R.string.kontant_content_ink_cost),
            )
        }
        Text(
            text = stringResource(R.string.kontant_content_notink),
            color = coreBlueLight,
            style = mycallTextStyle.titleLarge
        )
        SubscriptionDetailCard {
            // The bullet and space are added in code before the resource text.
            Text("• ${stringResource(R.string.kontant_content_notink_zapret)}", color = Color.White)
        }
        // Unlike the two headings above, this one sets no titleLarge style, so it uses the ambient
        // text style.
        Text(text = stringResource(R.string.kontant_content_nicetoknow), color = coreBlueLight)
        SubscriptionDetailCard {
            Text("• ${stringResource(R.string.kontant_content_nicetoknow_autospam)}", color = Color.White)
        }
        // Sitting between two 10 dp gaps, this spacer puts the button 26 dp below the last card.
        Spacer(modifier = Modifier.height(6.dp))
        Button(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = mycallColor().coreBlueLight)
        ) {
            Text(stringResource(R.string.kontant_content_kjoing))
        }
    }
}
