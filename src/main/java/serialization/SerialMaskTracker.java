/*
 * Sets up one tracking bit per descriptor element: descriptors with up to 64 elements use bits
 * alone, while larger ones keep the first 64 in bits and the rest in masks.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.B_2$a;

/**
 * One bit per element of a descriptor; the bits past the last element start out set.
 */
public final class SerialMaskTracker {
  public final SerialDescriptor descriptor;
  public final B_2$a format;
  public long bits;
  public final long[] masks;

  public SerialMaskTracker(SerialDescriptor descriptor, B_2$a format) {
    this.descriptor = descriptor;
    this.format = format;
    int s = descriptor.getElementsCount();
    if (s <= 64) {
      // Example: 3 elements leave only the lowest three bits clear; exactly 64 gives 0, because a
      // shift by 64 would act as no shift.
      this.bits = s != 64 ? -1L << s : 0L;
      this.masks = EMPTY;
    } else {
      this.bits = 0L;
      int ss = (s - 1) >>> 6;
      this.masks = new long[ss];
      if (!((s & 63) == 0)) {
        // Example: 70 elements give one extra word; a shift by 70 acts as a shift by 6, leaving
        // bits clear for elements 64 to 69.
        masks[ss - 1] = ((long) -1) << s;
      }
    }
  }

  public static final long[] EMPTY = new long[0];
}
