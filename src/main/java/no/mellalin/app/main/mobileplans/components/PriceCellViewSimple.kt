/*
 * Shows a centred price cell made of outlined cards, with each number drawn by
 * RollingDigitAnimatedTextView. With a discount, the discounted amount sits in an upper card and
 * the regular price sits below it in gray with a line-through. Without one, only the regular price
 * card appears.
 */
package no.mellalin.app.main.mobileplans.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.ui.theme.Shape
import no.mellalin.app.ui.theme.mycallColor

/**
 * discountedPrice is read only when isDiscounted is true, and then it must parse as an Int,
 * because String.toInt throws NumberFormatException otherwise.
 */
@Composable
fun PriceCellViewSimple(
	price: Int,
	isDiscounted: Boolean = false,
	discountedPrice: String
) {
	
	Column(
		modifier = Modifier
			.wrapContentSize(Alignment.Center)
			.fillMaxWidth(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The 8 dp spacer and the discounted card exist only in this branch, so a non-discounted
		// cell is shorter.
		if (isDiscounted) {
			Spacer(modifier = Modifier.height(8.dp))
			OutlinedCard(
				shape = Shape.roundedCorner10,
				colors = CardDefaults.cardColors(
					containerColor = mycallColor().backgroundColor
				),
				border = BorderStroke(
					1.dp,
					color = mycallColor().priceBorder
				),
			) {
				RollingDigitAnimatedTextView(
					modifier = Modifier.padding(horizontal = 12.dp),
					newPrice = discountedPrice.toInt(),
					backgroundColor = mycallColor().backgroundColor,
					textColor = mycallColor().spice
				)
			}
		}
		Spacer(modifier = Modifier.height(4.dp))
		// The border is white when discounted and priceBorder otherwise.
		OutlinedCard(
			modifier = Modifier.padding(4.dp),
			shape = Shape.roundedCorner10,
			colors = CardDefaults.cardColors(
				containerColor = mycallColor().backgroundColor
			),
			border = BorderStroke(
				1.dp,
				color = if (isDiscounted) mycallColor().white else mycallColor().priceBorder
			),
		) {
			if (isDiscounted) {
				RollingDigitAnimatedTextView(
					modifier = Modifier.padding(horizontal = 8.dp),
					newPrice = price,
					backgroundColor = mycallColor().backgroundColor,
					textColor = mycallColor().gray,
					textDecoration = TextDecoration.LineThrough
				)
			} else {
				RollingDigitAnimatedTextView(
					modifier = Modifier.padding(horizontal = 8.dp),
					newPrice = price,
					backgroundColor = mycallColor().backgroundColor,
				)
			}
		}
	}
}

/**
 * Shows 100 struck through under the animated 40.
 */
@Preview
@Composable
private fun PriceCellViewPreview() {
	PriceCellViewSimple(
		price = 100, isDiscounted = true, discountedPrice = "40"
	)
}

/**
 * discountedPrice "100" is never read here, so only 100 is shown.
 */
@Preview
@Composable
private fun PriceCellViewNoDiscountPreview() {
	PriceCellViewSimple(
		price = 100, isDiscounted = false, discountedPrice = "100"
	)
}
