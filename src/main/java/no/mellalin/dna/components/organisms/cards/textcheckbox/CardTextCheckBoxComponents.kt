/*
 * Builds parts of a selectable text card: a container whose blue border follows a selected flag, a
 * checked or unchecked icon, and two body texts that mix bold and regular weight. The card keeps
 * no selection state, so callers pass selected and onClick and choose which icon and text go into
 * the card's column content. The two text builders differ in which part is bold, where it sits,
 * and their typography and color.
 */
package no.mellalin.dna.components.organisms.cards.textcheckbox

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import no.mellalin.dna.R
import no.mellalin.dna.compose.mycallShadow
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.shapes

object CardTextCheckBoxComponents {

    @Composable
    fun SelectableCard(
        modifier: Modifier,
        selected: Boolean,
        onClick: () -> Unit,
        cardContent: @Composable ColumnScope.() -> Unit,
    ) {
        // Animates between 0 and 2 dp each time selected changes; the label names the animation
        // for tooling.
        val borderWidth by animateDpAsState(
            targetValue = if (selected) 2.dp else 0.dp,
            label = "borderWidthAnimation",
        )

        // The whole card surface is the click target, and cardContent is placed inside the Card's
        // column.
        Card(
            modifier = modifier
                .mycallShadow()
                .clickable(onClick = onClick),
            shape = shapes.sm,
            colors = CardDefaults.cardColors()
                .copy(
                    containerColor = MycallTheme.colors.supportingMistLight
                ),
            border = if (selected) {
                // Drawn only while selected, so the border is seen growing toward 2 dp, but on
                // deselect it is removed at once and the shrink to 0 dp never shows.
                BorderStroke(width = borderWidth, color = MycallTheme.colors.brandBlueLight)
            } else {
                null
            },
            content = cardContent
        )
    }


    @Composable
    fun CheckedImage() {
        // The contentDescription is the text accessibility services read for the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_checked_24dp),
            contentDescription = "Selected"
        )
    }


    @Composable
    fun UncheckedImage() {
        Image(
            painter = painterResource(id = R.drawable.ic_unchecked_24dp),
            contentDescription = "Not selected"
        )
    }


    @Composable
    fun Body(
        boldText: String,
        restOfText: String,
    ) {
        val fullText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
            ) {
                append(boldText)
            }
            // The leading space separates the parts: boldText "Fast" and restOfText "price" render
            // "Fast price" with only "Fast" bold.
            append(" $restOfText")
        }

        Text(
            text = fullText,
            style = MycallTheme.typography.regular.button,
            color = MycallTheme.colors.neutralBlack
        )
    }


    @Composable
    fun BodyReversed(
        restOfText: String,
        boldText: String,
    ) {
        val fullText = buildAnnotatedString {
            append(restOfText)
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
            ) {
                // The space sits inside the bold span, so "Pay" plus "now" renders "Pay now" with
                // " now" bold.
                append(" $boldText")
            }
        }

        Text(
            text = fullText,
            style = MycallTheme.typography.regular.size22,
            color = MycallTheme.colors.brandBlue
        )
    }

}
