/*
 * Registers the onboarding flow as nested navigation graphs. The outer Destination.Onboarding
 * graph holds one inner graph, which holds five step subgraphs, each with its own start screen.
 * Navigating to Destination.Onboarding resolves through the start destinations: Onboarding, then
 * OnboardingDestination.Graph, then Step1.Graph, then MobileNumber. Screens are registered without
 * arguments, so moving between steps depends only on the typed destination objects.
 */
package no.mellalin.app.navigation.onboarding

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import no.mellalin.app.navigation.composable
import no.mellalin.app.onboarding.chooseplan.ChoosePlanScreen
import no.mellalin.app.onboarding.choosesim.ChooseSimScreen
import no.mellalin.app.onboarding.chooseproduct.ChooseProductScreen
import no.mellalin.app.onboarding.email.EmailScreen
import no.mellalin.app.onboarding.identification.IdentificationScreen
import no.mellalin.app.onboarding.identification.IdentificationVerificationScreen
import no.mellalin.app.onboarding.mobilenumber.MobileNumberScreen
import no.mellalin.app.onboarding.personaladdress.PersonalAddressScreen
import no.mellalin.app.onboarding.receipt.OnboardingReceiptScreen
import no.mellalin.app.onboarding.summary.SummaryScreen
import no.mellalin.app.onboarding.transferdate.TransferDateScreen
import no.mellalin.dna.compose.Destination

@Suppress("UNUSED_VARIABLE", "LongMethod")
fun NavGraphBuilder.onboardingGraph() {
    navigation<Destination.Onboarding>(
        startDestination = OnboardingDestination.Graph,
    ) {
        navigation<OnboardingDestination.Graph>(
            startDestination = OnboardingDestination.Step1.Graph,
        ) {
            // The order of these calls does not choose the entry step. Step1.Graph is entered
            // first only because it is the startDestination above.
            step1Graph()
            step2Graph()
            step3Graph()
            step4Graph()
            step5Graph()
        }
    }
}

fun NavGraphBuilder.step1Graph() {
    navigation<OnboardingDestination.Step1.Graph>(
        startDestination = OnboardingDestination.Step1.MobileNumber,
    ) {
        // Each screen gets its view model from Koin and navigates through OnboardingViewEffects.
        composable<OnboardingDestination.Step1.MobileNumber> {
            MobileNumberScreen()
        }

        composable<OnboardingDestination.Step1.Email> {
            EmailScreen()
        }

        composable<OnboardingDestination.Step1.ChooseProduct> {
            ChooseProductScreen()
        }
    }
}

fun NavGraphBuilder.step2Graph() {
    navigation<OnboardingDestination.Step2.Graph>(
        startDestination = OnboardingDestination.Step2.ChoosePlan,
    ) {
        composable<OnboardingDestination.Step2.ChoosePlan> {
            ChoosePlanScreen()
        }

        composable<OnboardingDestination.Step2.Identification> {
            IdentificationScreen()
        }

        composable<OnboardingDestination.Step2.IdentificationVerification> {
            IdentificationVerificationScreen()
        }
    }
}

fun NavGraphBuilder.step3Graph() {
    navigation<OnboardingDestination.Step3.Graph>(
        startDestination = OnboardingDestination.Step3.TransferDate,
    ) {
        // Declaration order does not set the start. Navigating to Step3.Graph opens TransferDate,
        // and PersonalInformation is reached only by navigating to it directly.
        composable<OnboardingDestination.Step3.PersonalInformation> {
            PersonalAddressScreen()
        }
        composable<OnboardingDestination.Step3.TransferDate> {
            TransferDateScreen()
        }
        // Other code navigates to the DeliveryAddress route type, which renders ChooseSimScreen,
        // so renaming the screen does not change the route.
        composable<OnboardingDestination.Step3.DeliveryAddress> {
            ChooseSimScreen()
        }
    }
}

fun NavGraphBuilder.step4Graph() {
    navigation<OnboardingDestination.Step4.Graph>(
        startDestination = OnboardingDestination.Step4.Summary,
    ) {
        // Summary is the only destination in this step, so Step4.Graph and Step4.Summary lead to
        // the same screen.
        composable<OnboardingDestination.Step4.Summary> {
            SummaryScreen()
        }
    }
}

fun NavGraphBuilder.step5Graph() {
    navigation<OnboardingDestination.Step5.Graph>(
        startDestination = OnboardingDestination.Step5.Payment,
    ) {
        // There is no payment step yet: the order is completed from the summary.
        composable<OnboardingDestination.Step5.Payment> {
            // SummaryScreen is also registered under Step4.Summary, so entering Step5.Graph puts a
            // second summary entry on the back stack.
            SummaryScreen()
        }
        // Receipt is not the start destination, so it is reached only by navigating to
        // Step5.Receipt explicitly.
        composable<OnboardingDestination.Step5.Receipt> {
            OnboardingReceiptScreen()
        }
    }
}
