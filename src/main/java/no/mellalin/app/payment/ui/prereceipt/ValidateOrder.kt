/*
 * Retry effect carrying the PreReceipt whose order validation should run again.
 */
package no.mellalin.app.payment.ui.prereceipt

import no.mellalin.app.payment.models.PreReceipt

data class ValidateOrder(val preReceipt: PreReceipt) : PreReceiptViewEffect
