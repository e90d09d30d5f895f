/*
 * Draws a horizontal row of rounded dots showing progress through pages, where every dot up to and
 * including the selected index takes the active color and the rest take the inactive color. The
 * preview keeps the selected index in remembered state, and a launched effect moves it by one step
 * every two seconds so the indicator redraws.
 */
package no.mellalin.dna.components.molecules.progress.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import kotlin.random.Random

import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.shapes
import no.mellalin.dna.theme.sizes
import no.mellalin.dna.theme.spacings

@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selectedPage: Int = 0,
    activeColor: Color = MycallTheme.colors.brandBlue,
    inactiveColor: Color = MycallTheme.colors.supportingMistLight,
    dotSize: Dp = sizes.sm, spacing: Dp = spacings.lg
) {

    // The outer box takes the caller's modifier, so any extra size given there keeps the dots at
    // the start edge and centered vertically.
    Box(
        modifier = modifier, contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A zero or negative count draws no dots. With selectedPage 2 and count 6, dots 0 to 2
            // are active and dots 3 to 5 are inactive; a negative selectedPage leaves every dot
            // inactive.
            repeat(count) { index ->

                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .clip(shapes.rounded)
                        .background(if (index <= selectedPage) activeColor else inactiveColor)
                )
            }
        }
    }
}


@Preview
@Composable
fun PageIndicatorPreview() {
    val (selectedPage, setSelectedPage) = remember { mutableIntStateOf(2) }

    // The effect is keyed on selectedPage, so each new value restarts the wait; every branch below
    // yields a different page, which keeps the cycle running.
    LaunchedEffect(selectedPage) {
        delay(2000)
        // Randomly step forward or back, bouncing between pages 0 and 2
        val increment = Random.nextBoolean()
        setSelectedPage(
            when {
                !increment && selectedPage == 0 -> 1
                // Stepping forward from 2 would give 3, so this turns back to 1.
                increment && selectedPage == 2 -> selectedPage - 1
                else -> if (increment) selectedPage + 1 else selectedPage - 1
            }
        )
    }

    MycallTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PageIndicator(
                count = 6,
                selectedPage = selectedPage,
                dotSize = 32.dp
            )
        }
    }
}
