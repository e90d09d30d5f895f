/*
 * Sealed parent of the pre-receipt error cases that ErrorContent switches over.
 */
package no.mellalin.app.payment.ui.prereceipt

sealed interface PreReceiptError
