/*
 * Groups the five order-flow steps, each an OrderFlowStep typed by its own OrderFlowData payload,
 * and maps them to snake_case JSON keys through Moshi's @Json names. The properties are var, so
 * any step can be replaced after parsing.
 */
package no.mellalin.app.models.orderflow

import com.squareup.moshi.Json
import no.mellalin.app.models.orderflow.OrderFlowData.ChooseNumber
import no.mellalin.app.models.orderflow.OrderFlowData.ChooseProduct
import no.mellalin.app.models.orderflow.OrderFlowData.ChooseSim
import no.mellalin.app.models.orderflow.OrderFlowData.PersonalInformation
import no.mellalin.app.models.orderflow.OrderFlowData.TermsAndConditions

data class OrderFlowSteps(@Json(name = "choose_number") var chooseNumber: OrderFlowStep<ChooseNumber>,
                          @Json(name = "personal_information") var personalInformation: OrderFlowStep<PersonalInformation>,
                          @Json(name = "sim_card") var simCard: OrderFlowStep<ChooseSim>,
                          @Json(name = "choose_product") var chooseProduct: OrderFlowStep<ChooseProduct>,
                          @Json(name = "terms_and_conditions") var termAndConditions: OrderFlowStep<TermsAndConditions>) {
    companion object {
        /**
         * Fills all five slots with OrderFlowStep.empty(), and each slot's payload type is
         * inferred from its constructor parameter.
         */
        fun empty(): OrderFlowSteps {
            return OrderFlowSteps(OrderFlowStep.empty(), OrderFlowStep.empty(),
                    OrderFlowStep.empty(), OrderFlowStep.empty(), OrderFlowStep.empty())
        }
    }
}
