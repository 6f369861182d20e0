package com.garsavex.parentapp

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the seed student's record of a content from the backend stand-in (asking to create a
 * record that exists returns it as it is).
 */
fun BackendRule.contentRecord(contentId: String, saId: Int = 501): JsonObject {
    val connection = URL(server.baseUrl() + "api/v1/content/create").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Authorization", "Bearer seed-token-1")
    connection.outputStream.use { it.write("{\"contentId\":\"$contentId\",\"saId\":$saId}".toByteArray()) }
    return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("data")
}
