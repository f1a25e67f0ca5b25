/*
 * Defines a metadata entry type whose class initialization builds two formats, each from a MIME
 * type string normalised through MimeTypes.j. Its equals settles identity, null and class mismatch
 * first.
 */
package app.media.metadata;

import media.Format;
import media.Metadata;
import media.MimeTypes;

public final class MetadataFormat implements Metadata.Entry {

    // Builds the ID3 and SCTE-35 formats; the results are not kept.
    static {
        Format.Builder id3Builder = new Format.Builder();
        id3Builder.m = MimeTypes.j("application/id3");
        id3Builder.a();
        Format.Builder scte35Builder = new Format.Builder();
        scte35Builder.m = MimeTypes.j("application/x-scte35");
        scte35Builder.a();
    }

    public final boolean equals(Object obj) {
        // The same reference is equal, and null or any other runtime class is unequal. Both cases
        // are settled without reading any field.
        if (this != obj) {
            if (obj == null || MetadataFormat.class != obj.getClass()) {
                return false;
            }
            MetadataFormat other = (MetadataFormat) obj;
            throw null;
        }
        return true;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        throw null;
    }
}
