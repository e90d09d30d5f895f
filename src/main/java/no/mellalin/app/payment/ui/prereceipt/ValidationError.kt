/*
 * Error state wrapping the failure the payment service returned during validation.
 */
package no.mellalin.app.payment.ui.prereceipt

import no.mellalin.app.payment.network.Error

data class ValidationError(val error: Error) : PreReceiptError
