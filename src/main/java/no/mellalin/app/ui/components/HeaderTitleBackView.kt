/*
 * Renders a screen header: a clickable back row with an arrow icon and a back label, followed by a
 * large title, stacked in a left-aligned column inset 24 dp from the start edge. Tapping anywhere
 * on the row, not just the arrow, calls the caller's navigateBack lambda, so the actual navigation
 * is left to the caller.
 */
package no.mellalin.app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.capitalizeFirstLetterInAllWords

/**
 *  Common navigation back header
 */
@Composable
fun HeaderTitleBackView(
    title: String,
    navigateBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(start = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 40 dp gap keeps the back row clear of the top edge; it does not depend on window
        // insets.
        Spacer(modifier = Modifier.height(40.dp))
        // Upper navigation header
        Row(
            modifier = Modifier
                .clickable {
                    navigateBack()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon uses the back_txt string as its content description, so accessibility
            // services read the same word as the visible label.
            Image(
                painter = painterResource(id = R.drawable.ic_left_arrow_light_blue),
                contentDescription = stringResource(id = R.string.back_txt)
            )
            Spacer(modifier = Modifier.width(18.dp))
            // The same back_txt resource is passed through capitalizeFirstLetterInAllWords, so the
            // visible casing can differ from the raw text used for the icon description.
            Text(
                text = stringResource(id = R.string.back_txt).capitalizeFirstLetterInAllWords(),
                modifier = Modifier.padding(3.dp),
                color = mycallColor().white,
                style = mycallTextStyle.buttonMediumMedium,
            )
        }

        // Title
        Spacer(modifier = Modifier.height(35.dp))

        Text(
            text = title,
            color = mycallColor().textDefault,
            style = mycallTextStyle.titleLarger,
        )
    }
}
