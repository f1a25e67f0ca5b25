/*
 * Wraps a one-argument view-model call as a function value chosen by kind. Kind 0 calls
 * PeopleViewModel.unblock and kind 1 calls EditProfileViewModel.onBioChange, and for those two
 * kinds the superclass metadata names the same method.
 */
package app.solronix.friends

import app.settings.EditProfileViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class BioOrUnblockRef(
    receiver: Any?,
    val kind: Int,
) : FunctionReferenceImpl(
    1,
    receiver,
    if (kind == 1) EditProfileViewModel::class.java else PeopleViewModel::class.java,
    if (kind == 1) "onBioChange" else "unblock",
    if (kind == 1) "onBioChange(Ljava/lang/String;)V" else "unblock(Ljava/lang/String;)V",
    0,
), (String) -> Any? {

    override fun invoke(p1: String) {
        when (kind) {
            0 -> (receiver as PeopleViewModel).unblock(p1)
            else -> (receiver as EditProfileViewModel).onBioChange(p1)
        }
    }
}
