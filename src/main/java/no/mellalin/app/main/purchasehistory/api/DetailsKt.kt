@file:JvmName("DetailsKt")

package no.mellalin.app.main.purchasehistory.api

import android.content.Context

import no.mellalin.app.R

/**
 * Maps a 'netAmount' or 'vatAmount' property to its label, its value with a ",-" suffix and a fixed number;
 * any other property maps to null.
 */
fun mapFromPropertyToDescription(context: Context, input: Pair<String, Any?>): Triple<String, String, Int>? =
    when (input.first) {
        "netAmount" ->
            Triple(context.getString(R.string.net_amount_label), "${input.second},-", 1)
        "vatAmount" ->
            Triple(context.getString(R.string.mva_amount_label), "${input.second},-", 2)
        else -> null
    }
