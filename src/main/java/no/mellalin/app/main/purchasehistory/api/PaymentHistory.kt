/*
 * Describes one payment history entry with its line items and refunds; its moreTrans count is what
 * the paging source reads to decide whether more pages exist.
 */
package no.mellalin.app.main.purchasehistory.api

data class PaymentHistory(
    val cardEnd: String?,
    val channel: String?,
    val details: List<Details>?,
    val moreTrans: Int?,
    val msisdn: String?,
    val netAmount: Double?,
    val orderAmount: Double?,
    val orderDate: String?,
    val orderId: Int?,
    val paymentMethod: String?,
    val refundedAmount: Double?,
    val refunds: List<Refunds>?,
    val subscriberId: Int?,
    val sumAmount: Double?,
    val transactionId: Int?,
    val receiptId: Int?,
    val refundId: Int?,
    val vatAmount: Double?

)
