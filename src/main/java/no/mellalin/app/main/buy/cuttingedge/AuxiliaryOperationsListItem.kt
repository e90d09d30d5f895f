/*
 * Renders one auxiliary-operations entry as a full-width white card. The label sits on the left
 * and a right-pointing icon on the right, and a design preview is included. When tapped, the card
 * passes the whole item back to onClick, so the handling is left to the caller.
 */
package no.mellalin.app.main.buy.cuttingedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun AuxiliaryOperationsListItem(
    item: AuxiliaryOperationsItem,
    onClick: (AuxiliaryOperationsItem) -> Unit = {},
) {
    Card(
        onClick = { onClick(item) },
        modifier = Modifier
            .fillMaxWidth(),
        shape = Shape.roundedCorner8,
        colors = CardDefaults.cardColors(containerColor = mycallColor().white)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(item.nameResId),
                color = mycallColor().blue,
                style = mycallTextStyle.titleLargeMedium
            )
            // This weighted spacer takes all the leftover width, which pushes the icon to the end
            // of the row however short the label is.
            Spacer(modifier = Modifier.weight(1f))
            McIconImage(McIcon.RIGHT)
        }
    }
}

@Preview(showBackground = false)
@Composable
fun ProfileMenuButtonPreview() {
    // The preview leaves destination null and keeps the default no-op click handler.
    AuxiliaryOperationsListItem(
        item = AuxiliaryOperationsItem(
            nameResId = R.string.saldo_usage
        ),
    )
}
