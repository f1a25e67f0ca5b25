/*
 * Forwards the given Fragment and tag unchanged to FragmentException's constructor.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public final class AddTransaction extends FragmentException {
   public AddTransaction(Fragment manager, String tag) {
      super(manager, tag);
   }
}
