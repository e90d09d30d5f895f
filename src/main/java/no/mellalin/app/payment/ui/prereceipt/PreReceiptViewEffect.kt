/*
 * An empty interface with no members, shared by pre-receipt view effects.
 */
package no.mellalin.app.payment.ui.prereceipt

interface PreReceiptViewEffect
