/*
 * Lets ObjectBox keep a UserProductAddnInfoDb in one string column by writing it as JSON and
 * parsing it back, both through one Moshi adapter with Kotlin reflection support.
 */
package no.mellalin.app.models.api.userproduct

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.objectbox.converter.PropertyConverter

import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfoDb

class UserProductAddnInfoConverterEntity: PropertyConverter<UserProductAddnInfoDb?, String> {
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val adapter = moshi.adapter(UserProductAddnInfoDb::class.java)

    override fun convertToEntityProperty(databaseValue: String?): UserProductAddnInfoDb? {
        return databaseValue?.let {
            // An empty stored string is not parsed; it reads back as null, the same as a null
            // column.
            if (it.isNotEmpty()) adapter.fromJson(it) else null
        }
    }

    override fun convertToDatabaseValue(entityProperty: UserProductAddnInfoDb?): String? {
        return adapter.toJson(entityProperty)
    }
}
