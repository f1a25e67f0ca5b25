/*
 * Models one side of a size as either an unknown amount or a positive pixel count, with Undefined
 * as a single shared instance.
 */
package size;

public abstract class Dimension {
   public static final class Undefined extends Dimension {
      public static final Undefined UNDEFINED = new Undefined();

      @Override
      public final String toString() {
         return "Dimension.Undefined";
      }
   }

   public static final class Pixels extends Dimension {
      public final int px;

      public Pixels(int px) {
         this.px = px;
         // Zero or negative values are rejected here, so every Pixels holds at least 1.
         if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
         }
      }

      @Override
      public final boolean equals(Object other) {
         boolean equal = true;
         if (this == other) {
            return true;
         } else if (!(other instanceof Dimension.Pixels)) {
            return false;
         } else if (this.px != ((Dimension.Pixels)other).px) {
            equal = false;
         }

         return equal;
      }

      @Override
      public final int hashCode() {
         return this.px;
      }

      @Override
      public final String toString() {
         return String.valueOf(this.px);
      }
   }
}
