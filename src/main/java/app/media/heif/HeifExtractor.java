/*
 * Recognizes HEIF input by checking two 4-byte words read from it, and hands all other work to a
 * delegate created for the "image/heif" type. The method d reads both words through one 4-byte
 * scratch buffer and accepts the stream only if both match the expected constants. The methods b,
 * g and k forward their arguments unchanged to the delegate.
 */
package app.media.heif;


import Y2.E_2;
import Y2.i_2;
import Y2.n;
import Y2.o_2;
import Y2.p_2;

public final class HeifExtractor implements n {

    public final E_2 delegate;

    public final androidx.media3.common.util.ParsableByteArray buffer;

    public HeifExtractor() {
        androidx.media3.common.util.ParsableByteArray heifReader = new androidx.media3.common.util.ParsableByteArray(4);
        this.buffer = heifReader;
        this.delegate = new E_2(-1, -1, "image/heif");
    }

    @Override
    public final int b(o_2 input, Y2.B_2 positionHolder) {
        return this.delegate.b(input, positionHolder);
    }

    @Override
    public final boolean d(o_2 input) {
        i_2 peekInput = (i_2) input;
        peekInput.d(4, false);
        androidx.media3.common.util.ParsableByteArray scratch = this.buffer;
        // reset(4) rewinds the scratch buffer so that each readUnsignedInt starts at its first
        // byte and reads one big-endian 4-byte value.
        scratch.reset(4);
        peekInput.e(scratch.a, 0, 4, false);
        // "ftyp" box type
        if (scratch.readUnsignedInt() != 1718909296) {
            // A mismatch in the first word rejects the input before the second word is read.
            return false;
        }
        scratch.reset(4);
        peekInput.e(scratch.a, 0, 4, false);
        // "heic" major brand
        return scratch.readUnsignedInt() == 1751476579;
    }

    @Override
    public final void g(long position, long timeUs) {
        this.delegate.g(position, timeUs);
    }

    @Override
    public final void k(p_2 output) {
        this.delegate.k(output);
    }

    @Override
    public final void release() {
    }
}
