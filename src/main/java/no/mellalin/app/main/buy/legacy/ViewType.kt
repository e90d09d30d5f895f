/*
 * Lists view types; PRODUCT is currently the only one.
 */
package no.mellalin.app.main.buy.legacy

enum class ViewType {
    PRODUCT
}
