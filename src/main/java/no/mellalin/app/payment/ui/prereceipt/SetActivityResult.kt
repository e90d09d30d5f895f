/*
 * Effect sent for a still-processing order instead of receipt navigation.
 */
package no.mellalin.app.payment.ui.prereceipt

data object SetActivityResult : PreReceiptViewEffect
