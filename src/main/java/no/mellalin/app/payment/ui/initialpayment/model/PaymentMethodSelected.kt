/*
 * Click event that carries the PaymentMethod the user picked.
 */
package no.mellalin.app.payment.ui.initialpayment.model

import no.mellalin.app.payment.models.PaymentMethod

data class PaymentMethodSelected(val method: PaymentMethod) : InitialPaymentClickEvent
