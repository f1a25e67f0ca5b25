/*
 * Reads coin amounts through `BigDecimal`, so the value is checked exactly before it is narrowed
 * to `Long`. Every decode failure is rethrown as `SerializationException`. Serialization writes
 * the `Long` unchanged.
 */
package app.serialization

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/** Decodes whole 64-bit coin amounts; rejects fractional and out-of-range amounts. */
object ExactCoinAmountSerializer : KSerializer<Long> {
	override val descriptor: SerialDescriptor =
		PrimitiveSerialDescriptor("ExactCoinAmount", PrimitiveKind.LONG)

	override fun deserialize(decoder: Decoder): Long {
		if (decoder !is JsonDecoder) return decoder.decodeLong()
		// Objects and arrays are rejected here. JSON null is a primitive whose content is "null",
		// so it fails in the parse below instead.
		val primitive = decoder.decodeJsonElement() as? JsonPrimitive
			?: throw SerializationException("Coin amount must be numeric")
		return try {
			// "1.0" gives 1 and "1e3" gives 1000, but "1.5" throws. Quoted numbers such as "42"
			// also pass, because `content` drops the quotes.
			BigDecimal(primitive.content).longValueExact()
		} catch (error: IllegalArgumentException) {
			throw SerializationException("Invalid coin amount", error)
		} catch (error: ArithmeticException) {
			throw SerializationException("Coin amount must be a whole 64-bit integer", error)
		}
	}

	override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)
}
