package no.mellalin.app.models

import no.mellalin.app.main.mobileplans.LutherSubscriptionProductComponent
import no.mellalin.app.main.mobileplans.ProductAddon
import no.mellalin.app.main.mobileplans.ProductExtras

/**
 * Mock one-click products.
 */
object OneClickMockProducts {

    // Shared 30-day duration component, must be initialized before mockOneClickProducts
    private val durationComponent = LutherSubscriptionProductComponent(
        counterType = "DURATION",
        counterAmountRaw = 30,
        unitName = "DAY",
        isUnlimited = "0"
    )

    // Saldo 50kr
    fun saldoProduct50(): OneClickProduct {
        // Only product built without durationComponent, so it carries no 30-day period. Its one
        // BALANCE component is counted in NOK, and the volume equals the price.
        val components = listOf(
            LutherSubscriptionProductComponent(
                counterType = "BALANCE",
                counterAmountRaw = 50,
                unitName = "NOK",
                isUnlimited = "0"
            )
        )

        // This is the only product with a non-null productOptionId. Every other product leaves it
        // null. Here, as in every product, userPrice equals currentPrice.
        return OneClickProduct(
            productId = 23,
            productOptionId = 33,
            topupCategory = "SALDO",
            productDesc = "Saldo 50kr",
            currentPrice = 50.0,
            userPrice = 50.0,
            countryCode = null,
            productComponents = components,
            oneclickRank = 15,
            isLastRow = null,
            productExtras = null
        )
    }

    // MyData 1GB - hardcoded mock data
    fun dataProduct1GB(): OneClickProduct {
        // durationComponent is one shared instance referenced by every product except saldo. It is
        // read when this list is built, so the field must be declared above mockOneClickProducts.
        // Kotlin object initializers run in textual order, and a later declaration would still be
        // null here.
        val components = listOf(
            LutherSubscriptionProductComponent("GPRS", 1000, "MB", "0"),
            // defaultDuration: 30 days
            durationComponent
        )

        // Rank 20 places this after all four rank-17 packages in the sorted list, even though it
        // is listed second.
        return OneClickProduct(
            productId = 24,
            productOptionId = null,
            topupCategory = "DATA",
            productDesc = "MyData 1GB",
            currentPrice = 79.0,
            userPrice = 79.0,
            countryCode = null,
            productComponents = components,
            oneclickRank = 20,
            isLastRow = null,
            productExtras = null
        )
    }

    // MyCall EU+ 1GB - hardcoded mock data
    fun euPlus1GB(): OneClickProduct {
        // The required flag is a string here, "1" or "0", while ProductExtras.replaceMainRaw is an Int.
        // Only MORO differs from the Unlimited variant: here it is 100 MIN and not required.
        val components = listOf(
            LutherSubscriptionProductComponent("GPRS", 1000, "MB", "0"),
            LutherSubscriptionProductComponent("MMSMO", 20000, "STK", "1"), // required
            LutherSubscriptionProductComponent("MO", 20000, "MIN", "1"), // required
            LutherSubscriptionProductComponent("MORO", 100, "MIN", "0"),
            LutherSubscriptionProductComponent("SMSMO", 20000, "STK", "1"), // required
            // defaultDuration: 30 days
            durationComponent
        )

        // This shares rank 17 with three other packages. sortedBy is stable, so ties keep their
        // listing order: this one, then euPlus1GBUnlimited, then the two Global 500MB products.
        return OneClickProduct(
            productId = 478,
            productOptionId = null,
            topupCategory = "PACKAGE",
            productDesc = "MyCall EU+ 1GB",
            currentPrice = 250.0,
            userPrice = 250.0,
            countryCode = null,
            productComponents = components,
            oneclickRank = 17,
            isLastRow = null,
            productExtras = null
        )
    }

    // MyCall EU+ 1GB (Unlimited) - hardcoded mock data
    private fun euPlus1GBUnlimited(): OneClickProduct {
        // MORO is raised to 20000 MIN and marked required. This is the only difference from
        // euPlus1GB's components.
        val components = listOf(
            LutherSubscriptionProductComponent("GPRS", 1000, "MB", "0"),
            LutherSubscriptionProductComponent("MMSMO", 20000, "STK", "1"), // required
            LutherSubscriptionProductComponent("MO", 20000, "MIN", "1"), // required
            LutherSubscriptionProductComponent("MORO", 20000, "MIN", "1"), // required
            LutherSubscriptionProductComponent("SMSMO", 20000, "STK", "1"), // required
            // defaultDuration: 30 days
            durationComponent
        )

        // The name duplicates euPlus1GB. Only id (479 vs 478) and price (275 vs 250) tell the two
        // apart, so nothing should match products by productDesc.
        return OneClickProduct(
            productId = 479,
            productOptionId = null,
            topupCategory = "PACKAGE",
            productDesc = "MyCall EU+ 1GB",
            currentPrice = 275.0,
            userPrice = 275.0,
            countryCode = null,
            productComponents = components,
            oneclickRank = 17, // same as euPlus1GB
            isLastRow = null,
            productExtras = null
        )
    }

    // Global 500MB
    // Components:
    // - GPRS 500MB
    // - MMSMO 20000STK (required)
    // - MO 20000MIN (required)
    // - MOROEU 0MIN
    // - SMSMO 20000STK (required)
    // defaultDuration: 30 days
    //
    // Add-on: "Global postpaid countries (small)"
    //   To: AF,IR,PK,AE,SA,TR (Afghanistan, Iran, Pakistan, UAE, Saudi Arabia, Turkey)
    //   ├── extras.onetimePayment = 1 (one-time payment)
    //   ├── extras.composite = 1 (composite product)
    //   ├── extras.smsOnly = 1 (SMS only)
    //   └── Component: MORO 60MIN
    private fun global500Afghanistan(): OneClickProduct {
        // Base package components
        val components = listOf(
            LutherSubscriptionProductComponent("GPRS", 500, "MB", "0"),
            LutherSubscriptionProductComponent("MMSMO", 20000, "STK", "1"), // required
            LutherSubscriptionProductComponent("MO", 20000, "MIN", "1"), // required
            LutherSubscriptionProductComponent("MOROEU", 0, "MIN", "0"),
            LutherSubscriptionProductComponent("SMSMO", 20000, "STK", "1"), // required
            // defaultDuration: 30 days
            durationComponent
        )

        // Add-on 1: Global postpaid countries (small) - Afghanistan
        val addon1 = ProductAddon(
            addonGroupId = 1,
            addonGroupDescription = "Global postpaid countries (small)",
            productId = 783,
            productOptionId = null,
            productDescription = "60 minutes to Afghanistan",
            productDescriptionInternal = "60 minutes to Afghanistan (component)",
            currentPrice = 0.0,
            userPrice = 0.0,
            countryCode = "AF",
            includedCountries = "AF,IR,PK,AE,SA,TR", // Afghanistan, Iran, Pakistan, UAE, Saudi Arabia, Turkey
            productComponents = listOf(
                LutherSubscriptionProductComponent("MORO", 60, "MIN", "0")
            )
        )

        // Add-on 2: Global postpaid EU (built but not attached to this product)
        val addon2 = ProductAddon(
            addonGroupId = 1,
            addonGroupDescription = "Global postpaid EU",
            productId = 900,
            productOptionId = null,
            productDescription = "100 minutes to EU",
            productDescriptionInternal = "100 minutes to EU (component)",
            currentPrice = 25.0,
            userPrice = 25.0,
            countryCode = "EU",
            includedCountries = null,
            productComponents = listOf(
                LutherSubscriptionProductComponent("MORO", 60, "MIN", "0")
            )
        )

        // Extras for add-on 1 (one-time payment, small package)
        val extras1 = ProductExtras(
            groupId = 1, // One-time payment
            groupSeq = 1,
            isRequired = 1,
            replaceMainRaw = 0,
            productAddonsRaw = listOf(addon1)
        )

        // Each ProductExtras entry wraps its own addon list and payment flags. This product gets
        // one entry: the one-time, SMS-only Afghanistan add-on, priced 0.0.
        return OneClickProduct(
            productId = 751,
            productOptionId = null,
            topupCategory = "PACKAGE",
            productDesc = "MyCall Global 500MB",
            currentPrice = 175.0,
            userPrice = 175.0,
            countryCode = null,
            productComponents = components,
            oneclickRank = 17,
            isLastRow = null,
            productExtras = listOf(extras1) // Add-on 1 only
        )
    }

    // Global 500MB - variant with EU minutes
    // This version includes both add-ons:
    // - Add-on 1: Global postpaid countries (small) - Afghanistan, one-time
    // - Add-on 2: Global postpaid EU - recurring
    private fun global500AfghanistanEUMinutes(): OneClickProduct {
        // Base package components
        val components = listOf(
            LutherSubscriptionProductComponent("GPRS", 500, "MB", "0"),
            LutherSubscriptionProductComponent("MMSMO", 20000, "STK", "1"), // required
            LutherSubscriptionProductComponent("MO", 20000, "MIN", "1"), // required
            LutherSubscriptionProductComponent("MOROEU", 0, "MIN", "0"),
            LutherSubscriptionProductComponent("SMSMO", 20000, "STK", "1"), // required
            // defaultDuration: 30 days
            durationComponent
        )

        // Add-on 1: Global postpaid countries (small) - Afghanistan
        val addon1 = ProductAddon(
            addonGroupId = 1,
            addonGroupDescription = "Global postpaid countries (small)",
            productId = 783,
            productOptionId = null,
            productDescription = "60 minutes to Afghanistan",
            productDescriptionInternal = "60 minutes to Afghanistan (component)",
            currentPrice = 0.0,
            userPrice = 0.0,
            countryCode = "AF",
            includedCountries = "AF,IR,PK,AE,SA,TR", // Afghanistan, Iran, Pakistan, UAE, Saudi Arabia, Turkey
            productComponents = listOf(
                LutherSubscriptionProductComponent("MORO", 60, "MIN", "0")
            )
        )

        // Add-on 2: Global postpaid EU
        val addon2 = ProductAddon(
            addonGroupId = 1,
            addonGroupDescription = "Global postpaid EU",
            productId = 900,
            productOptionId = null,
            productDescription = "100 minutes to EU",
            productDescriptionInternal = "100 minutes to EU (component)",
            currentPrice = 25.0,
            userPrice = 25.0,
            countryCode = "EU",
            includedCountries = null,
            productComponents = listOf(
                LutherSubscriptionProductComponent("MOROEU", 100, "MIN", "0")
            )
        )

        // Extras for add-on 1 (one-time payment, small package)
        val extras1 = ProductExtras(
            groupId = 1, // One-time payment
            groupSeq = 1,
            isRequired = 1,
            replaceMainRaw = 0,
            productAddonsRaw = listOf(addon1)
        )

        // Extras for add-on 2 (recurring payment, EU package)
        // Note: onetimePayment = 0 means recurring payment
        val extras2 = ProductExtras(
            groupId = 0, // Recurring payment (different from addon1 which is one-time)
            groupSeq = 0,
            isRequired = 0,
            replaceMainRaw = 0,
            productAddonsRaw = listOf(addon2)
        )

        // extras2 is listed before extras1, so code that walks addons in order meets the recurring
        // EU add-on first. Both add-ons share addonGroupId 1. Only productId (900 vs
        // 783) and countryCode tell them apart.
        return OneClickProduct(
            productId = 752,
            productOptionId = null,
            topupCategory = "PACKAGE",
            productDesc = "MyCall Global 500MB",
            currentPrice = 175.0,
            userPrice = 175.0,
            countryCode = null,
            productComponents = components,
            oneclickRank = 17,
            isLastRow = null,
            productExtras = listOf(extras2, extras1) // Both add-ons
        )
    }

    // MORO - 60 Minutes to Afghanistan (IDD - International Direct Dialing)
    // Component: MORO 60MIN (price 79 NOK)
    // Additional component: duration 30 days
    private fun topupIDDAfghanistan(): OneClickProduct {
        // This is the same MORO 60 MIN volume the Global 500MB add-on grants at 0.0, sold here as
        // a standalone top-up with its own 30-day duration.
        val components = listOf(
            LutherSubscriptionProductComponent(
                counterType = "MORO",
                counterAmountRaw = 60,
                unitName = "MIN",
                isUnlimited = "0"
            ),
            durationComponent
        )
        // Top-ups are the only products with a non-null countryCode. The other products leave countryCode
        // null.
        return OneClickProduct(
            productId = 999,
            productOptionId = null,
            topupCategory = "TOPUP",
            productDesc = "60 minutes to Afghanistan",
            currentPrice = 79.0,
            userPrice = 79.0,
            countryCode = "AF", // Afghanistan
            productComponents = components,
            oneclickRank = 81,
            isLastRow = null,
            productExtras = null
        )
    }

    // MOROEU - 60 Minutes to EU (IDD - International Direct Dialing)
    // Component: MOROEU 60MIN (price 59 NOK)
    // Additional component: duration 30 days
    private fun topupIDDEU(): OneClickProduct {
        // MOROEU is the same code the Global 500MB base lists at 0 MIN. Here it carries 60 MIN.
        val components = listOf(
            LutherSubscriptionProductComponent(
                counterType = "MOROEU",
                counterAmountRaw = 60,
                unitName = "MIN",
                isUnlimited = "0"
            ),
            durationComponent
        )
        // Rank 80 is one below the Afghanistan top-up's 81. After sorting, the EU top-up therefore
        // comes first and both top-ups end the list, even though this one is listed last.
        return OneClickProduct(
            productId = 998,
            productOptionId = null,
            topupCategory = "TOPUP",
            productDesc = "60 minutes to EU",
            currentPrice = 59.0,
            userPrice = 59.0,
            countryCode = "EU", // EU countries
            productComponents = components,
            oneclickRank = 80,
            isLastRow = null,
            productExtras = null
        )
    }

    // Sorted by oneclickRank
    val mockOneClickProducts: List<OneClickProduct> = listOf(
        saldoProduct50(),
        dataProduct1GB(),
        euPlus1GB(),
        euPlus1GBUnlimited(),
        global500Afghanistan(),
        global500AfghanistanEUMinutes(),
        topupIDDAfghanistan(),
        topupIDDEU()
    ).sortedBy { it.oneclickRank }

}
