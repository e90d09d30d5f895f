/*
 * Runs the onboarding flow: it opens two dependency scopes, gets an OnboardingStateHolder from the
 * onboarding scope, and shows the Compose Onboarding navigation graph inside the app theme.
 * Navigation is driven by events. The state holder emits OnboardingViewEffects,
 * NavigationViewEffects turns each one into a navigate or pop on the shared NavHostController, and
 * then it reports the resulting destination back to the state holder. The scopes must exist before
 * the state holder is fetched, and both are closed when the activity is destroyed.
 */
package no.mellalin.app.onboarding

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.navigation.onboarding.OnboardingDestination
import no.mellalin.dna.theme.MycallTheme
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class OnboardingActivity : ComponentActivity() {

    private lateinit var onboardingScope: Scope
    private lateinit var identificationScope: Scope

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        installSplashScreen()
        // installSplashScreen comes before super.onCreate, which the splash screen library
        // requires.
        super.onCreate(savedInstanceState)

        // getOrCreateScope reuses an open scope with this id, so every lookup in the "onboarding"
        // scope shares one state holder.
        onboardingScope = getKoin().getOrCreateScope("onboarding", named("onboarding"))
        val state = onboardingScope.get<OnboardingStateHolder>()
        identificationScope =
            getKoin().getOrCreateScope("identification", named("identification"))

        // Closing the scopes on destroy releases the instances they hold, and the next onCreate
        // creates fresh ones. The observer is added after both lateinit fields are assigned, so
        // close never reads an uninitialized property.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                onboardingScope.close()
                identificationScope.close()
            }
        })
        setContent {
            val navController = rememberNavController()
            val windowSizeClass = calculateWindowSizeClass(this@OnboardingActivity)
            NavigationViewEffects(state, navController)
            // Keyed on Unit, the settings load runs once when this content enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                state.getSettings()
            }

            MycallTheme(false) {
                Surface(
                    color = MycallTheme.colors.bgDefault,
                    contentColor = MycallTheme.colors.brandBlue
                ) {
                    Onboarding(
                        navController = navController,
                        windowSizeClass = windowSizeClass,
                    )
                }
            }
        }
    }

    @Composable
    private fun NavigationViewEffects(
        state: OnboardingStateHolder,
        navController: NavHostController
    ) {
        val effects = state.viewEffects
        ViewEffects(effects) {
            // Each forward effect pushes exactly one destination onto the back stack, and
            // NavigateBack pops one.
            when (it) {
                OnboardingViewEffects.NavigateToMobileNumber -> {
                    navController.navigate(OnboardingDestination.Step1.MobileNumber)
                }

                OnboardingViewEffects.NavigateToEmail -> {
                    navController.navigate(OnboardingDestination.Step1.Email)
                }

                OnboardingViewEffects.NavigateToChooseProduct -> {
                    navController.navigate(OnboardingDestination.Step1.ChooseProduct)
                }

                OnboardingViewEffects.NavigateToChoosePlan -> {
                    navController.navigate(OnboardingDestination.Step2.ChoosePlan)
                }

                OnboardingViewEffects.NavigateToIdentification -> {
                    navController.navigate(OnboardingDestination.Step2.Identification)
                }

                OnboardingViewEffects.NavigateToIdentificationVerification -> {
                    navController.navigate(OnboardingDestination.Step2.IdentificationVerification)
                }

                OnboardingViewEffects.NavigateToPersonalInformation -> {
                    navController.navigate(OnboardingDestination.Step3.PersonalInformation)
                }

                OnboardingViewEffects.NavigateToDeliveryAddress -> {
                    navController.navigate(OnboardingDestination.Step3.DeliveryAddress)
                }

                OnboardingViewEffects.NavigateToTransferDate -> {
                    navController.navigate(OnboardingDestination.Step3.TransferDate)
                }
                OnboardingViewEffects.NavigateToSummary -> {
                    navController.navigate(OnboardingDestination.Step4.Summary)
                }

                OnboardingViewEffects.NavigateToPayment -> {
                    navController.navigate(OnboardingDestination.Step5.Payment)
                }

                OnboardingViewEffects.NavigateToReceipt -> {
                    navController.navigate(OnboardingDestination.Step5.Receipt)
                }

                OnboardingViewEffects.NavigateBack -> {
                    navController.popBackStack()
                }

                // Example: if the back stack ends with Identification and then
                // IdentificationVerification, the previous entry's route contains
                // "Identification", so two pops return to the screen before Identification. With
                // no previous entry the check is false, and a single pop runs.
                OnboardingViewEffects.NavigateBackAuthenticated -> {
                    if (navController.previousBackStackEntry?.destination?.route?.contains("Identification") == true) {
                        repeat(2) {
                            navController.popBackStack()
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
            // This runs after the navigate or pop in the same callback, so the state holder gets
            // the destination that call left current. The value is null if the pop emptied the
            // stack.
            state.updateNavigationSteps(navController.currentDestination)
        }
    }

}
