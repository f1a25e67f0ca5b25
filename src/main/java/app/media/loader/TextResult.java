/*
 * Metadata subtype carrying a single string value, set once at construction.
 */
package app.media.loader;

public final class TextResult extends ImageSource.Metadata {
    public final String text;

    public TextResult(String str) {
        this.text = str;
    }
}
