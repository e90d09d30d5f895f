/*
 * Draws a row of equal-width buttons, one for each SegmentedControlButton entry. The button that
 * matches `selected` gets a checkmark icon, a blue border and a higher z-order. The control holds
 * no state of its own: a tap only passes the item to onItemSelection. The caller must store that
 * choice and recompose with the new `selected` value before the highlight moves. borderOrNull
 * picks the border, and Preview draws one control for each entry so that every selection state can
 * be seen.
 */
package no.mellalin.app.main.subscription.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.preview.PreviewSupportedLanguages
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun SegmentedControl(
    selected: SegmentedControlButton,
    onItemSelection: (selectedItem: SegmentedControlButton) -> Unit
) {
    // Buttons follow enum declaration order with 16dp gaps, so adding an entry adds a button here
    // without other changes.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        SegmentedControlButton.entries.forEach { item ->
            Button(
                modifier = Modifier
                    .height(75.dp)
                    // ensures the selected button draws its border above its neighbour
                    .zIndex(if (selected == item) 1F else 0F)
                    .weight(1f),
                onClick = { onItemSelection(item) },
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                shape = Shape.roundedCorner8,
                border = borderOrNull(selected == item),
                colors = ButtonDefaults.buttonColors(backgroundColor = mycallColor().mistLight),
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // Unselected buttons show an empty outlined circle in the icon slot instead of
                    // the checkmark.
                    if (selected == item) McIconImage(style = McIcon.BLUE_CHECKMARK)
                    else Box(
                        modifier = Modifier
                            .requiredSize(24.dp)
                            .border(1.dp, mycallColor().blueLilacLight, Shape.circle)
                    )
                    // Weight 1f gives the label whatever width is left after the icon and the 14dp
                    // gap.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = item.resId),
                        color = mycallColor().textBlack,
                        style = mycallTextStyle.buttonMediumMedium,
                    )
                }
            }
        }
    }
}

/**
 * Returns a 2dp blue stroke only for the selected item; null leaves the Material Button without a
 * border.
 */
@Composable
private fun borderOrNull(isSelected: Boolean): BorderStroke? =
    if (isSelected) BorderStroke(2.dp, mycallColor().coreBlueLight)
    else null

@PreviewSupportedLanguages
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SegmentedControlButton.entries.forEach {
            // The empty callback means taps in the preview never change the selection.
            SegmentedControl(it) { }
        }
    }
}
