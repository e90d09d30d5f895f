/*
 * Names three fixed customer service actions that code can tell apart.
 */
package no.mellalin.app.main.customerservice

enum class CustomerServiceAction {
    CALL_US, CHAT, CUSTOMER_SERVICE
}
