/*
 * Error case with no data, which ErrorContent shows with a close button.
 */
package no.mellalin.app.payment.ui.prereceipt

data object PaymentCanceled : PreReceiptError
