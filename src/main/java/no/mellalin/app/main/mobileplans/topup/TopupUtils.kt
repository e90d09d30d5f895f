/*
 * Builds the subtitle for a single top-up product view by switching on the passed DataType and
 * formatting the product's amount and unit through StringUtil and localized unit names. Unlimited
 * products show only the unit name, with its first character titlecased, while limited ones put a
 * formatted amount in front of it.
 */
package no.mellalin.app.main.mobileplans.topup

import android.content.Context
import no.mellalin.app.R
import no.mellalin.app.models.CounterUnit
import no.mellalin.app.models.DataType
import no.mellalin.app.models.TopupProduct
import no.mellalin.app.utils.StringUtil

fun singleViewSubtitle(
    topupProduct: TopupProduct,
    dataType: DataType,
    context: Context
): String {
    return when {
        topupProduct == null -> {
            "N/A"
        }

        dataType is DataType.MinutesTo -> {
            if (topupProduct.isUnlimited()) {
                prettyNamePlural(topupProduct.getUnit(), context).replaceFirstChar { it.titlecase() }
            } else {
                "${StringUtil.formatMinutes(topupProduct.getAmount())} ${
                    prettyNamePlural(
                        topupProduct.getUnit(),
                        context
                    )
                }"
            }
        }

        // Norway products get one fixed resource string, whatever their amount or unlimited flag.
        dataType is DataType.Norway -> {
            context.getString(R.string.callminutes_sms_mms)
        }

        // The amount is divided by 1000 before formatting, so 5000 is passed as 5.
        dataType is DataType.Data -> {
            if (topupProduct.isUnlimited()) {
                prettyNamePlural(topupProduct.getUnit(), context).replaceFirstChar { it.titlecase() }
            } else {
                "${
                    StringUtil.formattedData(topupProduct.getAmount() / 1000)
                } ${
                    prettyNamePlural(
                        topupProduct.getUnit(),
                        context
                    )
                }"
            }
        }

        else -> {
            "N/A"
        }
    }
}

/**
 * A null or unlisted CounterUnit yields "N/A" instead of a resource string.
 */
private fun prettyNamePlural(
    counterUnit: CounterUnit?,
    context: Context
) = when (counterUnit) {
    CounterUnit.MIN -> context.getString(R.string.minutes_plural)
    CounterUnit.GB -> context.getString(R.string.gb_singular)
    CounterUnit.MB -> context.getString(R.string.gb_singular)
    else -> "N/A"
}
