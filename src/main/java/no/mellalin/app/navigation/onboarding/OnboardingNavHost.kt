package no.mellalin.app.navigation.onboarding

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import java.util.Calendar
import no.mellalin.app.navigation.composable
import no.mellalin.dna.compose.Destination
import org.koin.compose.koinInject

@Suppress("UNUSED_VARIABLE", "LongMethod")
fun NavGraphBuilder.onboardingGraph() {
    // These graphs are nested as Onboarding, then OnboardingDestination.Graph, then Step1.Graph.
    // Each startDestination must name a destination declared inside its own block.
    navigation<Destination.Onboarding>(
        startDestination = OnboardingDestination.Graph,
    ) {
        navigation<OnboardingDestination.Graph>(
            startDestination = OnboardingDestination.Step1.Graph,
        ) {
            // Only step 1 is entered automatically through startDestination. Steps 2 to 5 are
            // reached only by navigating to their graph routes, so the order of these calls does
            // not set the flow.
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
        // Each screen takes the onAction reference as its event sink.
        composable<OnboardingDestination.Step1.MobileNumber> {
            MyCallTheme { _ ->
                EnterMobileNumberDestination(
                    mainScreenContent = {
                        EnterMobileNumberScreen(emitEvent = ::onAction)
                    },
                )
            }
        }

        composable<OnboardingDestination.Step1.Email> {
            MyCallTheme { _ ->
                EnterEmailDestination(
                    mainScreenContent = {
                        EnterEmailScreen(emitEvent = ::onAction)
                    },
                )
            }
        }

        composable<OnboardingDestination.Step1.ChooseProduct> {
            MyCallTheme { _ ->
                ChooseProduct(
                    mainScreenContent = { ChooseProductScreen(emitEvent = ::onAction) },
                    actionProvider = None,
                )
            }
        }
    }
}

fun NavGraphBuilder.step2Graph() {
    navigation<OnboardingDestination.Step2.Graph>(
        startDestination = OnboardingDestination.Step2.ChoosePlan,
    ) {
        composable<OnboardingDestination.Step2.ChoosePlan> {
            MyCallTheme { _ ->
                ChoosePlan(
                    mainScreenContent = { ChoosePlanScreen(emitEvent = ::onAction) },
                    actionProvider = None,
                )
            }
        }

        composable<OnboardingDestination.Step2.Identification> {
            MyCallTheme { _ ->
                IdentificationDestination(
                    mainScreenContent = {
                        IdentificationScreen(emitEvent = ::onAction)
                    },
                    bottomSheetContent = {
                        IdentificationBottomSheet(emitEvent = ::onAction)
                    },
                    exampleScreenContent = { _ ->
                        IdentificationExampleScreen()
                    },
                )
            }
        }

        // Both koinInject calls resolve from Koin when this destination composes. The first takes
        // its type from the parameter, and the second names TempIdentityRemoteData explicitly.
        composable<OnboardingDestination.Step2.IdentificationVerification> {
            MyCallTheme { _ ->
                IdentificationVerification(
                    mainScreenContent = { IdentificationVerificationScreen(emitEvent = ::onAction) },
                    systemUiController = rememberSystemUiController(),
                    permissionProvider = koinInject(),
                    inSpectionInt = koinInject<TempIdentityRemoteData>(),
                )
            }
        }
    }
}

@Suppress("UNUSED_VARIABLE")
fun NavGraphBuilder.step3Graph() {
    // The start screen is TransferDate, not PersonalInformation, which is declared first.
    // Declaration order inside a graph never picks the entry screen.
    navigation<OnboardingDestination.Step3.Graph>(
        startDestination = OnboardingDestination.Step3.TransferDate,
    ) {
        composable<OnboardingDestination.Step3.PersonalInformation> {
            MyCallTheme { _ ->
                PersonalInformationScreen(
                    personalInformation = PersonalInformationData(
                        fullName = "placeHolderFullName",
                        cryptedNationalID = "placeHolderCryptedNationalID",
                        dateOfBirth = "placeHolderDateOfBirth",
                        certificates = "placeHolderCertificates".split(','),
                    ),
                    emitEvent = ::onAction,
                )
            }
        }
        composable<OnboardingDestination.Step3.TransferDate> {
            MyCallTheme { _ ->
                val calendar = Calendar.getInstance()
                TransferDateScreen(
                    transferDate = null,
                    yesterday = calendar.apply {
                        // Calendar.apply changes this instance and returns it, so the value is the
                        // current time minus one day (10:00 on the 15th gives 10:00 on the 14th).
                        // The add also moves earlier fields, so on 1 January it gives 31 December
                        // of the year before. It is recomputed whenever this block runs.
                        add(Calendar.DAY_OF_YEAR, -1)
                    }.timeInMillis,
                    emitEvent = ::onAction,
                )
            }
        }
        composable<OnboardingDestination.Step3.DeliveryAddress> {
            MyCallTheme { _ ->
                DeliveryAddressScreen(
                    cryptedStreet = null,
                    cryptedPostalCode = null,
                    cryptedCity = null,
                    emitEvent = ::onAction,
                )
            }
        }
    }
}

fun NavGraphBuilder.step4Graph() {
    navigation<OnboardingDestination.Step4.Graph>(
        startDestination = OnboardingDestination.Step4.Summary,
    ) {
        composable<OnboardingDestination.Step4.Summary> {
            MyCallTheme { _ ->
                SummaryScreen(
                    personalInformation = PersonalInformationData(
                        fullName = "placeHolderFullName",
                        cryptedNationalID = "placeHolderCryptedNationalID",
                        dateOfBirth = "placeHolderDateOfBirth",
                        certificates = "placeHolderCertificates".split(','),
                    ),
                    transferDate = null,
                    cryptedStreet = null,
                    cryptedPostalCode = null,
                    cryptedCity = null,
                    emitEvent = ::onAction,
                )
            }
        }
    }
}

fun NavGraphBuilder.step5Graph() {
    navigation<OnboardingDestination.Step5.Graph>(
        startDestination = OnboardingDestination.Step5.Payment,
    ) {
        // Payment is the only destination composed without MyCallTheme.
        composable<OnboardingDestination.Step5.Payment> {
            CheckoutScreen(onEvent = ::onAction)
        }
        composable<OnboardingDestination.Step5.Receipt> {
            MyCallTheme { _ ->
                val purchaseDetails = PurchaseDetailsData(
                    email = "placeHolderEmail",
                    changedAt = "placeHolderChangedAt",
                    selectedPlan = "placeHolderSelectedPlan",
                    expiresAt = "placeHolderExpiresAt",
                )
                val personalInformation = PersonalInformationData(
                    fullName = "placeHolderFullName",
                    cryptedNationalID = "placeHolderCryptedNationalID",
                    dateOfBirth = "placeHolderDateOfBirth",
                    certificates = "placeHolderCertificates".split(','),
                )
                ReceiptScreen(
                    purchaseDetails = purchaseDetails,
                    personalInformation = personalInformation,
                    transferDate = null,
                    cryptedStreet = null,
                    cryptedPostalCode = null,
                    cryptedCity = null,
                    emitEvent = ::onAction,
                )
            }
        }
    }
}
