package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.AppIntroPreferences
import app.preferences.markIntroComplete
import app.preferences.markWelcomeSeen
import kotlinx.coroutines.launch

/** View model of the welcome and intro pages (Z4.e): records that they were seen. */
class AuthFormState(private val introPreferences: AppIntroPreferences) : ViewModel() {
    /** Called before the welcome page leaves for sign-in or sign-up. */
    fun reset() {
        viewModelScope.launch { introPreferences.markWelcomeSeen() }
    }

    fun completeIntro() {
        viewModelScope.launch { introPreferences.markIntroComplete() }
    }
}
