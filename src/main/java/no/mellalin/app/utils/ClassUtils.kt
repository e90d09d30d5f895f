/*
 * Lists name and value of every non-null field the object's own class declares, not inherited
 * ones, read by reflection.
 */
package no.mellalin.app.utils

object ClassUtils {
    fun <T : Any> getNonNullProperties(obj: T): List<Pair<String, Any?>> {
        val fields = obj.javaClass.declaredFields.filter { field ->
            field.isAccessible = true
            field.get(obj) != null
        }
        val properties = fields.map { field ->
            field.isAccessible = true
            field.name to field.get(obj)
        }
        return properties
    }
}
