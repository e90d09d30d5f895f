/*
 * Product categories. subtitleFromType in PaymentProduct must handle every constant.
 */
package no.mellalin.app.payment.models

enum class PaymentProductType {
    DATA, BALANCE, PACKAGE, MIXIT, PACKAGE_RECURRING, NEW_NUMBER, TOPUPIDD
}
