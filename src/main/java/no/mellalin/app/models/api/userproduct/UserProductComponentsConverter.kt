/*
 * An ObjectBox property converter that keeps a list of UserProductComponentsDb in one string
 * column as JSON, read and written through Moshi with Kotlin reflection.
 */
package no.mellalin.app.models.api.userproduct

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.objectbox.converter.PropertyConverter

import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb

/**
 * Stores the component list as a JSON string column; an empty or null column reads back as an
 * empty list.
 */
class UserProductComponentsConverter: PropertyConverter<List<UserProductComponentsDb>, String> {
    /**
     * KotlinJsonAdapterFactory is added last, so Moshi's built-in adapters are tried first and the
     * Kotlin classes fall back to reflection.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    /**
     * The element type must be given explicitly, because List's type argument is erased at
     * runtime.
     */
    private val adapter = moshi.adapter<List<UserProductComponentsDb>>(
        Types.newParameterizedType(List::class.java, UserProductComponentsDb::class.java)
    )

    override fun convertToEntityProperty(databaseValue: String?): List<UserProductComponentsDb> {
        return databaseValue?.let {
            // Both a JSON null, which fromJson returns as null, and an empty column become
            // emptyList(); malformed JSON makes Moshi throw.
            if (it.isNotEmpty()) adapter.fromJson(it) else null
        } ?: emptyList()
    }

    override fun convertToDatabaseValue(entityProperty: List<UserProductComponentsDb>?): String {
        // A null list is stored as "[]", not as a null column.
        return adapter.toJson(entityProperty.orEmpty())
    }
}
