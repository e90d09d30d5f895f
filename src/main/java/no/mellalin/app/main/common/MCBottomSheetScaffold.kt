/*
 * Lays out a full-size area with a rounded-top card pinned to the bottom and the screen content in
 * a column filling the space above it. The card is sized by its own content, and the column
 * stretches from the parent's top down to the card's top.
 */
package no.mellalin.app.main.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun MCBottomSheetScaffold(
    modifier: Modifier = Modifier,
    screenContent: @Composable () -> Unit,
    bottomSheetContent: @Composable () -> Unit
) {
    ConstraintLayout(
        modifier = modifier.fillMaxSize()
    ) {
        val (screen, bottomSheet) = createRefs()

        Column(
            modifier = Modifier.constrainAs(screen) {
                top.linkTo(parent.top)
                bottom.linkTo(bottomSheet.top)

                // With the bottom linked to the card's top, the column's height is only the space
                // left above the card. For example, an 800dp parent with a 200dp card gives a
                // 600dp column.
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            screenContent()
        }

        Card(
            modifier = Modifier
                .constrainAs(bottomSheet) {
                    // Only the bottom edge is linked, so the card's height comes from its content.
                    bottom.linkTo(parent.bottom)
                },
            shape = RoundedCornerShape(
                topEnd = 20.dp,
                topStart = 20.dp
            )
        ) {
            bottomSheetContent()
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Puts a text and a button in each slot to show the split.
    MCBottomSheetScaffold(
        screenContent = {
             Text("Screen!")
            Button(onClick = {  }) {
                Text("Test button")
            }
        },
        bottomSheetContent = {
            Text("Bottom sheet!")
            Button(onClick = {  }) {
                Text("Test button")
            }
        }
    )
}
