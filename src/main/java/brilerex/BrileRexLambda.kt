package brilerex

import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.notice.BrileRexFragment
import navigation.navigateSafely

/**
 * Index picks the action: 0 returns the fragment's default ViewModel factory, 1 pops the back
 * stack through navigateSafely with brileRex, and any other value calls onButtonClick.
 */
class BrileRexLambda(private val brileRexFragment: BrileRexFragment, private val index: Int) : Function0<Any> {
    private var lastClickTime = 0L

    override fun invoke(): Any {
        when (index) {
            0 ->
                return brileRexFragment.defaultViewModelProviderFactory
            1 ->
                return Unit.also {
                    brileRexFragment.navigateSafely(R.id.brileRex) { navController ->
                        navController.popBackStack()
                    }
                }
            else ->
                return Unit.also {
                    val viewModel = brileRexFragment.viewModel
                    val onSingleClick = { viewModel.onButtonClick() }
                    if (System.currentTimeMillis() - lastClickTime > 500L) {
                        lastClickTime = System.currentTimeMillis()
                        onSingleClick()
                    }
                }
        }
    }

}
