package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.toyota.myroute.R
import ui.binding.MemoDetailBinding

/**
 * Inflates the bottom sheet's memo row (item_bottom_sheet_memo) through the app's binder mapper, so it can be passed
 * as a factory.
 */
object MemoBottomSheetInflater : (LayoutInflater, ViewGroup?, Boolean) -> MemoDetailBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MemoDetailBinding =
        p6.k.j(inflater, R.layout.item_bottom_sheet_memo, parent, attachToParent, null) as MemoDetailBinding
}
