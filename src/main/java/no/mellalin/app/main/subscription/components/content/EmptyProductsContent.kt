/*
 * Shows a card telling the user that no products are available, with a full-width button that
 * passes each tap to the caller's callback. The card stacks a tinted telescope image, a message
 * and the button in a centered column. A preview draws the card on a lavender background.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * The onClick default is an empty lambda, so the button does nothing unless a caller passes a
 * handler; the preview relies on this default.
 */
@Composable
fun EmptyProductsContent (
    onClick: () -> Unit = {}
) {
    McCard(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The tint replaces the drawable's own colors with the theme blue, so the icon
                // matches the message text below it.
                Image(
                    painter = painterResource(id = R.drawable.ic_telescope),
                    contentDescription = "Telescope image",
                    colorFilter = ColorFilter.tint(mycallColor().blue)
                )

                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = stringResource(R.string.no_products),
                    color = mycallColor().blue,
                    style = mycallTextStyle.bodyMedium
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Only the container color is overridden, so the button's other colors keep the
                // Material 3 defaults; the label is drawn white on that blue.
                Button(
                    onClick = { onClick() },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = mycallColor().blue
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.try_again),
                            color = mycallColor().white,
                            style = mycallTextStyle.titleSmall
                        )
                    }
                )
            }
        }
    )
}

@Preview(showBackground = true, name = "No Products")
@Composable
fun EmptyProductsContentPreview() {
    // The lavender background with 16 dp padding surrounds the card so its edges are visible in
    // the preview.
    Box(
        modifier = Modifier.background(color = mycallColor().lavender)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
        content = {
            EmptyProductsContent()
        }
    )
}
