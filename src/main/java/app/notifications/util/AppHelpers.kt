/*
 * Groups unrelated helpers in one singleton: hashing and null-safe equality, bit-packing of float
 * pairs, a 4x4 matrix inverse, progression arithmetic, a token shape check, mapping notification
 * rows to the app model, byte-level timestamp scanning and stream copying. The methods mostly
 * stand alone: hashOf passes through mixHash, scaleSize uses packFloats, and readAllBytes copies
 * via copyStream. The only state is two mutable nullable fields, which no method here reads. The
 * object also acts as a Gson ObjectConstructor that produces maps.
 */
package app.notifications.util

import android.content.Context
import app.solronix.core.model.AppNotification
import app.solronix.core.model.NotificationType
import app.solronix.core.network.dto.NotificationRow
import androidx.compose.ui.util.packFloats
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap

object AppHelpers : com.google.gson.internal.ObjectConstructor<Any> {
    @JvmField
    var cachedFlag: Boolean? = null
    @JvmField
    var appContext: Context? = null

    /**
     * Each call returns a new empty ConcurrentHashMap, so every value built through this
     * constructor gets its own map.
     */
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()

    /**
     * Null hashes to mixHash(0), which is 0, so null collides with any value whose hashCode is 0.
     */
    fun hashOf(value: Any?): Int = mixHash(value?.hashCode() ?: 0)

    /**
     * The identity check short-circuits and also makes two nulls equal; the null test keeps equals
     * from being called on a null a.
     */
    fun equalsNullSafe(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

    /**
     * first's bits fill the upper 32 bits; masking second's bits stops a negative float's sign
     * extension from overwriting them. Example: packFloatPair(1f, -1f) gives 0x3F800000BF800000.
     */
    fun packFloatPair(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Multiplies in Long and truncates to Int, which keeps the same low 32 bits as an Int
     * multiply. It then rotates left by 15 and multiplies by a second constant; 0 maps to 0.
     */
    fun mixHash(value: Int): Int = Integer.rotateLeft((value * -862048943L).toInt(), 15).let { h -> h * 461845907L }.toInt()

    // Multiplies the packed size w by the packed scale factor h
    fun scaleSize(w: Long, h: Long): Long {
        // w holds width in its upper 32 bits and height in the lower; h holds the horizontal
        // factor high and the vertical low, the same layout packFloats uses. Example: w = (100f,
        // 50f) and h = (2f, 0.5f) give (200f, 25f).
        val width = Float.fromBits(((w) shr 32).toInt())
        val unspecified = packFloats(Float.NaN, Float.NaN) // ScaleFactor.Unspecified
        // The comparison is on raw bits, so only this exact packed NaN pair is rejected; other NaN
        // bit patterns pass and produce NaN results.
        if (h == unspecified) {
            error("ScaleFactor is unspecified")
        }
        val scaledWidth = Float.fromBits((h shr 32).toInt()) * width
        val height = Float.fromBits(((w) and 0xFFFFFFFFL).toInt())
        if (h == unspecified) {
            error("ScaleFactor is unspecified")
        }
        return packFloats(scaledWidth, Float.fromBits((h and 0xFFFFFFFFL).toInt()) * height)
    }

    // Three dot-separated parts of at least 8 base64url-like characters
    fun isJwtLike(token: String?): Boolean {
        // Null, blank and over-8192-character inputs fail before splitting. split keeps empty
        // segments, so "a..b" yields three parts and fails on the empty one.
        if (token == null || token.isBlank() || token.length > 8192) return false
        val parts = token.split('.')
        if (parts.size != 3) return false
        // '=' is accepted anywhere in a part. Example: "abcdefgh.ijklmnop.qrstuvwx" passes, while
        // "abc.def.ghi" fails on length.
        return parts.all { part -> part.length >= 8 && part.all { c -> c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '_' || c == '-' || c == '=' } }
    }

    /**
     * The type is lowercased before matching, so "Friend_Request" maps to FRIEND_REQUEST, and a
     * null or unknown type becomes SYSTEM. A missing read becomes false and a missing createdAt
     * becomes 0L. data is stringified only when present.
     */
    fun toNotification(row: NotificationRow): AppNotification =
        AppNotification(
            id = row.id,
            userId = row.userId,
            type = when (row.type?.lowercase()) {
                "friend_request" -> NotificationType.FRIEND_REQUEST
                "friend_accepted" -> NotificationType.FRIEND_ACCEPTED
                "message" -> NotificationType.MESSAGE
                "call" -> NotificationType.CALL
                "group_invite" -> NotificationType.GROUP_INVITE
                "wallet" -> NotificationType.WALLET
                else -> NotificationType.SYSTEM
            },
            title = row.title,
            body = row.body,
            data = row.data?.toString(),
            read = row.read ?: false,
            createdAt = row.createdAt ?: 0L,
        )

    /**
     * Keeps keys whose argument is non-nullable and has no default value, then keeps those
     * subRouteResolver accepts. A null map value throws NullPointerException at !!. As a member
     * extension, it is callable only with AppHelpers in scope.
     */
    fun Map<String, androidx.navigation.NavArgument?>.filterVisibleKeys(
        subRouteResolver: (String) -> Boolean,
    ): List<String> = filter { (_, schema) -> !schema!!.isNullable && !schema.isDefaultValuePresent }
        .keys
        .filter { route -> subRouteResolver(route) }

    /**
     * Both arrays need at least 16 floats, with element [i*4+j] held in m{i}{j}. Every input is
     * read into locals before any write, so dst may be the same array as matrix. When the
     * determinant is exactly 0f it returns false and leaves dst unchanged; nearly singular
     * matrices still invert, possibly to very large values.
     */
    fun invertMatrix4x4(matrix: FloatArray, dst: FloatArray): Boolean {
        val m00 = matrix[0*4+0]
        val m10 = matrix[1*4+0]
        val m20 = matrix[2*4+0]
        val m30 = matrix[3*4+0]
        val m01 = matrix[0*4+1]
        val m11 = matrix[1*4+1]
        val m21 = matrix[2*4+1]
        val m31 = matrix[3*4+1]
        val m02 = matrix[0*4+2]
        val m12 = matrix[1*4+2]
        val m22 = matrix[2*4+2]
        val m32 = matrix[3*4+2]
        val m03 = matrix[0*4+3]
        val m13 = matrix[1*4+3]
        val m23 = matrix[2*4+3]
        val m33 = matrix[3*4+3]

        // c* are 2x2 determinants from rows 0 and 1, and lc* from rows 2 and 3. The determinant
        // and every cofactor reuse these, so no 3x3 minor is computed separately.
        val c0 = m00 * m11 - m01 * m10
        val c1 = m00 * m12 - m02 * m10
        val c2 = m00 * m13 - m03 * m10
        val c3 = m01 * m12 - m02 * m11
        val c4 = m01 * m13 - m03 * m11
        val c5 = m02 * m13 - m03 * m12

        val lc0 = m20 * m31 - m21 * m30
        val lc1 = m20 * m32 - m22 * m30
        val lc2 = m20 * m33 - m23 * m30
        val lc3 = m21 * m32 - m22 * m31
        val lc4 = m21 * m33 - m23 * m31
        val lc5 = m22 * m33 - m23 * m32

        // Example: the identity gives c0 = lc5 = 1 and every other term 0, so det = 1 and dst
        // becomes the identity.
        val det = c5 * lc0 + (c3 * lc2 + (c2 * lc3 + (c0 * lc5 - c1 * lc4)) - c4 * lc1)
        if (det == 0f) return false
        val recipDet = 1f / det

        // Each entry is a cofactor times 1/det, stored at the transposed position; dst[0*4+1], for
        // instance, is built from row 0 of the input.
        dst[0*4+0] = (m13 * lc3 + (m11 * lc5 - m12 * lc4)) * recipDet
        dst[0*4+1] = (m02 * lc4 + -m01 * lc5 - m03 * lc3) * recipDet
        dst[0*4+2] = (m33 * c3 + (m31 * c5 - m32 * c4)) * recipDet
        dst[0*4+3] = (m22 * c4 + -m21 * c5 - m23 * c3) * recipDet
        dst[1*4+0] = (m12 * lc2 + -m10 * lc5 - m13 * lc1) * recipDet
        dst[1*4+1] = (m03 * lc1 + (lc5 * m00 - m02 * lc2)) * recipDet
        dst[1*4+2] = (m32 * c2 + -m30 * c5 - m33 * c1) * recipDet
        dst[1*4+3] = (m23 * c1 + (c5 * m20 - m22 * c2)) * recipDet
        dst[2*4+0] = (m13 * lc0 + (m10 * lc4 - m11 * lc2)) * recipDet
        dst[2*4+1] = (lc2 * m01 + -m00 * lc4 - m03 * lc0) * recipDet
        dst[2*4+2] = (m33 * c0 + (m30 * c4 - m31 * c2)) * recipDet
        dst[2*4+3] = (c2 * m21 + -m20 * c4 - m23 * c0) * recipDet
        dst[3*4+0] = (m11 * lc1 + -m10 * lc3 - m12 * lc0) * recipDet
        dst[3*4+1] = (m02 * lc0 + (m00 * lc3 - m01 * lc1)) * recipDet
        dst[3*4+2] = (m31 * c1 + -m30 * c3 - m32 * c0) * recipDet
        dst[3*4+3] = (m22 * c0 + (m20 * c3 - m21 * c1)) * recipDet

        return true
    }

    /**
     * Returns the last value actually reached when stepping from first toward last. Example: first
     * 0, last 10, step 3 gives 10.mod(3) = 1 and 0.mod(3) = 0, so the result is 10 - 1 = 9. mod
     * keeps remainders non-negative, so negative bounds work.
     */
    fun progressionLast(first: Int, last: Int, step: Int): Int =
        when {
            step > 0 -> if (first >= last) last else last - (last.mod(step) - first.mod(step)).mod(step)
            // Mirror case for descending steps. Example: first 10, last 0, step -3 gives 0 + (1 -
            // 0).mod(3) = 1.
            step < 0 -> if (first <= last) last else last + (first.mod(-step) - last.mod(-step)).mod(-step)
            else -> throw IllegalArgumentException("Step is zero.")
        }

    // Returns -9223372036854775807L when no timestamp can be read
    fun scanForNextAudioTimestamp(data: androidx.media3.common.util.ParsableByteArray, scanLimit: Int, audioTrackId: Int): Long {
        // Parsing starts at offset scanLimit, not at the reader's current position.
        data.setPosition(scanLimit)
        if (data.bytesLeft() < 5) return -9223372036854775807L
        // Reads four bytes big-endian. A set bit 0x800000 rejects the header, and bits 8 to 20
        // must equal audioTrackId.
        val nalHeader = data.readInt()
        if ((nalHeader and 0x800000) != 0) return -9223372036854775807L
        if ((nalHeader and 0x1fff00) shr 8 != audioTrackId) return -9223372036854775807L
        // When bit 0x20 is set, the next byte must be at least 7, seven bytes must remain, and the
        // following byte needs bit 0x10. The order of the checks matters because each
        // readUnsignedByte advances the position.
        if ((nalHeader and 0x20) != 0 && data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7 && (data.readUnsignedByte() and 0x10) == 16) {
            val pts = ByteArray(6)
            data.readBytes(pts, 0, pts.size)
            // Builds a 33-bit value from the first five of the six bytes read. Example: bytes 00
            // 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3.
            return ((pts[0].toLong() and 0xFF) shl 25) or
                ((pts[1].toLong() and 0xFF) shl 17) or
                ((pts[2].toLong() and 0xFF) shl 9) or
                ((pts[3].toLong() and 0xFF) shl 1) or
                ((pts[4].toLong() and 0xFF) shr 7)
        }
        return -9223372036854775807L
    }

    // --- I/O ---

    fun readAllBytes(input: InputStream): ByteArray {
        // available() only sets the starting capacity, and the buffer grows as copyStream writes.
        // Neither stream is closed.
        val buffer = ByteArrayOutputStream(kotlin.math.max(DEFAULT_BUFFER_SIZE, input.available()))
        copyStream(input, buffer)
        return buffer.toByteArray()
    }

    fun copyStream(input: InputStream, output: OutputStream): Long {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var bytesCopied = 0L
        var bytesRead = input.read(buffer)
        // The loop ends only when read returns -1; a zero-byte read just loops again. The Long
        // total keeps counting past the Int range.
        while (bytesRead >= 0) {
            output.write(buffer, 0, bytesRead)
            bytesCopied += bytesRead
            bytesRead = input.read(buffer)
        }
        return bytesCopied
    }

    // --- Misc guards / casts ---

    fun requireCondition(message: String, condition: Boolean) {
        // Throws a media3 ParserException for a malformed container with no cause, and returns
        // normally when condition is true.
        if (!condition) throw androidx.media3.common.ParserException.createForMalformedContainer(message, null)
    }

    // Returns an iterator over the array
    fun <T> asList(array: Array<T>): Iterator<T> = kotlin.jvm.internal.iterator(array)
}
