package app.contents.viewmodel

import androidx.lifecycle.ViewModel
import app.ticket8.PopupPreferences

/**
 * インアプリレビューのViewModel
 * @property inAppReviewRepository PopupPreferences
 */
class InAppReviewViewModel(
    private val inAppReviewRepository: PopupPreferences
) : ViewModel() {

}
