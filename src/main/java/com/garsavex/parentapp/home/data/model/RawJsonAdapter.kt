package com.garsavex.parentapp.home.data.model

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * Turns any JSON value into its compact text, e.g. { "a": 1 } reads as {"a":1}, and writes that
 * text back as the JSON value it holds.
 */
class RawJsonAdapter : TypeAdapter<String>() {
    override fun read(reader: JsonReader?): String {
        // Reads any JSON token and returns its string representation
        return JsonParser.parseReader(reader).toString()
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: String?) {
        // With a null writer, nothing is written.
        writer?.jsonValue(value)
    }
}
