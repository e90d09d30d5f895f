/*
 * Names each flow step with its string id, and maps a step's request payload to the step it
 * belongs to.
 */
package no.mellalin.app.models.orderflow

enum class OrderFlowStepId(val id: String) {
    CHOOSE_NUMBER("choose_number"),
    PERSONAL_INFORMATION("personal_information"),
    SIM_CARD("sim_card"),
    CHOOSE_PRODUCT("choose_product"),
    TERMS_AND_CONDITIONS("terms_and_conditions");

    companion object {
        /**
         * Picks the step by the request's runtime type; any other request type yields null, so
         * callers must handle that case.
         */
        fun from(request: OrderFlowDataRequests): OrderFlowStepId? {
            return when (request) {
                is OrderFlowData.ChooseNumber -> CHOOSE_NUMBER
                is OrderFlowData.PersonalInformation -> PERSONAL_INFORMATION
                is OrderFlowData.ChooseSim -> SIM_CARD
                is OrderFlowData.ChooseProduct -> CHOOSE_PRODUCT
                is OrderFlowData.TermsAndConditions -> TERMS_AND_CONDITIONS
                else -> null
            }
        }
    }
}
