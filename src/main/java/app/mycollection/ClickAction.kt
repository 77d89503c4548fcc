/*
 * Runs one of three actions on the given fragment, chosen by kind: 0 hands the fragment's view to
 * its child view model, 1 returns its default view-model factory, any other value opens
 * authentication.
 */
package app.mycollection

import app.collection.group.GroupEditViewModel
import auth2.navigateToAuth
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment
import kotlin.jvm.functions.Function0

class ClickAction(private val fragment: MyCollectionGroupChildFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val f = fragment
        when (kind) {
            0 -> {
                val viewModel: GroupEditViewModel = f.childViewModel
                // requireView throws when the fragment has no view, so kind 0 only works while the
                // view exists.
                val view = f.requireView()
                viewModel.handleClick(view)
            }
            1 -> return f.defaultViewModelProviderFactory
            else -> navigateToAuth(f, 3)
        }
        return Unit
    }
}
