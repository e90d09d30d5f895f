/*
 * Turns deep-link keys into fragment navigation. The Set helpers only test whether a fixed key is
 * present, and navigate maps a Nav target to its screen and shows it in the main container.
 */
package no.mellalin.app.main

import androidx.fragment.app.FragmentManager
import no.mellalin.app.R
import no.mellalin.app.main.usage.components.openBuyDataPostPaid
import no.mellalin.app.main.usage.components.openBuyDataPrePaid
import no.mellalin.app.main.usage.components.openBuyExtraMinutes
import no.mellalin.app.main.usage.components.openMobilePlans

fun Set<String>.shouldNavigateToHome(): Boolean {
    return this.contains("home")
}

fun Set<String>.shouldNavigateToBuy(): Boolean {
    return this.contains("buy")
}

fun Set<String>.shouldNavigateToExtraMinutes(): Boolean {
    return this.contains("extra_minutes")
}

fun Set<String>.shouldNavigateToProducts(): Boolean {
    return this.contains("products")
}

fun Set<String>.shouldNavigateToMobilePlan(): Boolean {
    return this.contains("mobile_plan")
}

fun FragmentManager.navigate(navigateTo: Nav, isPrePaid: Boolean) {
    val fragment = when(navigateTo) {
        Nav.EXTRA_MINUTES -> {
            openBuyExtraMinutes(isPrePaid)
        }
        Nav.MOBILE_PLAN -> {
            openMobilePlans()
        }
        // Products opens the prepaid or postpaid data purchase screen depending on isPrePaid.
        Nav.PRODUCTS -> {
            if(isPrePaid) {
                openBuyDataPrePaid()
            } else {
                openBuyDataPostPaid()
            }
        }
    }
    // Replaces the container's fragment and records the step under the enum name, e.g. "PRODUCTS",
    // so Back returns to the previous screen.
    this.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(navigateTo.name)
            .commit()
}
