package app.walkthrough.lambdas

import androidx.fragment.app.Fragment
import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment

class FragmentActionFunction(
    val fragment: Fragment,
    val switchIndex: Int
) : Function1<Any?, Any?> {

    /**
     * switchIndex 0: the walk-through's back press (input unused). The map screens' 1 and else (a List, a View) are
     * app/map/support/MainMapFragmentActions.kt.
     */
    override operator fun invoke(input: Any?): Any? = when (switchIndex) {
        0 -> (fragment as WalkThroughFragment).run {
            viewModel.state.value
            // activity is null when the fragment is detached. In that case nothing is finished.
            activity?.finish()
            Unit
        }

        else -> throw IllegalArgumentException("switchIndex $switchIndex")
    }

}
