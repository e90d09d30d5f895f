/*
 * Small Compose building blocks for a usage screen: one row shows an icon beside a formatted
 * balance, another shows an icon beside the free_text string, and a plain text line shows days
 * remaining. The two rows share one layout: full width, caller-supplied padding, a 30dp icon, an
 * 8dp gap and blue extra-large title text. Two previews render the rows with sample values.
 */
package no.mellalin.app.main.usage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.app.utils.StringUtil

/**
 * Takes the balance as a raw Double and leaves all formatting to StringUtil.formatBalance; the
 * padding comes from the caller, so the enclosing screen sets the spacing around the row.
 */
@Composable
fun BalanceView(paddingValues: PaddingValues, balance: Double) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(paddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(30.dp),
            painter = painterResource(id = R.drawable.ic_balance_2),
            contentDescription = stringResource(id = R.string.rollover_icon_content_description)
        )
        // Text
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = StringUtil.formatBalance(balance),
            color = mycallColor().textBlue,
            style = mycallTextStyle.titleExtraLargeNormal,
        )
    }
}


@Composable
fun UnlimitedView(paddingValues: PaddingValues) {
    // Unlike BalanceView, the row aligns its children to the top; the icon overrides this with its
    // own CenterVertically align, so only the text sits at the top edge.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(paddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Icon
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(30.dp),
            painter = painterResource(id = R.drawable.ic_usage_unlimited),
            contentDescription = stringResource(id = R.string.rollover_icon_content_description)
        )
        // Text
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(id = R.string.free_text),
            color = mycallColor().textBlue,
            style = mycallTextStyle.titleExtraLargeNormal,
        )
    }
}

@Composable
fun DaysRemainingView(text: String?) {
    // A null text falls back to the literal "N/A", so callers can pass a missing value straight
    // through without checking it first.
    Text(
        text = text ?: "N/A",
        style = mycallTextStyle.titleSmallNormal,
        color = mycallColor().textBlack,
    )
}

@Preview
@Composable
fun BalanceViewPreview() {
    // Renders with 8dp padding on every side and a balance of 100.0.
    BalanceView(PaddingValues(8.dp), 100.0)
}

@Preview
@Composable
fun UnlimitedViewPreview() {
    UnlimitedView(PaddingValues(8.dp))
}
