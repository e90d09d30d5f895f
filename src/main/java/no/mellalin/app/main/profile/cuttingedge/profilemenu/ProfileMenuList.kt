/*
 * Draws one menu section: a large blue title, then one ProfileMenuButton for each model, in list
 * order.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun ProfileMenuList(
    title: String,
    items: List<ProfileMenuButtonModel>,
    onItemClick: (ProfileMenuButtonModel) -> Unit = {}
) {
    // The title Text is a child of this Column, so the 8 dp gap also separates it from the first
    // button.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = mycallColor().blue,
            style = mycallTextStyle.titleLarge,
        )

        // Every button gets the same onItemClick, which is an empty lambda by default.
        items.forEach {
            ProfileMenuButton(model = it, onClick = onItemClick)
        }
    }
}
