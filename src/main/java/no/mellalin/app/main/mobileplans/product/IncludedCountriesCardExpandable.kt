/*
 * Shows a tappable card with a fixed title that, when open, lists the given items sorted and split
 * into two columns, with an arrow that turns as the card opens and closes. One remembered boolean
 * drives both the list and the arrow angle, and tapping the card or the arrow flips it. The
 * title's text layout reports its first line's bottom, which sets the size of the arrow box on the
 * next composition. The preview shows a closed card, an open card and an open card with no items.
 */
package no.mellalin.app.main.mobileplans.product

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.compose.Preview

@Composable
fun <T : Comparable<T>> IncludedCountriesCardExpandable(
    expanded: List<T>,
    initiallyExpanded: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Remembered without a key, so the flag takes initiallyExpanded only on first composition, and
    // later changes to that argument do not reset it.
    val expandedState = remember { mutableStateOf(initiallyExpanded) }
    // Animates between 0 and 180 degrees, so the arrow points the opposite way while open.
    val rotateState by animateFloatAsState(if (expandedState.value) 180f else 0f, label = "")

    McCard(
        onClick = { expandedState.value = !expandedState.value },
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val sizeItemHeight = remember { mutableFloatStateOf(0.0f) }
            // Holds the first title line's bottom in pixels and starts at 0, so the arrow box has
            // zero size until the title has been laid out once.
            val lastLineBottom = remember { mutableFloatStateOf(0.0f) }
            // The icon box is sized to the height of the title's first line
            val lastLineDp = with(LocalDensity.current) { lastLineBottom.floatValue.toDp() }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.countries_included),
                    color = mycallColor().blue,
                    style = mycallTextStyle.bodyMediumLarge,
                    onTextLayout = {
                        lastLineBottom.floatValue = it.getLineBottom(0)
                        sizeItemHeight.floatValue = it.size.height.toFloat() / it.lineCount
                    },
                )
                // The non-empty check also protects the chunking below: with 0 items the chunk
                // size works out to 0, and chunked rejects a size below 1. An open card with an
                // empty list shows only the title.
                if (expandedState.value && expanded.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val numberColumns = 2
                        // Sorted by the items' natural order, so strings sort lexicographically
                        // and case-sensitively.
                        val sortedList = expanded.sorted()
                        // Ceiling division by the column count: 13 items give (13 + 1) / 2 = 7, so
                        // chunks of 7 and 6. A single item gives one chunk and one full-width
                        // column.
                        val chunksRows = sortedList.chunked((sortedList.size + (numberColumns - 1)) / numberColumns)
                        // Each chunk becomes an equal-weight column, so items read down the first
                        // column and then down the second.
                        chunksRows.forEach { countries ->
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                countries.forEach { country ->
                                    Text(
                                        text = country.toString(),
                                        color = mycallColor().blue,
                                        style = mycallTextStyle.bodyMedium,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // requiredSize makes a square of the first line's height and ignores the row's
            // incoming constraints.
            Box(
                modifier = Modifier.requiredSize(lastLineDp),
                contentAlignment = Alignment.Center,
            ) {
                IconButton(
                    onClick = { expandedState.value = !expandedState.value },
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_expand),
                        contentDescription = stringResource(id = R.string.rollover_icon_content_description),
                        modifier = Modifier.rotate(rotateState),
                    )
                }
            }
        }
    }
}


@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        IncludedCountriesCardExpandable(
            "frustrating humans charges grumpy battery decrease eventually".split(" "),
            false
        )
        // Thirteen integers, open from the start, split into columns of 7 and 6.
        IncludedCountriesCardExpandable((0 until 13).toList(), true)
        // Open but empty, so only the title and the arrow appear.
        IncludedCountriesCardExpandable(listOf<Int>(), true)
    }
}
