/*
 * Holds the XML parser used while reading a vector resource, along with a combined
 * configuration-change mask and a reusable path buffer. Reads through readFloatAttribute fold each
 * typed array's mask into that total, and addChangingConfigurations adds any other mask. The total
 * therefore grows as attributes are read.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils
import app.graphics.PathBuffer

class VectorParserState(
    val parser: XmlResourceParser,
) {
    var changingConfigurations: Int = 0

    /** Reusable buffer for path node data. */
    val pathBuffer: PathBuffer = PathBuffer(1).also { it.data = FloatArray(64) }

    /**
     * Reads a float attribute when the parser has [name], else returns [default]; the array's
     * changing configurations are added to [changingConfigurations] either way.
     */
    fun readFloatAttribute(src: TypedArray, name: String, index: Int, default: Float): Float {
        val value =
            if (TypedArrayUtils.hasAttribute(parser, name)) {
                src.getFloat(index, default)
            } else {
                default
            }
        addChangingConfigurations(src.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(value: Int) {
        // Bitwise OR accumulates the masks, so repeated values are harmless; for example, 0x1 then
        // 0x4 gives 0x5.
        changingConfigurations = changingConfigurations or value
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorParserState) return false
        // pathBuffer is left out of both equality and the hash, so two states match on parser and
        // mask alone.
        return parser == other.parser &&
                changingConfigurations == other.changingConfigurations
    }

    public override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + changingConfigurations.hashCode()
        return result
    }

    override fun toString(): String =
        "AndroidVectorParser(xmlParser=$parser, config=$changingConfigurations)"
}
