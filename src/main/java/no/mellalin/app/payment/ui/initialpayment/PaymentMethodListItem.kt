/*
 * Draws one selectable payment option as a white, shadowed card row. The row holds an icon chosen
 * from the method type (and from the card brand for saved cards), a title that is translated when
 * it matches a known key, an optional subtitle, and a checked or unchecked box. The caller owns
 * the selection state: it passes `selected` in and must update it in `onClick`, because nothing
 * here toggles it.
 */
package no.mellalin.app.payment.ui.initialpayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.payment.models.CardType
import no.mellalin.app.payment.models.PaymentMethodType
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents

@Composable
fun PaymentMethodListItem(
    selected: Boolean,
    title: String,
    subtitle: String? = null,
    type: PaymentMethodType = PaymentMethodType.VIPPS,
    cardType: CardType? = null,
    onClick: () -> Unit = {},
) {
    McCard(
        modifier = Modifier.mcShadow(),
        cornerRadius = 8.dp,
        color = mycallColor().white
    ) {
        // Clickable comes before padding, so the 16/12 dp padding area also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With the defaults (VIPPS, no card type) the icon is the Vipps mark. The required
            // size forces 48x32 dp even when the parent's constraints differ.
            Image(
                painterResource(
                    id = type.toResId(cardType = cardType)
                ),
                contentDescription = "Payment method icon",
                modifier = Modifier
                    .requiredHeight(32.dp)
                    .requiredWidth(48.dp)
            )

            Text(
                text = paymentMethodByName(title),
                color = mycallColor().blue,
                style = mycallTextStyle.buttonMediumMedium
            )
            // The weighted spacer keeps the title on the left and pushes the subtitle and checkbox
            // to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            // A null subtitle becomes empty text, so the row keeps the same structure either way.
            Text(
                text = subtitle ?: "",
                color = mycallColor().blue,
                style = mycallTextStyle.buttonMediumMedium
            )


            if (selected) CardTextCheckBoxComponents.CheckedImage() else CardTextCheckBoxComponents.UncheckedImage()


        }

    }
}

/**
 * Only the four listed keys are looked up as string resources. Any other title, such as "Selected"
 * in the preview, is shown exactly as passed.
 */
@Composable
private fun paymentMethodByName(name: String) =
    when (name) {
        "payment_vipps" -> stringResource(id = R.string.payment_vipps)
        "payment_vippsRecur" -> stringResource(id = R.string.payment_vippsRecur)
        "payment_newCard" -> stringResource(id = R.string.payment_newCard)
        "payment_balance" -> stringResource(id = R.string.payment_balance)
        else -> name
    }


/**
 * The `when` covers every enum value with no else branch, so adding a PaymentMethodType will not
 * compile until it gets an icon here. Both Vipps types share one mark.
 */
@Composable
private fun PaymentMethodType.toResId(cardType: CardType?): Int {
    return when (this) {
        PaymentMethodType.VIPPS -> R.drawable.ic_vipps_paymark
        PaymentMethodType.VIPPS_RECUR -> R.drawable.ic_vipps_paymark
        PaymentMethodType.SAVED_CARD -> cardType.toDrawableResId()
        PaymentMethodType.NEW_CARD -> R.drawable.ic_new_card_paymark
        PaymentMethodType.BALANCE -> R.drawable.ic_balance
        PaymentMethodType.UNKNOWN -> R.drawable.plus_alt
    }
}

/**
 * A missing brand shows the Visa mark. For example, SAVED_CARD with a null cardType gives
 * ic_visa_paymark.
 */
private fun CardType?.toDrawableResId() = when (this) {
    CardType.MASTERCARD -> R.drawable.ic_mastercard_paymark
    CardType.VISA, null -> R.drawable.ic_visa_paymark
}


@Preview()
@Composable
private fun Preview() {
    // The two preview items differ only in `selected`, which shows the checked and unchecked boxes
    // side by side.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PaymentMethodListItem(
            selected = false,
            title = "Not Selected",
        )
        PaymentMethodListItem(
            selected = true,
            title = "Selected",
        )
    }


}
