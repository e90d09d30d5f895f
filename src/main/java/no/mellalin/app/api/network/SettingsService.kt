/*
 * Fetches app settings, and a non-2xx reply throws instead of returning.
 */
package no.mellalin.app.api.network

import no.mellalin.app.models.Settings

import retrofit2.http.GET

interface SettingsService {
    @GET("/api/settings")
    suspend fun getSettings(): Settings
}
