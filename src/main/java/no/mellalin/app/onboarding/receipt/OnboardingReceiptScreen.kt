/*
 * Shows the receipt at the end of onboarding: summary lines built from the onboarding state are
 * drawn in a scrolling column under a checkmark icon and a title. OnboardingReceiptScreen reads
 * the state holder from Koin and builds two lists with getSummaryLinesTop and
 * getSummaryLinesBottom. It passes them to OnboardingReceiptContent, which hands them to
 * ReceiptCard. ReceiptCard draws each list as InfoRows on either side of a divider, then an
 * information card and a signature line. The content composables take plain lists, so the previews
 * can feed them fixed data without Koin.
 */
package no.mellalin.app.onboarding.receipt

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.summary.summarycard.SummaryLineModel
import no.mellalin.app.onboarding.summary.summarycard.getSummaryLine
import no.mellalin.dna.components.molecules.info.InfoRow
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.mycallShadow
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallShapes
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import org.koin.compose.getKoin

@Composable
fun OnboardingReceiptScreen() {
    // The holder comes from the Koin scope with id "onboarding", so that scope has to be created
    // before this screen composes.
    val holder: OnboardingStateHolder = getKoin().getScope("onboarding").get()
    // The context is only used to render string resources inside getSummaryLinesTop, which is not
    // composable and so cannot render them on its own.
    val context = LocalContext.current
    // Both lists are rebuilt from the holder's current state on every recomposition; nothing is
    // remembered between passes.
    OnboardingReceiptContent(
        summaryLinesTop = getSummaryLinesTop(holder, context),
        summaryLinesBottom = getSummaryLinesBottom(holder),
    )
}

/**
 * Builds exactly three lines in a fixed order: start date, SIM and delivery, then mobile number.
 */
private fun getSummaryLinesTop(holder: OnboardingStateHolder, context: Context): List<SummaryLineModel> =
    buildList {
        // When transferDate is null the value falls back to a descriptive text, so the row is
        // never left empty. Labels stay unrendered because ReceiptCard renders them later, while
        // values must already be plain strings.
        add(
            SummaryLineModel(
                label = mcString(R.string.onboarding_receipt_label_start_date),
                value = holder.state.transferDate ?: mcString(R.string.onboarding_receipt_desc_start_date).render(context),
            ),
        )
        // This line shows the same descriptive text whatever the state holds.
        add(
            SummaryLineModel(
                label = mcString(R.string.onboarding_receipt_label_sim_and_delivery),
                value = mcString(R.string.onboarding_receipt_desc_sim_and_delivery).render(context),
            ),
        )
        // The mobile number row comes from the getSummaryLine extension on the state's
        // mobileNumber.
        add(holder.state.mobileNumber.getSummaryLine())
    }

/**
 * Gives at most one line: the product row when a product is set, otherwise an empty list.
 */
private fun getSummaryLinesBottom(holder: OnboardingStateHolder): List<SummaryLineModel> =
    buildList {
        holder.state.product?.let { add(it.getSummaryLine()) }
    }

@Composable
fun OnboardingReceiptContent(
        summaryLinesTop: List<SummaryLineModel>,
        summaryLinesBottom: List<SummaryLineModel>,
    ) {
    // The scaffold's content padding is ignored; spacing comes only from the column's own
    // modifiers.
    MycallScaffold { _ ->
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.md),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = SpacingTokens.md)
                    .background(MycallTheme.colors.bgDefault),
        ) {
            // Adds a gap above the icon so the checkmark does not sit against the top edge.
            Spacer(modifier = Modifier.height(SpacingTokens.xl4))
            // The checkmark is decorative, so a null contentDescription keeps screen readers from
            // announcing it.
            Icon(
                painter = painterResource(R.drawable.receipt_checkmark),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = MycallTheme.colors.brandBlue,
            )
            // The bottom padding adds to the column's own spacing, so the gap before the card is
            // larger than the gaps between the other items.
            Text(
                text = mcString(R.string.onboarding_receipt_title).render(),
                modifier = Modifier.padding(bottom = SpacingTokens.md),
                color = MycallTheme.colors.brandBlue,
                style = MycallTheme.typography.medium.xl3,
            )
            ReceiptCard(summaryLinesTop = summaryLinesTop, summaryLinesBottom = summaryLinesBottom)
        }
    }
}

@Composable
fun ReceiptCard(summaryLinesTop: List<SummaryLineModel>, summaryLinesBottom: List<SummaryLineModel>) {
    // The top padding adds to the column spacing above the card, and the shadow is drawn after
    // that padding.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = SpacingTokens.md)
                .mycallShadow(),
        colors =
            CardDefaults.cardColors(
                containerColor = MycallTheme.colors.neutralWhite,
            ),
    ) {
        Column(
            modifier = Modifier.padding(SpacingTokens.lg),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.md),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row maps price to the label suffix and additionalValue to the value suffix. The
            // description becomes a note only when it is non-null.
            summaryLinesTop.forEach { line ->
                InfoRow(
                    label = line.label.render(),
                    value = line.value,
                    labelSuffix = line.price,
                    valueSuffix = line.additionalValue,
                    note = line.description?.render(),
                )
            }

            // The divider is drawn even when the bottom list is empty, so the previews show it
            // with nothing below it.
            Divider(
                color = MycallTheme.colors.supportingLavender,
                thickness = 1.dp,
            )

            // Summary lines after Divider
            summaryLinesBottom.forEach { line ->
                InfoRow(
                    label = line.label.render(),
                    value = line.value,
                    labelSuffix = line.price,
                    valueSuffix = line.additionalValue,
                    note = line.description?.render(),
                )
            }

            // This spacer stacks with the column's spacing, which widens the gap before the
            // information card.
            Spacer(modifier = Modifier.height(SpacingTokens.xs))

            // Always called with an icon here, so the null-icon path of InfoCardWithIcon is not
            // used in this file.
            InfoCardWithIcon(
                icon = R.drawable.mycall,
                iconSize = 24.dp,
                title = mcString(R.string.onboarding_receipt_info_card_title).render(),
                text = mcString(R.string.onboarding_receipt_info_card_desc).render(),
            )
            // Adds extra space so the signature sits apart from the information card.
            Spacer(modifier = Modifier.height(SpacingTokens.xl))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = mcString(R.string.mycall_signature).render(),
                textAlign = TextAlign.Center,
                color = MycallTheme.colors.brandBlue,
                style = MycallTheme.typography.bold.xs,
            )
        }
    }
}

/**
 * Lays out an optional icon beside a title and text on an information-styled card. With a null
 * icon, only the text column is shown.
 */
@Composable
private fun InfoCardWithIcon(
    icon: Int? = null,
    iconSize: Dp = 24.dp,
    title: String,
    text: String,
) {
    // The colors copy the defaults and override only the container, so content colors keep their
    // defaults. The texts set their own colors anyway.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MycallShapes().sm,
        colors =
            CardDefaults.cardColors().copy(
                containerColor = MycallTheme.colors.backgroundStatusInformation,
            ),
        border =
            BorderStroke(
                width = 1.dp,
                color = MycallTheme.colors.foregroundStatusInformation,
            ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.xs),
            modifier = Modifier.padding(all = SpacingTokens.md),
        ) {
            // When the icon is null nothing takes its place, so the text column starts at the
            // row's padding.
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    modifier = Modifier.size(iconSize),
                    contentDescription = null,
                )
            }
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.xs),
            ) {
                Text(
                    text = title,
                    color = MycallTheme.colors.foregroundStatusInformation,
                    style = MycallTheme.typography.bold.md,
                )

                Text(
                    color = MycallTheme.colors.foregroundStatusInformation,
                    style = MycallTheme.typography.regular.md,
                    text = text,
                )
            }
        }
    }
}

/**
 * Previews the card with one fixed top line and an empty bottom list, without Koin or onboarding
 * state.
 */
@Preview
@Composable
private fun ReceiptCardPreview() {
    MycallTheme {
        ReceiptCard(
            summaryLinesTop =
                listOf(
                    SummaryLineModel(
                        label = mcString(R.string.onboarding_receipt_label_sim_and_delivery),
                        value = mcString(R.string.onboarding_receipt_desc_sim_and_delivery).render(),
                    ),
                ),
            summaryLinesBottom = emptyList(),
        )
    }
}

/**
 * Previews the whole content with the same fixed data as the card preview, inside the scaffold and
 * theme.
 */
@Preview
@Composable
private fun OnboardingReceiptScreenPreview() {
    MycallTheme {
        OnboardingReceiptContent(
            summaryLinesTop =
                listOf(
                    SummaryLineModel(
                        label = mcString(R.string.onboarding_receipt_label_sim_and_delivery),
                        value = mcString(R.string.onboarding_receipt_desc_sim_and_delivery).render(),
                    ),
                ),
            summaryLinesBottom = emptyList(),
        )
    }
}
