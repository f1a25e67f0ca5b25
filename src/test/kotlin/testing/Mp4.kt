/*
 * Reads an mp4 file's duration in microseconds by running Media3's Mp4Extractor over it until the
 * extractor reports a seek map, whose duration the output callback captures.
 */
package testing

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.mp4.Mp4Extractor
import java.io.File

/** The duration that Media3's mp4 extractor reads from [file]. */
fun mp4DurationUs(file: File): Long {
    var duration = C.TIME_UNSET
    val extractor = Mp4Extractor()
    extractor.init(object : ExtractorOutput {
        override fun track(id: Int, type: Int) = DiscardingTrackOutput()
        override fun endTracks() {}
        override fun seekMap(seekMap: SeekMap) { duration = seekMap.durationUs }
    })
    val source = FileDataSource()
    val input = DefaultExtractorInput(source, 0, source.open(DataSpec(Uri.fromFile(file))))
    // Each read advances the parse; the loop ends once a seek map sets a duration, or when the
    // extractor ends or asks to seek, and then C.TIME_UNSET is returned if no duration came.
    while (duration == C.TIME_UNSET && extractor.read(input, PositionHolder()) == Extractor.RESULT_CONTINUE) {}
    source.close()
    return duration
}
