/*
 * Renders the top section of a plan-choosing screen: a left-aligned title, then one of two bodies
 * picked by isExpanded. When expanded it shows a single full-width button. Otherwise it shows the
 * plan selector row and a card of benefit lines. No state is held here: the selected option, the
 * option list and the expanded flag all come in as parameters. Taps on an option or on "see more"
 * go back out through the two callbacks.
 */
package no.mellalin.app.onboarding.chooseplan.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import no.mellalin.app.main.subscription.SubscriptionDetailCard
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.app.onboarding.chooseplan.component.checkbox.ChoosePlanCheckBoxRow
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

@Composable
fun ChoosePlanTopContent(
    title: String,
    selectedOption: SubscriptionProductGroup.Group,
    options: List<SubscriptionProductGroup.Group?>,
    onOptionTapped: (SubscriptionProductGroup.Group) -> Unit,
    onSeeMoreTapped: (SubscriptionProductGroup.Group) -> Unit,
    isExpanded: Boolean
) {

    // Children are centered and spaced by the large spacing token, but the header overrides the
    // centering with its own start alignment.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SpacingTokens.md),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.lg),
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        // Header
        Text(
            modifier = Modifier.align(Alignment.Start),
            text = title,
            style = MycallTheme.typography.bold.xl2,
            color = MycallTheme.colors.brandBlue,
        )

        // Only one branch is composed at a time, so the selector and benefits card leave the
        // composition entirely while expanded.
        if (isExpanded) {
            // Visible is fixed to true, so showing or hiding depends only on the surrounding
            // isExpanded check.
            AnimatedVisibility(
                visible = true,
                content = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 on the only child of the row stretches the button across the
                        // full width.
                        Button(
                            modifier = Modifier.weight(1f),
                            onClick = { println("Continue") },
                            content = { Text("Continue") }
                        )

                    }

                }
            )

        } else {
            // Subscription plan selector
            ChoosePlanCheckBoxRow(
                selectedOption = selectedOption,
                options = options,
                onSelect = { onOptionTapped(it) },
                onSeeMore = { onSeeMoreTapped(it) }
            )

            // Benefits card
            SubscriptionDetailCard {
                // Each string becomes its own Text in list order, and the list is the same
                // whatever option is selected.
                listOf(
                    "adfasdf",
                    "asdfasdf",
                    "afdasdfasdfas",
                    "oidfaopuiasdfo puiasodpi",
                    "9cuasdfpousd ouiposaudpf iosudp fosuor"
                ).forEach { benefit ->
                    Text(text = benefit)
                }
            }
        }

    }
}

/**
 * Renders a label inside the theme, so the preview needs no plan data.
 */
@Preview
@Composable
private fun ChoosePlanTopContentPreview() {
    MycallTheme {
        Text(text = "ChoosePlanTopContent")
    }
}
