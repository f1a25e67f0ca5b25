package imaging

import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException

/** The black-and-white matrix TaggedValue kind 1 builds: ZXing's public BitMatrix. */
typealias BitGrid = com.google.zxing.common.BitMatrix

/**
 * The state TaggedValue kind 1 binarizes into: the luminance [source] (ZXing's public LuminanceSource), the [matrix]
 * kept once built, and the row [buffer] and 32-bucket [histogram] its small-image path reuses.
 */
class ImageBinarizer(luminance: LuminanceSource) {
    val source = Source(luminance)
    var matrix: BitGrid? = null
    var buffer = ByteArray(0)
    val histogram = IntArray(32)

    class Source(private val luminance: LuminanceSource) {
        val width get() = luminance.width
        val height get() = luminance.height
        fun matrix(): ByteArray = luminance.matrix
        fun row(y: Int, row: ByteArray): ByteArray = luminance.getRow(y, row)
    }

    companion object {
        /**
         * The threshold between the histogram's two peaks (the tallest, and the one that is tall and far from it): the
         * emptiest bucket between them, leaning to the dark side, in luminance units (bucket * 8). Peaks too close
         * together mean no contrast to read.
         */
        fun peakThreshold(histogram: IntArray): Int {
            val first = histogram.indices.maxBy { histogram[it] }
            val second = histogram.indices.maxBy { histogram[it] * (it - first) * (it - first) }
            val low = minOf(first, second)
            val high = maxOf(first, second)
            if (high - low <= histogram.size / 16) throw NotFoundException.getNotFoundInstance()
            val peak = histogram[first]
            val valley = (high - 1 downTo low + 1).maxByOrNull { (it - low) * (it - low) * (high - it) * (peak - histogram[it]) } ?: (high - 1)
            return valley shl 3
        }
    }
}
