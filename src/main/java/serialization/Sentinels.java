/*
 * Holds one shared object that is equal only to itself under identity comparison.
 */
package serialization;

public final class Sentinels {
    public final static Object SENTINEL = new Object();
}
