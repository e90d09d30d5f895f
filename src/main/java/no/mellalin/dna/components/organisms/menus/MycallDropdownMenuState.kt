package no.mellalin.dna.components.organisms.menus

import androidx.annotation.StringRes

/**
 * View state for [MycallDropdownMenu].
 */
data class MycallDropdownMenuState(
    val items: List<MycallDropdownMenuOption>,
    @StringRes val header: Int? = null,
    val showDividers: Boolean = false,
)
