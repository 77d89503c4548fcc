/*
 * Shows or hides the Compose search word view from one flag, filling it with SearchWordContent
 * when shown. The same flag chooses which of two fixed arguments is passed to the header input
 * back view.
 */
package app.benefit.ui

import androidx.core.view.isVisible
import androidx.compose.ui.platform.ViewCompositionStrategy
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment

internal suspend fun BenefitFragment.updateSearchWordVisibility(searchVisible: Boolean) {
    binding.searchWord.isVisible = searchVisible
    if (searchVisible) {
        // The composition is disposed when the view tree's lifecycle is destroyed, so the content
        // set below does not outlive the fragment's view.
        binding.searchWord.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        // Content is set again on every visible call; a hidden call only hides the view and leaves
        // earlier content in place.
        binding.searchWord.setContent {
            SearchWordContent()
        }
    }
}

internal suspend fun BenefitFragment.updateFabExtension(searchVisible: Boolean) {
    // The button state follows whether the search word is shown
    if (searchVisible) {
        binding.commonHeaderInputBack.k(3)
    } else {
        binding.commonHeaderInputBack.k(2)
    }
}
