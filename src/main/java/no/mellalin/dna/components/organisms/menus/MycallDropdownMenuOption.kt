package no.mellalin.dna.components.organisms.menus

import androidx.annotation.DrawableRes

import no.mellalin.dna.compose.text.McString

/**
 * Represents a single dropdown menu entry.
 */
data class MycallDropdownMenuOption(
    val label: McString,
    val onClick: () -> Unit,
    @DrawableRes val startIcon: Int? = null,
    @DrawableRes val endIcon: Int? = null,
    val enabled: Boolean = true,
)
