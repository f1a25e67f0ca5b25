/*
 * Wraps one of three single-argument view-model methods as a function value, picked by kind: 0
 * cancels a FriendRequest on PeopleViewModel, 1 passes text to AddByCodeViewModel.onInputChange
 * and 2 passes text to EditProfileViewModel.onUsernameChange. For these kinds, the owner, name and
 * signature given to FunctionReferenceImpl name the method that invoke calls.
 */
package app.solronix.friends

import app.feature.qr.AddByCodeViewModel
import app.solronix.core.model.FriendRequest
import app.settings.EditProfileViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class FriendActionRef(
    receiver: Any?,
    val kind: Int,
) : FunctionReferenceImpl(
    1,
    receiver,
    when (kind) {
        1 -> AddByCodeViewModel::class.java
        2 -> EditProfileViewModel::class.java
        else -> PeopleViewModel::class.java
    },
    when (kind) {
        1 -> "onInputChange"
        2 -> "onUsernameChange"
        else -> "cancel"
    },
    when (kind) {
        1 -> "onInputChange(Ljava/lang/String;)V"
        2 -> "onUsernameChange(Ljava/lang/String;)V"
        else -> "cancel(Lapp/solronix/core/model/FriendRequest;)V"
    },
    0,
), (Any?) -> Any? {

    // The argument arrives untyped and is cast to the target's parameter type, so a wrong argument
    // or receiver throws ClassCastException.
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (receiver as PeopleViewModel).cancel(value as FriendRequest)
            1 -> (receiver as AddByCodeViewModel).onInputChange(value as String)
            else -> (receiver as EditProfileViewModel).onUsernameChange(value as String)
        }
    }
}
