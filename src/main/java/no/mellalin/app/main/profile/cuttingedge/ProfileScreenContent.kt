/*
 * Renders the profile screen as a full-size lavender surface inside the app theme, holding one
 * scrollable, horizontally centered column. The column shows the profile card, then the payment
 * and help menu lists, then the version component, spaced 32 dp apart. All data comes in as
 * parameters, and each click goes back out through the two callbacks, so the caller decides what
 * happens next.
 */
package no.mellalin.app.main.profile.cuttingedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.profile.cuttingedge.profilemenu.ProfileMenuButtonModel
import no.mellalin.app.main.profile.cuttingedge.profilemenu.ProfileMenuItems
import no.mellalin.app.main.profile.cuttingedge.profilemenu.ProfileMenuList
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.storage.version.VersionComponent
import no.mellalin.app.ui.theme.Margin
import no.mellalin.app.ui.theme.mycallColor
import no.onecall.oneapp.ui.theme.MycallAppAndroidTheme

/**
 * Both inputs may be null. A null menuItems drops both menu lists, while the card and version
 * component still render. The user value is passed to ProfileCard as it is.
 */
@Composable
fun ProfileScreenContent(
    user: UserInfo?,
    menuItems: ProfileMenuItems?,
    onProfileClick: () -> Unit = { },
    onNavigateToDestination: (ProfileMenuButtonModel) -> Unit = { }
) {
    MycallAppAndroidTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = mycallColor().lavender
        ) {
            // Because verticalScroll comes before padding, the padding sits inside the scrolling
            // area and scrolls with the content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = Margin.toolbarToContent),
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ProfileCard(user = user, onProfileClick = { onProfileClick() })
                // apply makes menuItems the receiver, so the titles and item lists below are read
                // from it. The payment section always renders above the help section.
                menuItems?.apply {
                    ProfileMenuList(
                        title = paymentTitle,
                        items = paymentItems,
                        onItemClick = onNavigateToDestination
                    )

                    ProfileMenuList(
                        title = helpTitle,
                        items = helpItems,
                        onItemClick = onNavigateToDestination
                    )
                }
                VersionComponent()
            }
        }
    }
}
