package app.chat.ui

import androidx.lifecycle.ViewModel
import messages.ImageMessageService
import repository.DefaultAccountRepository

/** The view-once photo dialog's view model (f5.H6): the photo service and the signed-in account. */
class ViewOncePhotoViewModel(
    @JvmField val photoApi: ImageMessageService,
    accountRepository: DefaultAccountRepository,
) : ViewModel() {
    val accountState = accountRepository.observeState()
}
