/*
 * Finds a postpaid data service and its original price in the "postpaid_data_services" Remote
 * Config JSON list.
 */
package no.mellalin.app.utils.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object PostpaidService {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The key is the description with spaces turned into hyphens, lowercased: "Data 10 GB" matches
     * "data-10-gb". The first match wins. No match or unparseable JSON gives null.
     */
    fun getOriginalDataService(productDesc: String): DataService? {
        return parse(
            rawString = remoteConfig.getString("postpaid_data_services")
        )
        .firstOrNull { component ->
            component.key == productDesc.replace(" ", "-").lowercase()
        }
    }

    private fun parse(rawString: String): List<DataService> {
        return runCatching {
            GsonBuilder().create()
                .fromJson<List<DataService>>(
                    rawString,
                    object : TypeToken<List<DataService>>() {}.type
                )
        }.getOrNull() ?: emptyList()
    }

    class DataService(
        val key: String,
        val originalPrice: Double
    )
}
