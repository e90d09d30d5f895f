package no.mellalin.dna.components.organisms.appbars

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import no.mellalin.dna.R

/**
 * Navigation buttons for MycallAppBar. The icons take the bar's navigation icon colour.
 */
object AppBarComponents {

    @Composable
    fun BackButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.ic_left_arrow_core_blue),
                contentDescription = "Back",
            )
        }
    }

    /**
     * Used instead of BackButton when the screen is closed rather than stepped back from.
     */
    @Composable
    fun CollapseButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close",
            )
        }
    }
}
