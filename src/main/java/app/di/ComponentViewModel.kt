package app.di

import androidx.lifecycle.ViewModel
import app.di5.ScopeComponent
import app.input.InputContentHolder

/**
 * Keeps an activity's activity-retained component and its saved-state holder across configuration
 * changes.
 */
class ComponentViewModel(
    @JvmField val component: ScopeComponent,
    @JvmField val holder: InputContentHolder,
) : ViewModel()
