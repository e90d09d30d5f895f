/*
 * Parses the Remote Config JSON into keyed entries and returns the components of the first entry
 * that matches a normalized product description.
 */
package no.mellalin.app.utils.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * Looks up the original components of a product in the "original_components" RemoteConfig entry.
 */
object ProductComponentService {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    fun getOriginalComponent(productDesc: String, productDescInternal: String): List<Component>? {
        // The internal description is tried before the public one. Both are normalized the same
        // way, so "Fast Plan" becomes "fast-plan".
        val keys = listOf(
            productDescInternal.replace(" ", "-").lowercase(),
            productDesc.replace(" ", "-").lowercase()
        )

        return parse(
            rawString = remoteConfig.getString("original_components")
        )
        .let { components ->
            keys.forEach { key ->
                components.firstOrNull { component ->
                    component.key == key
                }?.components?.let {
                    // Non-local return from getOriginalComponent on the first hit. If the first
                    // entry with this key has null components, the search moves on to the next
                    // key.
                    return it
                }
            }
        }
        .let { null }
    }

    private fun parse(rawString: String): List<ComponentWrapper> {
        return runCatching {
            val listOfMessages: List<ComponentWrapper> = GsonBuilder().create()
                .fromJson(
                    rawString,
                    object : TypeToken<List<ComponentWrapper>>() {}.type
                )
            listOfMessages
        }.getOrDefault(emptyList())
    }

    class ComponentWrapper(val key: String, val components: List<Component>)

    class Component(
        val counterType: String,
        val counterAmount: String?,
        val isUnlimited: String?
    )
}
