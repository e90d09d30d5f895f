/*
 * Carries the settings that Network.configure stores and that the service builders read.
 */
package no.mellalin.app.network

import android.content.Context
import okhttp3.logging.HttpLoggingInterceptor

/**
 * originHeader comes after the defaulted parameters, so a caller that skips adapters or logger
 * must pass it by name.
 */
class NetworkConfiguration(
    val baseURL: String,
    val authBaseURL: String,
    val clientId: String,
    val clientSecret: String?,
    val channel: String,
    val appVersion: String,
    val context: Context,
    val adapters: List<Any>? = null,
    val logger: HttpLoggingInterceptor.Logger? = null,
    val originHeader: String
)
