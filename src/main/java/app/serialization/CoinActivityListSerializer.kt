/*
 * Decodes an optional list of coin activities from JSON that may arrive in several shapes, and
 * always encodes it back as a plain array or null. `deserialize` reads one JSON element, branches
 * on its kind, and decodes the list again with a private lenient `Json`. Serializing, and decoding
 * from non-JSON formats, go straight through the nullable list serializer.
 */
package app.serialization

import app.solronix.core.model.CoinActivity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Accepts mixed encodings for a `CoinActivity` list:
 * - `[{...}]` (JSON array)
 * - `null`
 * - a JSON string containing a JSON array
 * Anything else, or a failed decode, yields an empty list.
 */
object CoinActivityListSerializer : KSerializer<List<CoinActivity>?> {
	private val activitiesSerializer = ListSerializer(CoinActivity.serializer())
	private val listSerializer = activitiesSerializer.nullable
	/**
	 * Nested decodes use this configuration whatever the outer decoder's settings, so unknown keys
	 * inside activities are ignored.
	 */
	private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }

	override val descriptor: SerialDescriptor = listSerializer.descriptor

	override fun deserialize(decoder: Decoder): List<CoinActivity>? {
		if (decoder !is JsonDecoder) {
			// Non-JSON formats use the plain nullable list serializer.
			return listSerializer.deserialize(decoder)
		}

		// A malformed element yields an empty list instead of an exception.
		val element = runCatching { decoder.decodeJsonElement() }.getOrElse { return emptyList() }
		when (element) {
			is JsonArray -> {
				// A failed decode also gives an empty list, so callers cannot tell it from a real
				// `[]`.
				return runCatching { json.decodeFromJsonElement(activitiesSerializer, element) }.getOrElse { emptyList() }
			}
			JsonNull -> return null
			is JsonPrimitive -> {
				val raw = element.content.trim()
				// A quoted "null" or a blank string counts as absent, the same as JSON null.
				if (raw.isEmpty() || raw == "null") return null
				// Numbers and booleans land here too: 5 is parsed as the text "5", which is not an
				// array, so the result is an empty list.
				return runCatching { json.decodeFromString(activitiesSerializer, raw) }.getOrElse { emptyList() }
			}
			else -> return emptyList()
		}
	}

	override fun serialize(encoder: Encoder, value: List<CoinActivity>?) {
		// Always writes the canonical form, never the string-wrapped one.
		listSerializer.serialize(encoder, value)
	}
}
