/*
 * Each read of cardService builds a new MyCallCardService instance.
 */
package no.mellalin.app.payment.paymentservice

object CardServiceFactory {

    val cardService: CardService get() {
        return MyCallCardService()
    }
}
