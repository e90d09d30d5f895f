/*
 * Builds two showcase screens of icon buttons, each stored as a composable lambda in one object.
 * The first lambda lays out four rows, one per button style (Filled, Outline, Ghost, Unstyled),
 * with four buttons each. It keeps a single saveable loading flag that the last button of every
 * row both reads and toggles. The second lambda has no state of its own beyond its scroll position
 * and lays out the same four styles in four rows of five, passing one preset from
 * MycallIconButtonDefaults.Size to each button. Every button draws R.drawable.ic_close, so only
 * the style, colors, border, enabled, loading and size arguments differ between them.
 */
package no.mellalin.dna.components.molecules.buttons.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mellalin.dna.R

/**
 * Holds both lambdas as internal mutable properties, so code in the same module can read or
 * replace them by name. Neither lambda captures local variables, so every place that invokes one
 * gets its own remembered state.
 */
internal object `ComposableSingletons$IconButtonKt` {

    // Every icon button style in its primary, secondary, disabled and toggleable variant
    internal var lambda_1: @Composable () -> Unit = {
        var loading by rememberSaveable { mutableStateOf(true) }
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The loading flag above starts as true and lives in rememberSaveable, so it survives
            // recomposition and is restored after activity recreation. All four toggle buttons
            // read this one flag, so clicking any of them flips the loading argument of all four
            // at once.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The primary and secondary buttons pass an explicit color set from
                // MycallIconButtonDefaults and leave enabled, loading and size at whatever
                // defaults Filled declares.
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    colors = MycallIconButtonDefaults.primaryFilledIconButtonColors()
                )
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    colors = MycallIconButtonDefaults.secondaryFilledIconButtonColors()
                )
                // Passes only enabled = false and no colors, so Filled's default colors are
                // combined with the disabled flag, next to the two explicit color sets to its
                // left.
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    enabled = false
                )
                // onClick negates the shared flag, which recomposes every reader. Starting from
                // true, the first click sets loading to false and the second sets it back to true.
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = { loading = !loading },
                    contentDescription = "",
                    loading = loading
                )
            }
            // The Outline row mirrors the Filled row position by position, so the nth button of
            // each row shows the same variant in a different style.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Outline is the only style here that is given a border. The primary and secondary
                // buttons pair each color set with the matching border function from
                // MycallIconButtonDefaults, each called with true.
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    colors = MycallIconButtonDefaults.primaryOutlineIconButtonColors(),
                    border = MycallIconButtonDefaults.primaryOutlinedIconButtonBorder(true)
                )
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    colors = MycallIconButtonDefaults.secondaryOutlineIconButtonColors(),
                    border = MycallIconButtonDefaults.secondaryOutlinedIconButtonBorder(true)
                )
                // Like the disabled and loading buttons in the other rows, this one passes neither
                // colors nor border, so both come from Outline's parameter defaults.
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    enabled = false
                )
                // Second reader of the shared flag; its click toggles the Filled, Ghost and
                // Unstyled loading buttons too.
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = { loading = !loading },
                    contentDescription = "",
                    loading = loading
                )
            }
            // The Ghost row repeats the four-variant pattern with the primary and secondary Ghost
            // color sets.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    colors = MycallIconButtonDefaults.primaryGhostIconButtonColors()
                )
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    colors = MycallIconButtonDefaults.secondaryGhostIconButtonColors()
                )
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    enabled = false
                )
                // Also bound to the shared flag, so its loading state always matches the other
                // three toggle buttons.
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = { loading = !loading },
                    contentDescription = "",
                    loading = loading
                )
            }
            // The Unstyled row completes the grid of 4 rows × 4 buttons, 16 buttons in total.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    colors = MycallIconButtonDefaults.primaryUnstyledIconButtonColors()
                )
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    colors = MycallIconButtonDefaults.secondaryUnstyledIconButtonColors()
                )
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    enabled = false
                )
                // Fourth and last reader of the flag. Any further button placed in this Column
                // that reads loading would stay in step with these four.
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = { loading = !loading },
                    contentDescription = "",
                    loading = loading
                )
            }
        }
    }

    // Every icon button style in all sizes, from xs to xl
    internal var lambda_2: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Unlike the first lambda, this Column applies padding before verticalScroll, so the 8
            // dp inset stays fixed around the scrolling viewport instead of scrolling with the
            // content. rememberScrollState keeps the offset across recompositions. The scroll lets
            // all 20 buttons in four rows be reached when they are taller than the screen.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each row calls the Size presets in ascending order xs, sm, md, lg, xl and omits
                // colors, so the buttons in a row differ by size alone.
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.xs()
                )
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.sm()
                )
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.md()
                )
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.lg()
                )
                MycallIconButton.Filled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.xl()
                )
            }
            // These Outline buttons omit border as well as colors, so every size uses Outline's
            // default border.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.xs()
                )
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.sm()
                )
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.md()
                )
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.lg()
                )
                MycallIconButton.Outline(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.xl()
                )
            }
            // Each Row sizes itself to its own buttons and spacedBy adds a fixed 8 dp gap rather
            // than a shared grid. Buttons of the same size in different rows therefore line up
            // only if each style renders a given size at the same width.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.xs()
                )
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.sm()
                )
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.md()
                )
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.lg()
                )
                MycallIconButton.Ghost(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.xl()
                )
            }
            // The Unstyled row closes the scrollable Column. Every onClick in this lambda is an
            // empty lambda, so clicking changes nothing here.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.xs()
                )
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.sm()
                )
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.md()
                )
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.lg()
                )
                // xl is the largest preset shown. Adding another size means adding one button to
                // each of the four rows to keep them parallel.
                MycallIconButton.Unstyled(
                    icon = R.drawable.ic_close,
                    onClick = {},
                    contentDescription = "",
                    size = MycallIconButtonDefaults.Size.xl()
                )
            }
        }
    }
}
