package serialization;

/**
 * Whether java.lang.ClassValue can be loaded on this runtime.
 */
public final class ClassValueSupport {

    public static final boolean available = detectClassValue();

    private static boolean detectClassValue() {
        try {
            // Any Throwable, linkage errors included, counts as unavailable.
            Class.forName("java.lang.ClassValue");
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
