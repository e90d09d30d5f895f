/*
 * Renders a full-width row of two equal-width summary cards for the usage top bar, or two empty
 * placeholder cards while data is null. When data is present, the first card shows the mobile plan
 * description cut to its first two words. The second card shows either the prepaid balance or the
 * amount in the OVERUSE counter, depending on isPrepaid. Taps are not handled here but passed to
 * the caller as UsageClickEvent values, and the two previews cover both branches.
 */
package no.mellalin.app.main.usage.components.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.main.usage.components.TopData
import no.mellalin.app.main.usage.model.ShowExtraUsage
import no.mellalin.app.main.usage.model.ShowMobilePlan
import no.mellalin.app.main.usage.model.ShowTopUpScreen
import no.mellalin.app.main.usage.model.UsageClickEvent
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.utils.StringUtil

/**
 * onClick defaults to a no-op, so the previews can call Cards with data alone.
 */
@Composable
fun Cards(
    data: TopData?,
    onClick: (UsageClickEvent) -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Null data means nothing is loaded yet: two placeholder cards with null title and details
        // keep the same two-column layout, and no click handler is passed to them.
        if (data == null) {
            repeat(2) {
                TopBarCard(
                    modifier = Modifier.weight(1f),
                    title = null,
                    detailsText = null,
                )
            }
        } else {
            TopBarCard(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.usage_top_view_mobile_plan),
                detailsText = data.toSubTitle(),
                onClick = { onClick(ShowMobilePlan) },
            )

            if (data.isPrepaid) {
                TopBarCard(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.usage_top_balance_card),
                    detailsText = StringUtil.formatBalance(data.balance),
                    onClick = { onClick(ShowTopUpScreen) },
                )
            } else {
                // Computed once, so the text on the card and the ShowExtraUsage payload are the
                // same string.
                val overuseTitle = data.toOveruseTitle()
                TopBarCard(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.usage_top_view_extra),
                    detailsText = overuseTitle,
                    onClick = { onClick(ShowExtraUsage(overuseTitle)) },
                )
            }
        }
    }
}

private fun TopData.toSubTitle() = currentUserProduct?.productDesc.takeWordsOrEmpty(2)

/**
 * Null becomes empty text and splitting is on single spaces, so with words = 2 "Plan Large Extra"
 * gives "Plan Large", and a null description gives an empty string.
 */
fun String?.takeWordsOrEmpty(words: Int) =
    (this ?: "")
        .split(" ")
        .take(words)
        .joinToString(" ")

private fun TopData.toOveruseTitle() =
    StringUtil.formatBalance(
        usageList.filter { it.counterName == "OVERUSE" }
            .let {
                // An empty OVERUSE list gives 0.0. Otherwise only the first matching entry's
                // amountUsed is formatted, so entries of 12.5 and 3.0 show 12.5.
                if (it.isEmpty()) 0.0 else it.firstOrNull()?.amountUsed
            },
    )

@Preview(showBackground = true)
@Composable
private fun PreviewPrepaid() =
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(mycallColor().lavenderLight)
                .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Prepaid branch, where the second card shows the 200.0 balance.
        Cards(
            TopData(
                name = "John Doe",
                isPrepaid = true,
                balance = 200.0,
                currentUserProduct = null,
                usageList = listOf(),
            ),
        )
    }

@Preview(showBackground = true)
@Composable
private fun Preview() =
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(mycallColor().lavenderLight)
                .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Postpaid branch with an empty usageList, so the extra card formats 0.0 and the null
        // product gives an empty plan subtitle.
        Cards(
            TopData(
                name = "John Doe",
                isPrepaid = false,
                balance = 200.0,
                currentUserProduct = null,
                usageList = listOf(),
            ),
        )
    }
