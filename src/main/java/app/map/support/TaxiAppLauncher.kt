/*
 * Handles two callbacks for RouteTaxiListFragment, chosen by the mode given at construction. Mode
 * 0 stores the app URI and the store URI on the fragment before showing the confirm dialog, so
 * both stay on the fragment while the dialog is open. Every other mode, not only 1, navigates
 * in-app to the URI with a title.
 */
package app.map.support

import android.net.Uri
import app.core2.EventSender
import app.core2.showCommonDialogForFragmentWithDefaults
import app.mapimage.MapHelpers
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.RouteTaxiListFragment

/**
 * 配車アプリ関連の処理
 * - mode 0: アプリとストアの URI を保存し、外部アプリへ移動する確認ダイアログを開く
 * - mode 1: URI をタイトル付きで開く
 */
class TaxiAppLauncher(
    private val fragment: RouteTaxiListFragment,
    private val mode: Int
) : Function2<Uri, Any?, Unit> {
    /**
     * p2 must be a Uri in mode 0 and a String in every other mode, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Uri, p2: Any?) {
        when (mode) {
            0 -> {
                val taxiAppUri = p1
                val storeUri = p2 as Uri
                fragment.taxiAppUri = taxiAppUri
                fragment.storeUri = storeUri
                showCommonDialogForFragmentWithDefaults(
                    fragment,
                    fragment.getString(R.string.ma_about_reservations_and_usage),
                    fragment.getString(R.string.ma_move_to_external_app),
                    fragment.getString(R.string.dialog_ok_button),
                    fragment.getString(R.string.dialog_cancel_button),
                    neutralBtnTag = "RESULT_OPEN_TAXI_APP",
                )
            }
            else -> {
                val uri = p1
                val title = p2 as String
                // The action item is built from a fixed first argument, the URI as text and the
                // title.
                val navController = EventSender.navController(fragment)
                navController.navigate(
                    MapHelpers.newActionItem(124, uri.toString(),
                        title, null)
                )
            }
        }
    }
}
