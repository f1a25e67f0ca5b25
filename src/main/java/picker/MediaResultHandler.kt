package picker

import android.net.Uri
import profile.ProfileViewModel

/**
 * Written from profile/ProfileScreenKt.kt: the cover video picker's result. A picked video goes to
 * ProfileViewModel.onCoverVideoPicked; no pick does nothing. kind is the number its caller gives (2).
 */
class MediaResultHandler(private val viewModel: ProfileViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        (result as Uri?)?.let { viewModel.onCoverVideoPicked(it) }
        return Unit
    }
}
