/*
 * Builds the customer service screen as a scrollable column: a highlighted contact card with a
 * button and opening hours, followed by an FAQ navigation cell and a disclaimer card. No tap is
 * handled here; each one is reported upward as a CustomerServiceAction through the single onAction
 * callback, so the caller decides what each action does.
 */
package no.mellalin.app.main.customerservice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import no.mellalin.app.R
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.ui.theme.Shape
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton
import no.mellalin.dna.components.molecules.buttons.regular.NavigationCellSmall
import no.mellalin.dna.components.molecules.info.InfoCard
import no.mellalin.dna.components.molecules.info.InfoCardType
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

@Composable
fun CustomerServiceContent(onAction: (action: CustomerServiceAction) -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = SpacingTokens.md, vertical = SpacingTokens.xl)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.xl),
    ) {
        ActionCard(
            title = mcString(R.string.customer_service_contact_us_title).render(),
            buttonText = mcString(R.string.customer_service_contact_us_button).render(),
            onAction = { onAction(CustomerServiceAction.CALL_US) },
            showOpeningHours = true
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.xs),
            horizontalAlignment = Alignment.Start
        ) {
            NavigationCellSmall(
                title = mcString(R.string.customer_service_faq_button).render(),
                {},
                onClick = { onAction(CustomerServiceAction.CUSTOMER_SERVICE) }
            )
            InfoCard(
                type = InfoCardType.INFORMATION,
                text = mcString(R.string.customer_service_disclaimer).render()
            )
        }
    }
}


/**
 * Lays out a card with a title, a full-width outlined button that invokes onAction with
 * CUSTOMER_SERVICE, and, when showOpeningHours is true, an opening-hours info card below the
 * button.
 */
@Composable
private fun ActionCard(
    title: String,
    buttonText: String,
    onAction: (action: CustomerServiceAction) -> Unit,
    showOpeningHours: Boolean = false
) {
    Column(
        modifier = Modifier
            .mcShadow()
            .clip(Shape.roundedCorner8)
            .background(MycallTheme.colors.supportingLavenderLight)
            .padding(SpacingTokens.md)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.md),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = MycallTheme.typography.bold.xl,
            color = MycallTheme.colors.brandBlue
        )
        Column(
            modifier = Modifier.padding(top = SpacingTokens.sm),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.xs),
            horizontalAlignment = Alignment.Start
        ) {
            MycallOutlinedButton(
                text = buttonText,
                onClick = { onAction(CustomerServiceAction.CUSTOMER_SERVICE) },
                modifier = Modifier.fillMaxWidth(),
                type = MycallButtonDefaults.ButtonType.OUTLINED
            )
            // This defaults to false; only the contact card on this screen turns it on.
            if (showOpeningHours) {
                InfoCard(
                    type = InfoCardType.INFORMATION,
                    title = mcString(R.string.customer_service_opening_hours).render(),
                    text = mcString(R.string.customer_service_opening_hours_desc).render(),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CustomerServiceContentPreview() {
    // The theme wrapper lets the MycallTheme colors and typography used above resolve, and the
    // no-op callback makes every tap do nothing in the preview.
    MycallTheme {
        CustomerServiceContent(onAction = {})
    }
}
