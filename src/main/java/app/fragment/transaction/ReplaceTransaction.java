/*
 * Hands the Fragment and container string unchanged to FragmentException's constructor, adding
 * nothing.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public final class ReplaceTransaction extends FragmentException {
   public ReplaceTransaction(Fragment manager, String container) {
      super(manager, container);
   }
}
