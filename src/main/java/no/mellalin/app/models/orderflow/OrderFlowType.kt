/*
 * Names three order-flow kinds, and toString yields each constant's camelCase string instead of
 * its enum name.
 */
package no.mellalin.app.models.orderflow

enum class OrderFlowType(private val type: String) {
    SUBSCRIPTION("subscriptionOrder"),
    START_PACKAGE("startPackageOrder"),
    SIM_ACTIVATION("simActivation");

    override fun toString(): String {
        return type
    }
}
