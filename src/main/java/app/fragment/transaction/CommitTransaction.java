/*
 * Passes the Fragment and container string unchanged to FragmentException's constructor, adding
 * nothing.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public final class CommitTransaction extends FragmentException {
   public CommitTransaction(Fragment manager, String container) {
      super(manager, container);
   }
}
