/*
 * Error case with no data, which ErrorContent shows with a retry button.
 */
package no.mellalin.app.payment.ui.prereceipt

data object OrderValidationFailed : PreReceiptError
