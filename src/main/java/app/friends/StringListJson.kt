/*
 * Encodes a list of strings as JSON array text.
 */
package app.friends

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object StringListJson {
    /**
     * ignoreUnknownKeys only matters when decoding, and encode never uses it.
     */
    val json = Json { ignoreUnknownKeys = true }

    fun encode(values: ArrayList<String>): String = json.encodeToString(ListSerializer(String.serializer()), values)
}
