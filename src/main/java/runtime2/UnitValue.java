package runtime2;

/**
 * The type with only one value, {@link #INSTANCE}.
 */
public final class UnitValue {

    /**
     * Shared instance returned by callbacks that have no result of their own.
     */
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
