/*
 * Renders a saved payment method as Compose UI inside a titled, lavender-backed group.
 * PaymentDetailsContent branches on the PaymentMethodUiModel subtype. A bank card gets a CardBox
 * with its brand image, masked number and expiry, plus replace and delete buttons. Vipps gets a
 * CardBox without number or expiry, plus a cancel button. The callbacks from the caller are
 * wrapped in remembered lambdas that bind the model's fields, so the child buttons only take
 * parameterless actions.
 */
package no.mellalin.app.payment.ui.paymentmethods

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.payment.models.CardType
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.buttons.regular.MycallOutlinedButton
import no.mellalin.dna.theme.MycallShapes
import no.mellalin.dna.theme.MycallTheme

/**
 * Generic container: the caller's content is placed below the title and shares the column's 8dp
 * spacing and horizontal centring.
 */
@Composable
fun PaymentDetailsGroup(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {

    // The order of the modifiers matters. The 14dp padding before background acts as an outer
    // margin, so the lavender surface is inset. The 16dp padding after fillMaxWidth pads the title
    // and content inside that surface.
    Column(
        modifier = modifier
            .padding(14.dp)
            .background(
                mycallColor().lavenderLight,
                shape = MycallShapes().sm
            )
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            style = mycallTextStyle.titleMediumW600
        )

        // Invoked after the title, so caller content always appears below the label.
        content.invoke()

    }
}

@Composable
fun PaymentDetailsContent(
    uiPaymentMethod: PaymentMethodUiModel,
    onReplaceCard:(isRecurring: Boolean) -> Unit,
    onDeleteCard:(uuid: String) -> Unit,
    onCancelVipps:(url: String) -> Unit
) {
    when (uiPaymentMethod) {
        is PaymentMethodUiModel.BankCard -> {

            // The label is always the bank card string, while the image comes from the card's type
            // via getCardImage.
            CardBox(
                imageRes = getCardImage(uiPaymentMethod),
                labelRes = R.string.bank_card,
                mask = uiPaymentMethod.mask,
                expiry = uiPaymentMethod.expiry
            )

            // Keyed on both the model and the callback, so the lambda is rebuilt only when either
            // changes. It captures isRecurring from the current model rather than a stale one.
            val onReplace = remember(uiPaymentMethod, onReplaceCard) {{ onReplaceCard(uiPaymentMethod.isRecurring) }}
            // The delete action passes the card's ticket to onDeleteCard.
            val onDelete = remember(uiPaymentMethod, onDeleteCard){{ onDeleteCard(uiPaymentMethod.ticket) }}

            CardButtons(
                onReplaceCard = onReplace,
                onDeleteCard = onDelete
            )
        }

        is PaymentMethodUiModel.Vipps -> {

            // Passing null for both mask and expiry makes CardBox skip its number-and-expiry row.
            CardBox(
                imageRes = R.drawable.ic_vipps_paymark,
                labelRes = R.string.payment_vipps,
                mask = null,
                expiry = null
            )

            // A null agreementUrl becomes an empty string through orEmpty, so onCancelVipps always
            // receives a non-null String.
            val onCancel = remember(uiPaymentMethod, onCancelVipps) {{ onCancelVipps(uiPaymentMethod.agreementUrl.orEmpty()) }}
            VippsButton(onCancel = onCancel)

        }
    }
}


@Composable
private fun CardBox(
    @DrawableRes imageRes: Int,
    @StringRes labelRes: Int,
    mask: String?,
    expiry: String?
) {
    // The vertical 8dp padding comes before background, so the white rounded surface is drawn
    // inside that padding. mcShadow is applied outermost.
    Column(
        modifier = Modifier
            .mcShadow(
                offsetY = 10.dp,
                blur = 30.dp
            )
            .padding(vertical = 8.dp)
            .background(mycallColor().white, shape = MycallShapes().sm),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end padding is added after the 24dp height, so it widens the image's slot and
            // separates it from the label. A null contentDescription marks the image as decorative
            // beside its text label.
            Image(
                modifier = Modifier
                    .height(24.dp)
                    .padding(end = 16.dp),
                painter =  painterResource(imageRes),
                contentDescription = null
            )
            Text(
                text = stringResource(id = labelRes),
                style = mycallTextStyle.titleSmallNormal
            )
        }
        // Card number and expiry are only shown for bank cards
        if (mask != null && expiry != null) {
            // If only one of mask and expiry is null, the whole row is omitted. The row is
            // end-aligned, so the number and expiry sit at the right edge with 16dp between them.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = mask,
                    modifier = Modifier.padding(end = 16.dp),
                    style = mycallTextStyle.titleMediumW600
                )
                Text(
                    text = expiry,
                    style = mycallTextStyle.titleMediumW600
                )

            }
        }
    }
}

@Composable
private fun CardButtons(
    onReplaceCard: () -> Unit,
    onDeleteCard: () -> Unit
) {
    // Both buttons use weight(1f), so they split the width left after the 16dp gap equally.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        MycallFilledButton(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.replace_card),
            onClick = onReplaceCard,
            loading = false,
            style = MycallButtonDefaults.Size.md(),
            type = MycallButtonDefaults.ButtonType.PRIMARY_BLUE
        )
        MycallOutlinedButton(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.delete_card_title),
            onClick = onDeleteCard,
            loading = false,
            type = MycallButtonDefaults.ButtonType.CANCEL
        )
    }
}

@Composable
private fun VippsButton(
    onCancel: () -> Unit
) {
    // Fills the full width, since this is the only action for Vipps. The end icon marks the action
    // as leading outside the app.
    MycallOutlinedButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.cancel_vipps),
        onClick = onCancel,
        loading = false,
        type = MycallButtonDefaults.ButtonType.CANCEL,
        endIcon = R.drawable.ic_link_external
    )
}

/**
 * The when is used as an expression, so it must stay exhaustive, and any new CardType value needs
 * its own drawable branch here.
 */
fun getCardImage(paymentType: PaymentMethodUiModel.BankCard): Int {
    return when (paymentType.type) {
        CardType.VISA -> {
            R.drawable.ic_visa_paymark
        }
        CardType.MASTERCARD -> {
            R.drawable.ic_mastercard_paymark
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview() {
    MycallTheme {
        // Empty content, so the preview shows only the styled title on the lavender background.
        PaymentDetailsGroup ( label = "Payment details") {}
    }

}
