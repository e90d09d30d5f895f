/*
 * Supplies a fixed sample model that ProfileMenuButton uses when no model is passed.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

import no.mellalin.app.main.common.McIcon

class ProfileMenuButtonModelMock {
    val mock = ProfileMenuButtonModel(
        name = "Card information",
        icon = McIcon.LOG_OUT,
    )
}
