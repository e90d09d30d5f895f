/*
 * Holds one profile menu row: its name and icon, plus an optional destination, sign-out flag and
 * intent, which default to null or false.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

import androidx.fragment.app.Fragment
import no.mellalin.app.main.common.McIcon

data class ProfileMenuButtonModel(
    val name: String,
    val icon: McIcon,
    val destination: Fragment? = null,
    val isSignOut: Boolean = false,
    val destinationIntent: ProfileMenuIntent? = null,
)
