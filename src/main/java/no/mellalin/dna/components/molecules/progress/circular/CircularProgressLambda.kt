/*
 * Builds a fixed gallery of CircularProgress indicators as a stored composable lambda that a
 * caller can invoke inside any composition. A Column stacks four Rows, and each Row lays out the
 * same five size presets, sm through xl2, from start to end. Across the rows, the two colour
 * palettes from CircularProgressDefaults are each paired with the inverted flag left unset and set
 * to true, so twenty indicators render in total. No state is held, and each recomposition rebuilds
 * the same tree.
 */
package no.mellalin.dna.components.molecules.progress.circular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import no.mellalin.dna.R

val circularProgressLambda1: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sizes with default colors
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Every item uses progress = 0.5f, so only size, palette, icon and the inverted flag
            // differ between items. Changing the value in one place would break that side-by-side
            // comparison.
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.sm(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.defaultColors(),
            )
            // md differs from the previous item only in its size preset. The sm, md, lg, xl, xl2
            // order repeats in all four rows, so each position across the rows compares one size.
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.md(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.defaultColors(),
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.lg(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.defaultColors(),
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.xl(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.defaultColors(),
            )
            // The xl2 entry passes no icon in every row, so it relies on CircularProgress's own
            // icon default. Keep that omission consistent if the rows should still match column
            // for column.
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.xl2(),
                colors = CircularProgressDefaults.defaultColors(),
            )
        }
        // Second row: default palette with inverted = true. Because palette, sizes and icons match
        // the first row, comparing the two rows shows what the flag alone changes.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.sm(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.defaultColors(),
                inverted = true,
            )
            // Each item makes its own defaultColors() call and passes inverted itself, so changing
            // this row's settings means editing all five calls.
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.md(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.defaultColors(),
                inverted = true,
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.lg(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.defaultColors(),
                inverted = true,
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.xl(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.defaultColors(),
                inverted = true,
            )
            // As in the first row's xl2, no icon is passed here. Adding one to only some rows
            // would make this column differ in icon as well as flag.
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.xl2(),
                colors = CircularProgressDefaults.defaultColors(),
                inverted = true,
            )
        }

        // Sizes with inverted colors
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Third row swaps only the palette to invertedColors(). The inverted flag is not
            // passed, so CircularProgress's own default applies, as in the first row.
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.sm(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.invertedColors(),
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.md(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.invertedColors(),
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.lg(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.invertedColors(),
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.xl(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.invertedColors(),
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.xl2(),
                colors = CircularProgressDefaults.invertedColors(),
            )
        }
        // Last row combines invertedColors() with inverted = true. With the three rows above, that
        // covers default palette unset, default palette true, inverted palette unset and inverted
        // palette true.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.sm(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.invertedColors(),
                inverted = true,
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.md(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.invertedColors(),
                inverted = true,
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.lg(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.invertedColors(),
                inverted = true,
            )
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.xl(),
                icon = R.drawable.ic_close,
                colors = CircularProgressDefaults.invertedColors(),
                inverted = true,
            )
            // Final item of the grid. The xl2 entry in this row again omits icon, matching the
            // other three rows.
            CircularProgress(
                progress = 0.5f,
                sizes = CircularProgressDefaults.Size.xl2(),
                colors = CircularProgressDefaults.invertedColors(),
                inverted = true,
            )
        }
    }
}
