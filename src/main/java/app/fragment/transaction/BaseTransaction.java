/*
 * Abstract FragmentException subtype that passes its Fragment and tag straight to super.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public abstract class BaseTransaction extends FragmentException {
   public BaseTransaction(Fragment manager, String tag) {
      super(manager, tag);
   }
}
