/*
 * A generic selectable list component. It renders a shadowed, rounded, bordered box around a
 * scrolling list. The list's pinned header shows caller-supplied "selected" content, and each row
 * below it renders one item. It keeps no selection state. Header and row clicks are only reported
 * through the callbacks, so the caller decides what they change. The preview renders it with five
 * sample string rows.
 */
package no.mellalin.dna.components.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.mycallShadow
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import no.mellalin.dna.theme.shapes

/**
 * Both click callbacks default to no-ops. A call that omits them still lays out correctly, but
 * clicks do nothing.
 */
@Composable
fun <T> McSelect(
    items: List<T>,
    onItemSelected: (T) -> Unit = {},
    onHeaderClicked: () -> Unit = {},
    selectedContent: @Composable () -> Unit,
    listItem: @Composable (T) -> Unit,
) {
    // The background is painted with the shape before clip. Clipping keeps scrolled rows inside
    // the rounded corners, and the border is applied last so it draws over the clipped content.
    Box(
        modifier = Modifier
            .mycallShadow()
            .background(MycallTheme.colors.neutralWhite, shapes.sm)
            .clip(shapes.sm)
            .border(2.dp, MycallTheme.colors.brandBlue, shapes.sm),
        contentAlignment = Alignment.TopStart
    ) {
        // The list grows with its content until header plus rows reach 200dp, then scrolls. An
        // empty list collapses to just the header.
        LazyColumn(modifier = Modifier.heightIn(min = 0.dp, max = 200.dp)) {
            stickyHeader {
                // The opaque background keeps rows that scroll under the pinned header from
                // showing through it.
                Column(
                    modifier = Modifier
                        .clickable { onHeaderClicked() }
                        .background(MycallTheme.colors.neutralWhite)
                ) {
                    selectedContent()
                    // The header divider appears only when there are rows, so an empty list has no
                    // dangling line.
                    if (items.isNotEmpty()) {
                        TabRowDefaults.Divider(
                            thickness = 1.dp,
                            color = MycallTheme.colors.supportingLavender
                        )
                    }
                }
            }
            itemsIndexed(items) { index, item ->
                Column(modifier = Modifier.clickable { onItemSelected(item) }) {
                    // Every row except the first gets an inset divider above it, because the
                    // header divider already separates the first row. Five items give four inset
                    // dividers.
                    if (index > 0) {
                        TabRowDefaults.Divider(
                            modifier = Modifier.padding(horizontal = SpacingTokens.md),
                            thickness = 1.dp,
                            color = MycallTheme.colors.supportingLavender
                        )
                    }
                    listItem(item)
                }
            }
        }
    }
}

@Preview
@Composable
private fun TransferDatesListPreview() {
    MycallTheme {
        // Five identical entries are enough to show the inset dividers between rows.
        val list = listOf("12 , Sample Tower 1",
            "12 , Sample Tower 1",
            "12 , Sample Tower 1",
            "12 , Sample Tower 1",
            "12 , Sample Tower 1")
        McSelect(
            items = list,
            selectedContent =  {
                Row(modifier = Modifier.padding(vertical = SpacingTokens.sm),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "12 Sample Street 1",
                        modifier = Modifier.padding(horizontal = SpacingTokens.md)
                    )
                    // The spacer takes the width left in the row after the text.
                    Spacer(modifier = Modifier.weight(1f))
                }
            },
            listItem = {
                Text(
                    text = it,
                    modifier = Modifier.padding(vertical = SpacingTokens.md, horizontal = SpacingTokens.md)
                )
            },
            onItemSelected = { }
        )
    }
}
