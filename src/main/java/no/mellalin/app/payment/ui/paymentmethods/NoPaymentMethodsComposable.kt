/*
 * Renders the empty state shown when no payment methods exist: a decorative card icon, a centered
 * message and a full-width button. Clicking the button invokes the caller's onAddNew callback, so
 * adding a card is handled by the caller.
 */
package no.mellalin.app.payment.ui.paymentmethods

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.theme.MycallTheme

@Composable
internal fun NoPaymentMethodsComposable(onAddNew : () -> Unit) {

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_credit_card_plus),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )

        Text(
            text = stringResource(R.string.card_footer_text_old),
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )

        MycallFilledButton(
            stringResource(R.string.add_new_card),
            onAddNew,
            Modifier.fillMaxWidth()
        )
    }
}

/**
 * Wraps the screen in the app theme with an empty callback, so the preview uses the app's
 * typography and button styling.
 */
@Preview
@Composable
private fun Preview() {
    MycallTheme(
        content = { NoPaymentMethodsComposable {} }
    )
}
