/*
 * Holds onboarding screen content as composable lambdas whose type matches a Compose Navigation
 * destination's content: an AnimatedContentScope receiver and a NavBackStackEntry parameter. Every
 * lambda ignores both and calls one onboarding screen with no arguments. As properties of an
 * object, each lambda is created once when the object initializes and then reused.
 */
package no.mellalin.app.navigation.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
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

object `ComposableSingletons$OnboardingNavHostKt` {
    /**
     * The entry parameter is never read, so a screen bound here gets nothing from its route;
     * passing route arguments would mean reading them from the entry here.
     */
    internal val lambda_1: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { MobileNumberScreen() }

    internal val lambda_2: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { EmailScreen() }

    internal val lambda_3: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { ChooseProductScreen() }

    internal val lambda_4: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { ChoosePlanScreen() }

    internal val lambda_5: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { IdentificationScreen() }

    internal val lambda_6: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { IdentificationVerificationScreen() }

    internal val lambda_7: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { PersonalAddressScreen() }

    internal val lambda_8: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { TransferDateScreen() }

    internal val lambda_9: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { ChooseSimScreen() }

    internal val lambda_10: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { SummaryScreen() }

    /**
     * Calls the same SummaryScreen as lambda_10, so two lambdas render an identical summary while
     * staying separate instances.
     */
    internal val lambda_11: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { SummaryScreen() }

    /**
     * Calls the receipt screen with no arguments, like every other lambda here.
     */
    internal val lambda_12: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { OnboardingReceiptScreen() }
}
