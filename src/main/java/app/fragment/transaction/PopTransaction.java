/*
 * Passes its Fragment and tag straight through to FragmentException's constructor.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public final class PopTransaction extends FragmentException {
   public PopTransaction(Fragment manager, String tag) {
      super(manager, tag);
   }
}
