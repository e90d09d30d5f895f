/*
 * Lists the three states an order can be in: processing, done or failed.
 */
package no.mellalin.app.payment.network

enum class OrderStatus {
    PROCESSING,
    DONE,
    FAILED
}
