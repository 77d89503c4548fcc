package base

import androidx.lifecycle.ViewModel

/**
 * The common base of the app's view models.
 */
abstract class BaseViewModel : ViewModel()
