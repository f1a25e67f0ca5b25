/*
 * Extractor for BMP images that forwards init, read, seek and sniff to a format extractor
 * configured with the BMP signature and the image/bmp MIME type. It keeps no state of its own.
 */
package app.media.bmp;

import extractor.BmpFormatExtractor;
import extractor.Extractor;
import extractor.ExtractorOutput;
import extractor.SeekableInput;
import extractor.TrackOutput;

public final class BmpExtractor implements Extractor {
    // 0x424D is the "BM" file signature
    public final BmpFormatExtractor delegate = new BmpFormatExtractor(16973, 2, "image/bmp");

    @Override
    public final void init(TrackOutput trackOutput) {
        delegate.init(trackOutput);
    }

    @Override
    public final int read(SeekableInput input, ExtractorOutput extractorOutput) {
        return delegate.read(input, extractorOutput);
    }

    /**
     * Release does nothing and the delegate is not released here.
     */
    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public final boolean sniff(SeekableInput input) {
        return delegate.sniff(input);
    }
}
