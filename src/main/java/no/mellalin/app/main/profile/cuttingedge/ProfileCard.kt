/*
 * A clickable card with a shadow. It shows the customer's full name in a large style over the cell
 * phone number, with a right arrow at the end.
 */
package no.mellalin.app.main.profile.cuttingedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * The customer's name and number; tapping the card opens the profile. A null user leaves both
 * texts empty.
 */
@Composable
fun ProfileCard(
    user: UserInfo?,
    onProfileClick: () -> Unit = {},
) {
    // The whole card is the click target, and onProfileClick runs on each tap.
    McCard(
        modifier = Modifier.fillMaxWidth().mcShadow(),
        8.dp,
        onClick = { onProfileClick() },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(18.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the texts all the width left after the padding, spacing and icon,
            // so a long name cannot push the arrow off the card.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Null when user is null; orEmpty turns that into "".
                Text(
                    text = user?.fullName().orEmpty(),
                    style = mycallTextStyle.titleLarge,
                    color = mycallColor().blue
                )
                // A null user or a null cellPhone both show "".
                Text(
                    text = user?.cellPhone.orEmpty(),
                    style = mycallTextStyle.bodyMedium,
                    color = mycallColor().textBlue
                )
            }
            // The trailing arrow points right, in the direction the tap navigates.
            McIconImage(style = McIcon.RIGHT)
        }
    }
}
