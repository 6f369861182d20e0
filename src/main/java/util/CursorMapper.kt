package util

import android.database.Cursor
import com.google.gson.Gson
import java.lang.reflect.Field

/**
 * Reads the rows of a cursor into models: each column goes into the field whose @SerializedName or
 * else whose name it is, without regard to case (see ContentValuesMapper); columns without a field
 * are skipped.
 */
class CursorMapper {

    fun <T> toList(cursor: Cursor?, type: Class<T>): MutableList<T> {
        val list = ArrayList<T>()
        if (cursor == null) return list
        val stored = ContentValuesMapper.storedFields(type)
        val fields = stored.associateBy { it.name.lowercase() } + stored.associateBy { ContentValuesMapper.columnName(it).lowercase() }
        while (cursor.moveToNext()) {
            val model = newInstance(type)
            for (index in 0 until cursor.columnCount) {
                val field = fields[cursor.getColumnName(index).lowercase()] ?: continue
                if (cursor.isNull(index)) continue
                field.isAccessible = true
                field.set(model, read(cursor, index, field))
            }
            list.add(model)
        }
        return list
    }

    private fun read(cursor: Cursor, index: Int, field: Field): Any? =
        when (field.type) {
            String::class.java -> cursor.getString(index)
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
            Short::class.javaPrimitiveType, Short::class.javaObjectType -> cursor.getShort(index)
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(index)
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(index)
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType ->
                cursor.getString(index).let { it == "1" || it.equals("true", ignoreCase = true) }
            else -> gson.fromJson(cursor.getString(index), field.genericType)
        }

    private fun <T> newInstance(type: Class<T>): T =
        try {
            type.getDeclaredConstructor().run { isAccessible = true; newInstance() }
        } catch (e: NoSuchMethodException) {
            // Kotlin data classes without defaults have no empty constructor: Gson builds those.
            gson.fromJson("{}", type)
        }

    companion object {
        private val gson = Gson()
    }
}
