package presentation

import app.chat.presentation.ShareViewModel
import messages.TranslationService

/** The translate dialog's view model under the name TranslateCoroutine and ActionContent give it (TranslateCoroutine calls translate). */
class TranslateViewModel(service: TranslationService) : ShareViewModel(service) {
    fun translate(text: String) = search(text)
}
