/*
 * Models onboarding navigation as a serializable sealed hierarchy: one top-level Graph plus five
 * nested step classes, each holding its own Graph object and screen objects. Each object in a step
 * class inherits that class's route string, so route names the step, not the screen.
 */
package no.mellalin.app.navigation.onboarding

import kotlinx.serialization.Serializable

@Serializable
sealed class OnboardingDestination(val route: String) {
    @Serializable
    data object Graph: OnboardingDestination("graph")

    @Serializable
    sealed class Step1: OnboardingDestination("Step1") {
        @Serializable
        data object Graph: Step1()
        @Serializable
        data object Email: Step1()
        @Serializable
        data object MobileNumber: Step1()
        @Serializable
        data object ChooseProduct: Step1()
    }

    @Serializable
    sealed class Step2: OnboardingDestination("Step2") {
        @Serializable
        data object Graph: Step2()
        @Serializable
        data object ChoosePlan: Step2()
        @Serializable
        data object Identification: Step2()
        @Serializable
        data object IdentificationVerification: Step2()
    }

    @Serializable
    sealed class Step3: OnboardingDestination("Step3") {
        @Serializable
        data object Graph: Step3()
        @Serializable
        data object PersonalInformation: Step3()
        @Serializable
        data object DeliveryAddress: Step3()
        @Serializable
        data object TransferDate: Step3()
    }

    @Serializable
    sealed class Step4: OnboardingDestination("Step4") {
        @Serializable
        data object Graph: Step4()
        @Serializable
        data object Summary: Step4()
    }

    @Serializable
    sealed class Step5: OnboardingDestination("Step5") {
        @Serializable
        data object Graph: Step5()
        @Serializable
        data object Payment: Step5()
        @Serializable
        data object Receipt: Step5()
    }
}
