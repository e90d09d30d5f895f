/*
 * Does the same JSON round trip as the entity converter, but for UserProductAddnInfo, so ObjectBox
 * can store that model type as a string through a Moshi adapter built with Kotlin reflection.
 */
package no.mellalin.app.models.api.userproduct

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.objectbox.converter.PropertyConverter

import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfo

class UserProductAddnInfoConverterModel: PropertyConverter<UserProductAddnInfo?, String> {
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val adapter = moshi.adapter(UserProductAddnInfo::class.java)

    override fun convertToEntityProperty(databaseValue: String?): UserProductAddnInfo? {
        return databaseValue?.let {
            if (it.isNotEmpty()) adapter.fromJson(it) else null
        }
    }

    /**
     * The return type is a non-null String, unlike the entity converter's String?, so the
     * adapter's output goes straight to ObjectBox as the column value.
     */
    override fun convertToDatabaseValue(entityProperty: UserProductAddnInfo?): String {
        return adapter.toJson(entityProperty)
    }
}
