/*
 * Volatile soft-reference slot, starting out with a reference to null.
 */
package serialization;

import java.lang.ref.SoftReference;

public final class SoftCache<T> {
  public volatile SoftReference<T> reference =
      new SoftReference<>(null);

}
