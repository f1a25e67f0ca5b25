package app.serialization

import java.time.Instant
import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializes [Long] epoch millis.
 *
 * Accepts either:
 * - number (epoch millis)
 * - string of digits (epoch millis)
 * - ISO-8601 datetime string (Instant/OffsetDateTime)
 */
object EpochMillisSerializer : KSerializer<Long?> {

	override val descriptor: SerialDescriptor =
		PrimitiveSerialDescriptor("EpochMillis", PrimitiveKind.LONG).nullable

	override fun deserialize(decoder: Decoder): Long? {
		// Non-JSON formats only read a plain long; the string and ISO forms are JSON-only.
		if (decoder !is JsonDecoder) return decoder.decodeLong()

		val el = decoder.decodeJsonElement()
		if (el is JsonNull) return null

		if (el is JsonPrimitive) {
			return if (!el.isString) {
				// Unquoted numbers with a fraction or exponent, such as 1.5, give null instead of
				// failing.
				el.content.toLongOrNull()
			} else {
				val raw = el.content
				if (raw.isBlank()) return null
				// Tries digits, then offset datetime, then Instant; an unparseable string yields
				// null, never an exception.
				raw.toLongOrNull()
					?: runCatching { OffsetDateTime.parse(raw).toInstant().toEpochMilli() }.getOrNull()
					?: runCatching { Instant.parse(raw).toEpochMilli() }.getOrNull()
			}
		}

		return null
	}

	override fun serialize(encoder: Encoder, value: Long?) {
		if (value === null) return encoder.encodeNull()
		// Non-JSON formats write a plain long, matching what deserialize reads for them.
		if (encoder !is JsonEncoder) return encoder.encodeLong(value)
		// JSON writes ISO text, e.g. 0 becomes "1970-01-01T00:00:00Z", which deserialize reads back.
		val iso = Instant.ofEpochMilli(value).toString()
		encoder.encodeString(iso)
	}
}
