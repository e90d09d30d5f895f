/*
 * Renders one selectable subscription plan card for the onboarding plan choice, driven by a
 * product group. The composable first picks a title, two description parts and a list of country
 * codes from the group. It then lays them out inside a shared selectable card. Each code becomes a
 * flag image through getFlagDrawableId. Selection state and both click callbacks belong to the
 * caller; the card keeps no state of its own.
 */
package no.mellalin.app.onboarding.chooseplan.component.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * Only EU and NORWAY have content; any other group falls to the else branches and gets an empty
 * title, McString.empty parts and no flags. The defaults draw a selected EU card, which the
 * preview relies on.
 */
@Composable
fun ChoosePlanCheckBox(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    type: SubscriptionProductGroup.Group = SubscriptionProductGroup.Group.EU,
    onClick: () -> Unit = {},
    onSeeMore: (SubscriptionProductGroup.Group) -> Unit = {}
) {
    val titleString = when (type) {
        SubscriptionProductGroup.Group.EU -> "Mycall EU+"
        SubscriptionProductGroup.Group.NORWAY -> "Mycall Norge"
        else -> ""
    }
    // The prefix renders as plain text and the suffix as bold text through BodyReversed below.
    val descriptionPrefixMcString = when (type) {
        SubscriptionProductGroup.Group.EU -> mcString(id = R.string.onboarding_choose_plan_unlimited_calls_to)
        SubscriptionProductGroup.Group.NORWAY -> mcString(id = R.string.onboarding_choose_plan_unlimited_calls_in)
        else -> McString.empty
    }
    val descriptionSuffixMcString = when (type) {
        SubscriptionProductGroup.Group.EU -> mcString(id = R.string.onboarding_choose_plan_eu_description)
        SubscriptionProductGroup.Group.NORWAY -> mcString(id = R.string.onboarding_choose_plan_norway_description)
        else -> McString.empty
    }
    // These are country codes, not emoji. Each one is turned into a drawable by getFlagDrawableId,
    // so every code listed here needs a branch there or it shows the Norwegian flag.
    val flagEmojis = when (type) {
        SubscriptionProductGroup.Group.EU -> listOf("eu", "gb", "us", "ca", "no")
        SubscriptionProductGroup.Group.NORWAY -> listOf("no")
        else -> emptyList()
    }

    // The whole card reports taps through onClick. The caller must flip selected itself, or the
    // checkmark never changes.
    CardTextCheckBoxComponents.SelectableCard(
        modifier = modifier,
        selected = selected,
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = SpacingTokens.md,
                    vertical = SpacingTokens.lg,
                )
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.md),
            horizontalAlignment = Alignment.Start,
        ) {
            // The check image is picked only from selected, so it always matches the value the
            // caller passes in.
            if (selected) CardTextCheckBoxComponents.CheckedImage()
            else CardTextCheckBoxComponents.UncheckedImage()
            Column(
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.xs),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = titleString,
                    color = MycallTheme.colors.brandBlue,
                    style = MycallTheme.typography.regular.sm
                )
                CardTextCheckBoxComponents.BodyReversed(
                    restOfText = descriptionPrefixMcString.render(),
                    boldText = descriptionSuffixMcString.render()
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This weighted spacer takes the height left over in this column, above the fixed
                // 50dp flag block.
                Spacer(Modifier.weight(1f))
                // The fixed 50dp height lets the spacer below place the link at the bottom,
                // whether or not the link is shown.
                Column(
                    modifier = Modifier.height(50.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // For EU this draws five flags: eu, gb, us, ca, and then no. The "no" code
                        // has no branch of its own and resolves to flag_no through the fallback.
                        flagEmojis.forEach {
                            Image(
                                painter = painterResource(id = getFlagDrawableId(it)),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }
                    }
                    Spacer(Modifier.weight(1f))
                    // Only EU cards get the "show all countries" link. As a result, onSeeMore is
                    // only ever called with Group.EU.
                    if (type == SubscriptionProductGroup.Group.EU) {
                        // The text is limited to one line with an ellipsis so it stays inside the
                        // 50dp block. Its own clickable handles taps on the link, separately from
                        // the card's onClick.
                        Text(
                            text = mcString(id = R.string.onboarding_choose_plan_norway_show_all_countries)
                                .render(),
                            style = MycallTheme.typography.regular.mdUnderlined,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.clickable { onSeeMore(type) }
                        )
                    }
                }

            }
        }
    }
}

// Unknown codes fall back to the Norwegian flag.
fun getFlagDrawableId(flag: String) = when (flag) {
    "ca" -> R.drawable.flag_ca
    "eu" -> R.drawable.flag_eu
    "gb" -> R.drawable.flag_gb
    "us" -> R.drawable.flag_us
    else -> R.drawable.flag_no
}

/**
 * Renders the default EU card with selected set to true inside the app theme.
 */
@Preview
@Composable
private fun ChoosePlanCheckBoxPreview() {
    MycallTheme {
        ChoosePlanCheckBox()
    }
}
