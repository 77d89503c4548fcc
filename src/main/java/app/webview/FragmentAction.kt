/*
 * A no-argument callback bound to a fragment. Its index picks the work: 0 runs popBackStack
 * through onDestinationReached for R.id.commonWebViewFragment, and any other value runs
 * onOpenPdfResult in a coroutine on the view lifecycle scope.
 */
package app.webview

import androidx.lifecycle.lifecycleScope

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.feature.webview.CommonWebViewFragment

import kotlinx.coroutines.launch

import app.core2.onDestinationReached

class FragmentAction(private val fragment: CommonWebViewFragment, private val index: Int) : () -> Unit {
	override fun invoke() {
		when (index) {
			0 -> {
				fragment.onDestinationReached(R.id.commonWebViewFragment) {
					popBackStack()
				}
			}

			else -> {
				fragment.viewLifecycleOwner.lifecycleScope.launch {
					fragment.onOpenPdfResult()
				}
			}
		}
	}
}
