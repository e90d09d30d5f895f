/*
 * Builds display text for a user's products: a renewal countdown for a product list, and the
 * sorted list of extra included features for one product. Both read string resources from the
 * given Context.
 */
package no.mellalin.app.models.api.userproduct

import android.content.Context

import no.mellalin.app.R
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.utils.DateUtil

/**
 * Picks the date to count down to. It uses the start date of a pending recurring main product that
 * matches the active main product's id and additional products. Otherwise it uses the first
 * product's expiry date, or its start date if the expiry is null.
 */
fun List<UserProduct>.daysUntilRenewalString(context: Context): String {
    val mainSub = this.firstOrNull()
    val subFilteredForDaysUntilRenewalMainProduct = filter { userProduct ->
        userProduct.mainProduct.toInt() == 1 && (userProduct.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING || userProduct.productStatus.toInt() == ProductStatus.ACTIVE_ONE_TIME)
    }.firstOrNull {
        (it.productCategory == "SUBSCRIPTION" || it.productCategory == "DEFAULT" || it.productCategory == "PACKAGE")
    }
    val pendingUserProduct = filter { userProduct ->
        userProduct.mainProduct.toInt() == 1 && userProduct.productStatus.toInt() == ProductStatus.PENDING_RECURRING
    }.filter { userProduct ->
        userProduct.productId.equals(subFilteredForDaysUntilRenewalMainProduct?.productId)
    }.firstOrNull { userProduct ->
        userProduct.additionalProducts == subFilteredForDaysUntilRenewalMainProduct?.additionalProducts
    }
    val renewalDateString = pendingUserProduct?.startDate
    val startDateDefaultString = mainSub?.expiryDate ?: mainSub?.startDate
    val isPendingRecurring = mainSub?.isPendingRecurring() ?: false
    val isPendingRecurringOrRecurring = renewalDateString != null || isPendingRecurring
    // A string is only built when the first product is a SUBSCRIPTION or PACKAGE; an empty list or
    // any other category returns an empty string.
    val isRecurring = (mainSub?.productCategory.equals("SUBSCRIPTION") || mainSub?.productCategory.equals("PACKAGE"))
    val daysUntilRenewal = DateUtil.daysLeft(renewalDateString ?: startDateDefaultString)

    var daysUntilRenewalString: String? = null
    if (isRecurring) {
        daysUntilRenewalString = DaysLeftComponent(daysUntilRenewal, isPendingRecurringOrRecurring, isPendingRecurring,context).getDaysLeftDisplayString()
    }
    return daysUntilRenewalString ?: ""
}

fun UserProduct.getOtherIncludedInfo(context: Context): List<String> {
    val additionalInfoList = mutableListOf<String>()
    productComponents?.forEach {
        if ((it.isUnlimited ||it.amount > 0) && it.type == "GPRS") {
            additionalInfoList.add(context.getString(R.string.subscription_included_data_rollover))
        }
    }
    productAddnInfo?.let {
        if (it.rlah) {
            additionalInfoList.add(context.getString(R.string.subscription_included_roam_like_home))
        }
        if (it.rollover_min) {
            additionalInfoList.add(context.getString(R.string.counter_rollover_extra_minutes))
        }
    }
    // Each qualifying GPRS component adds the same rollover string, so distinct collapses the
    // repeats. For example, two data components plus roam-like-home give two entries.
    return additionalInfoList.sorted().distinct()
}
