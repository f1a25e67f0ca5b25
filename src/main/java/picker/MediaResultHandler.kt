package picker

import android.net.Uri
import profile.ProfileViewModel

/**
 * Written from profile/ProfileScreenKt.kt: kind 2 is the cover video picker's result (a picked video goes to
 * ProfileViewModel.onCoverVideoPicked; no pick does nothing); kind 0 is the profile route's coverHandler, which hands
 * the id of the chat the profile opened to the route's opener.
 */
class MediaResultHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        if (kind == 0) (target as (String) -> Unit)(result as String)
        else (result as Uri?)?.let { (target as ProfileViewModel).onCoverVideoPicked(it) }
        return Unit
    }
}
