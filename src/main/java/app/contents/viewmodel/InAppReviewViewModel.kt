package app.contents.viewmodel

import androidx.lifecycle.ViewModel
import app.ticket8.PopupPreferences

/**
 * インアプリレビューのViewModel
 * @property preferences PopupPreferences
 */
class InAppReviewViewModel(
    val preferences: PopupPreferences
) : ViewModel() {

}
