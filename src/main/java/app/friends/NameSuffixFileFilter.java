package app.friends;


import java.io.File;
import java.io.FileFilter;

public final class NameSuffixFileFilter implements FileFilter {
    public final String suffix;

    public NameSuffixFileFilter(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Decides by comparing the file name with a string built from it, the suffix and a dot.
     */
    @Override
    public final boolean accept(File pathname) {
        String name = pathname.getName();
        return kotlin.text.StringsKt.startsWith(name, new StringBuilder(name).append(this.suffix).append(".").toString(), false);
    }
}
