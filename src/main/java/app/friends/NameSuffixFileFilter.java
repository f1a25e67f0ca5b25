package app.friends;


import java.io.File;
import java.io.FileFilter;

public final class NameSuffixFileFilter implements FileFilter {
    public final String suffix;

    public NameSuffixFileFilter(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Accepts names that start with the suffix (a contact id) and a dot.
     */
    @Override
    public final boolean accept(File pathname) {
        String name = pathname.getName();
        return kotlin.text.StringsKt.startsWith(name, new StringBuilder().append(this.suffix).append(".").toString(), false);
    }
}
