package media

import android.net.Uri
import profile.ProfileViewModel

/**
 * Written from profile/ProfileScreenKt.kt: the cover photo picker's result. A picked photo goes to
 * ProfileViewModel.onCoverPhotoPicked; no pick does nothing. kind is the number its caller gives (2).
 */
class PickResultHandler(private val viewModel: ProfileViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        (result as Uri?)?.let { viewModel.onCoverPhotoPicked(it) }
        return Unit
    }
}
