/*
 * Acts as an Extractor for PNG images by handing read, sniff, seek and init to one
 * SingleSampleExtractor. That extractor is built with a two-byte signature and the image/png type.
 * The wrapper keeps no other state, and release is a no-op here.
 */
package app.media.png;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.SingleSampleExtractor;

public final class PngExtractorWrapper implements Extractor {
   // 35152 is 0x8950, the first two bytes of the PNG file signature
   public final SingleSampleExtractor pngExtractor = new SingleSampleExtractor(35152, 2, "image/png");

   @Override
   public final int read(ExtractorInput input, PositionHolder seekPosition) {
      return this.pngExtractor.read(input, seekPosition);
   }

   @Override
   public final boolean sniff(ExtractorInput input) {
      return this.pngExtractor.sniff(input);
   }

   @Override
   public final void seek(long position, long timeUs) {
      this.pngExtractor.seek(position, timeUs);
   }

   @Override
   public final void init(ExtractorOutput output) {
      this.pngExtractor.init(output);
   }

   @Override
   public final void release() {
   }
}
