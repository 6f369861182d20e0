package util

import android.content.ContentValues
import com.google.gson.Gson
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Turns a model into the ContentValues of its table row: one entry per instance field, named as
 * the field; booleans are stored as 1 or 0, a nested object as its JSON text. Callers remove the
 * entries their table has no column for.
 */
class ContentValuesMapper private constructor() {

    fun toContentValues(model: Any): ContentValues {
        val values = ContentValues()
        for (field in storedFields(model.javaClass)) {
            field.isAccessible = true
            when (val value = field.get(model)) {
                null -> values.putNull(field.name)
                is String -> values.put(field.name, value)
                is Int -> values.put(field.name, value)
                is Long -> values.put(field.name, value)
                is Short -> values.put(field.name, value)
                is Double -> values.put(field.name, value)
                is Float -> values.put(field.name, value)
                is Boolean -> values.put(field.name, if (value) 1 else 0)
                else -> values.put(field.name, gson.toJson(value))
            }
        }
        return values
    }

    companion object {
        private val gson = Gson()
        private val instance = ContentValuesMapper()

        @JvmStatic
        fun getInstance(): ContentValuesMapper = instance

        /** The instance fields of a row, from the class and its superclasses. */
        internal fun storedFields(type: Class<*>): List<Field> {
            val fields = ArrayList<Field>()
            var current: Class<*>? = type
            while (current != null && current != Any::class.java) {
                current.declaredFields.filterTo(fields) {
                    val modifiers = it.modifiers
                    !it.isSynthetic && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                }
                current = current.superclass
            }
            return fields
        }
    }
}
