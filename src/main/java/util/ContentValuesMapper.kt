package util

import android.content.ContentValues
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Turns a model into the ContentValues of its table row: one entry per instance field, named by
 * its @SerializedName (the table's column), else as the field; booleans are stored as 1 or 0, a
 * nested object as its JSON text. Callers remove the entries their table has no column for.
 */
class ContentValuesMapper private constructor() {

    fun toContentValues(model: Any): ContentValues {
        val values = ContentValues()
        for (field in storedFields(model.javaClass)) {
            field.isAccessible = true
            val column = columnName(field)
            when (val value = field.get(model)) {
                null -> values.putNull(column)
                is String -> values.put(column, value)
                is Int -> values.put(column, value)
                is Long -> values.put(column, value)
                is Short -> values.put(column, value)
                is Double -> values.put(column, value)
                is Float -> values.put(column, value)
                is Boolean -> values.put(column, if (value) 1 else 0)
                else -> values.put(column, gson.toJson(value))
            }
        }
        return values
    }

    companion object {
        private val gson = Gson()
        private val instance = ContentValuesMapper()

        @JvmStatic
        fun getInstance(): ContentValuesMapper = instance

        /** The column of a field: its @SerializedName, else its name. */
        internal fun columnName(field: Field): String =
            field.getAnnotation(SerializedName::class.java)?.value ?: field.name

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
