/*
 * Holds the settings the app bar composables read: action buttons, a container colour choice, a
 * title and an optional back handler.
 */
package no.mellalin.dna.components.organisms.appbars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class AppBarState(
    val appBarButtons: @Composable RowScope.() -> Unit = {},
    val backAsClose: Boolean = false,
    val containerColor: ContainerColor = ContainerColor.DEFAULT,
    val title: String?,
    val onNavigateBack: (() -> Unit)? = null,
) {
    enum class ContainerColor { DEFAULT, DEFAULT_LIGHT, TRANSPARENT }

    companion object {
        /**
         * Only the title is set, so no back handler and no navigation icon.
         */
        val Empty = AppBarState(
            title = "",
        )
    }
}
