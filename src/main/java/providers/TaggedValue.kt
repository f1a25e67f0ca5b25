/*
 * Holds one of three tagged payloads, and kind decides how payload and the mutable cache slot are
 * read. Kind 0 is an Instant with its ZoneId in cache, kind 1 an ImageBinarizer whose
 * black-and-white BitGrid is computed once and then kept in cache, and kind 2 an IntArray paired
 * with a FloatArray of positions. Only the methods matching the kind may be called: isSameDay
 * casts for kind 0 and binarize for kind 1, and any other kind ends in a ClassCastException.
 * toString binarizes kind 1 and uses the default text for the others.
 */
package providers

import imaging.BitGrid
import imaging.ImageBinarizer
import scanning.ScanException
import java.time.Instant
import java.time.ZoneId
import kotlin.math.min

/**
 * The primary constructor is private, so kind always matches the payload and cache types that one
 * of the secondary constructors puts in.
 */
class TaggedValue private constructor(
    val kind: Int,
    val payload: Any,
    var cache: Any?,
) {
    /** The payload under the name the Today list reads (kind 0's Instant). */
    val value: Any get() = payload

    companion object {
        /**
         * Gives null both for a null string and for text Instant.parse rejects, instead of
         * throwing.
         */
        fun parseInstant(value: String?): Instant? {
            if (value == null) return null
            return runCatching { Instant.parse(value) }.getOrNull()
        }
    }

    /**
     * Compares calendar dates in the stored zone, not instants, so 23:30 and 00:30 on successive
     * days differ. A null or unparsable timestamp yields a null date, which never equals the
     * message day, so the answer is false.
     */
    fun isSameDay(timestamp: String?): Boolean {
        val zone = cache as ZoneId
        val instantDay = parseInstant(timestamp)?.atZone(zone)?.toLocalDate()
        val messageDay = (payload as Instant).atZone(zone).toLocalDate()
        return instantDay == messageDay
    }

    /**
     * A non-null cache returns at once. Otherwise the pixel work is skipped when the binarizer
     * already holds a matrix. Set bits mark dark pixels.
     */
    fun binarize(): BitGrid {
        if ((cache as BitGrid?) == null) {
            with(payload as ImageBinarizer) {

                if (matrix == null) {
                    val source = source
                    val width = source.width
                    val height = source.height
                    // Larger images use local 8x8 block thresholds, small ones a global histogram.
                    if (width >= 40 && height >= 40) {
                        val bits = source.matrix()
                        // Block counts round up: a width of 50 gives 6 full blocks plus 1 for the
                        // 2 leftover columns, 7 in all.
                        val blocksX = (width shr 3) + if ((width and 7) != 0) 1 else 0
                        val blocksY = (height shr 3) + if ((height and 7) != 0) 1 else 0
                        // The last block is pulled back to start at width - 8 so it stays inside
                        // the image; for width 50 it starts at column 42 and overlaps the block at
                        // 40.
                        val maxX = width - 8
                        val maxY = height - 8
                        val blockThreshold = Array(blocksY) { IntArray(blocksX) }
                        for (blockY in 0 until blocksY) {
                            val startY = (blockY shl 3).coerceAtMost(maxY)
                            for (blockX in 0 until blocksX) {
                                val startX = (blockX shl 3).coerceAtMost(maxX)
                                var sum = 0
                                var minimum = 255
                                var blockMaximum = 0
                                var yPixel = startY * width + startX
                                var dy = 0
                                while (dy < 8) {
                                    for (dx in 0..7) {
                                        val value = bits[yPixel + dx].toInt() and 0xFF
                                        sum += value
                                        if (value < minimum) minimum = value
                                        if (value > blockMaximum) blockMaximum = value
                                    }
                                    // Once the range exceeds 24 the block has contrast and the
                                    // range can only grow, so the remaining rows are just summed
                                    // for the mean.
                                    if (blockMaximum - minimum > 24) {
                                        while (++dy < 8) {
                                            yPixel += width
                                            for (dx in 0..7) {
                                                sum += bits[yPixel + dx].toInt() and 0xFF
                                            }
                                        }
                                        break
                                    }
                                    yPixel += width
                                    dy++
                                }
                                // The sum covers 64 pixels, so shifting right by 6 gives their
                                // mean.
                                var mean = sum shr 6
                                // A flat block (range 24 or less) gets half its minimum as a low
                                // threshold. If it has blocks above and to the left, it instead
                                // takes their weighted average whenever that exceeds its minimum.
                                // Example: above 100, left 80 (counted twice), above-left 60 gives
                                // (100+160+60)/4 = 80, used when the minimum is below 80.
                                if (blockMaximum - minimum <= 24) {
                                    mean = minimum / 2
                                    if (blockY > 0 && blockX > 0) {
                                        val neighborAverage = (blockThreshold[blockY - 1][blockX] + (blockThreshold[blockY][blockX - 1] shl 1) + blockThreshold[blockY - 1][blockX - 1]) / 4
                                        if (minimum < neighborAverage) mean = neighborAverage
                                    }
                                }
                                blockThreshold[blockY][blockX] = mean
                            }
                        }
                        val matrix = BitGrid(width, height)
                        for (blockY in 0 until blocksY) {
                            var startY = blockY shl 3
                            if (startY > maxY) startY = maxY
                            // Each block's final threshold is the mean of a 5x5 window of block
                            // thresholds, centred on the block but clamped to 2..blocks-3. This
                            // keeps the window inside the array; the 40-pixel check guarantees at
                            // least 5 blocks per side.
                            val sampleY = if (blockY < 2) 2 else min(blockY, blocksY - 3)
                            for (blockX in 0 until blocksX) {
                                var startX = blockX shl 3
                                if (startX > maxX) startX = maxX
                                val sampleX = if (blockX < 2) 2 else min(blockX, blocksX - 3)
                                var thresholdSum = 0
                                for (colOffset in -2..2) {
                                    val row = blockThreshold[sampleY + colOffset]
                                    thresholdSum += row[sampleX - 2] + row[sampleX - 1] + row[sampleX] + row[sampleX + 1] + row[sampleX + 2]
                                }
                                val threshold = thresholdSum / 25
                                var pixelY = startY * width + startX
                                for (dy in 0..7) {
                                    for (dx in 0..7) {
                                        val value = bits[pixelY + dx].toInt() and 0xFF
                                        // In this branch pixels at or below the threshold are set.
                                        if (value <= threshold) {
                                            matrix.set(startX + dx, startY + dy)
                                        }
                                    }
                                    pixelY += width
                                }
                            }
                        }
                        this.matrix = matrix
                    } else {
                        val matrix = BitGrid(width, height)
                        // The row buffer only ever grows, to hold one row of width bytes.
                        if (buffer.size < width) {
                            buffer = ByteArray(width)
                        }
                        val histogram = histogram
                        // Uses 32 buckets of 8 intensity levels each, since intensity shr 3 maps
                        // 0..255 to 0..31.
                        for (bucket in 0 until 32) {
                            histogram[bucket] = 0
                        }
                        // Samples the four rows at 1/5 through 4/5 of the height, and only the
                        // middle three fifths of each. For height 30 that is rows 6, 12, 18 and
                        // 24.
                        for (sampleIndex in 1 until 5) {
                            val row = source.row(height * sampleIndex / 5, buffer)
                            for (x in width / 5 until width * 4 / 5) {
                                val intensity = row[x].toInt() and 0xFF
                                histogram[intensity shr 3]++
                            }
                        }
                        val threshold = ImageBinarizer.peakThreshold(histogram)
                        val luminance = source.matrix()
                        for (y in 0 until height) {
                            val rowOffset = y * width
                            for (x in 0 until width) {
                                // Here the test is strict, so a pixel equal to the threshold stays
                                // unset.
                                if ((luminance[rowOffset + x].toInt() and 0xFF) < threshold) {
                                    matrix.set(x, y)
                                }
                            }
                        }
                        this.matrix = matrix
                    }
                }
                // Inside the with block matrix is the binarizer's field, so the cache gets either
                // the grid just built or the one it already held.
                this@TaggedValue.cache = matrix
            }
        }
        return cache as BitGrid
    }

    override fun toString(): String = when (kind) {
        // A ScanException raised while binarizing becomes an empty string instead of escaping
        // toString.
        1 -> try { binarize().toString() } catch (_: ScanException) { "" }
        else -> super.toString()
    }

    constructor(instant: Instant, timezone: ZoneId) : this(0, instant, timezone)

    constructor(binarizer: ImageBinarizer) : this(1, binarizer, null)

    /**
     * Copies both lists into primitive arrays sized by pixels; distribution needs at least as many
     * entries or the copy throws IndexOutOfBoundsException.
     */
    constructor(pixels: ArrayList<Int>, distribution: ArrayList<Float>) : this(2, IntArray(pixels.size), FloatArray(pixels.size)) {
        for (index in pixels.indices) {
            (payload as IntArray)[index] = pixels[index]
            (cache as FloatArray)[index] = distribution[index]
        }
    }

    /**
     * Two values get evenly spread positions 0 and 1; the three-value form below uses 0, 0.5 and
     * 1.
     */
    constructor(v1: Int, v2: Int) : this(2, intArrayOf(v1, v2), floatArrayOf(0f, 1f))

    constructor(v1: Int, v2: Int, v3: Int) : this(2, intArrayOf(v1, v2, v3), floatArrayOf(0f, 0.5f, 1f))
}
