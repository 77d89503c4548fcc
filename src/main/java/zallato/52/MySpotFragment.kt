/*
 * Lists the user's saved spots and lets a row be opened for editing, or swiped or tapped for
 * deletion; an add button hides once 20 spots exist. onViewCreated builds the list adapter over
 * viewModel.contents, attaches the swipe helper and loads the spots, then refreshes through
 * updateListState. Taps and swipes store the affected row in viewModel.pendingSpotId before
 * navigating or opening the delete dialog. Results coming back on the myPageMySpot entry under
 * fixed keys trigger the refresh.
 */
package zallato.`52`

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter as ViewLambdas
import app.compose.search.GeneralUtils
import app.core2.setSingleClickListener
import app.core2.showCommonDialogForFragment
import app.dialogs.AlertButton
import app.handler.ActionMyPageMySpotToAddMySpot
import databinding.FragmentMySpotBinding
import ext.logEvent
import ext.observeForResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import tracking.EventTracker
import app.prefs.AppPrefs
import app.recycler.drag.SwipeRevealCallback
import timber.log.Timber
import viewbinding.ViewBindingFragment
import app.account.model.MySpotListViewModel

class MySpotFragment : ViewBindingFragment<FragmentMySpotBinding>(FragmentMySpotBinding::inflate) {
    lateinit var mySpotListView: RecyclerView
    var adapter: SwipeRevealCallback? = null
    val viewModel: MySpotListViewModel by viewModels()

    /**
     * Registration limit: updateListState hides the add button and drops the bottom margin once
     * the adapter holds this many rows.
     */
    val maxSpotCount = 20

    /**
     * 指定されたスポットに関連する画面に遷移します
     * */
    fun navigateToSpot(
        spotName: String,
        category: MySpotCategory,
        spotAddress: String,
        spotFixName: Boolean,
        index: Int?,
        currentSpot: MySpot?,
    ) {
        // Only the add path, which has no existing spot, records the tap_route_myspot event;
        // opening an existing spot is not tracked.
        if (currentSpot == null) {
            val params = EventTracker.createParams("tap_route_myspot", "eventName", "value")
            EventTracker.track(Timber.Forest, emptyArray<Any>(), "tap_route_myspot", params)
        }
        // Stored so the my_spot_changed_message result can refresh just this row; for an add it is
        // null, which makes updateListState redraw the whole list.
        viewModel.pendingSpotId = index
        // Both branches open the same add screen and differ only in the index passed. For example,
        // the add button's call navigateToSpot("", ETC, "", false, null, null) sends index -1 and
        // no spot.
        when (index) {
            null -> {
                // 追加
                findNavController().navigate(
                    ActionMyPageMySpotToAddMySpot(
                        spotName,
                        category,
                        spotAddress,
                        spotFixName,
                        -1,
                        currentSpot,
                    ),
                )
            }

            else -> {
                // 編集
                findNavController().navigate(
                    ActionMyPageMySpotToAddMySpot(
                        spotName,
                        category,
                        spotAddress,
                        spotFixName,
                        index,
                        currentSpot,
                    ),
                )
            }
        }
    }

    /**
     * 一覧の項目からマイスポット追加画面へ遷移します
     * */
    fun goToAddMySpot(index: Int) {
        // Reads the tapped row from the current list and opens it as an edit with spotFixName
        // true; a null label is passed as an empty string.
        val spot = viewModel.contents.value[index]
        navigateToSpot(spot.label.orEmpty(), spot.category, spot.spotAddress, true, index, spot)
    }

    /**
     * 必要な際にログイン画面を表示します
     * */
    fun requireLogin() {
        // ログイン処理判定
        if (!AppPrefs.isLoggedIn()) {
            val navController = findNavController()
            // Skipped while the login-only dialog is already on top, so a second login request is
            // not stacked on it.
            if (navController.currentDestination?.id != R.id.login_only_dialog) {
                // 前回のログイン結果が残っていれば削除
                val entry =
                    navController.currentBackStackEntry
                        ?.savedStateHandle
                // Clears a stale authResult so the observer registered below reacts to this login
                // attempt rather than an earlier one.
                if (entry?.contains("authResult") == true) {
                    entry.remove<Boolean?>("authResult")
                }

                GeneralUtils.sendResultToReceiver(navController, "navController", R.id.nav_login_dialog, null)
            }
        }

        // ログイン処理から戻ってきたか判定
        observeForResult(R.id.myPageMySpot, "authResult") { isLogin: Boolean? ->
            if (isLogin == true) {
                // ログイン完了
                logEvent(AnalyticsEvent.APP_MYPAGE_MYSPOT)
            }
        }
    }

    /**
     * マイスポットの削除ダイアログを表示します
     */
    fun setDeleteButton(index: Int) {
        // The row is stored before the dialog opens; the Positive answer is handled by the
        // my_spot_delete_result_key observer in onViewCreated.
        viewModel.pendingSpotId = index
        showCommonDialogForFragment(
            message = getString(R.string.dialog_my_spot_delete),
            positiveButton = getString(R.string.dialog_delete_button),
            negativeButton = getString(R.string.dialog_cancel_button),
            resultKey = "my_spot_delete_result_key",
        )
    }

    override fun onResume() {
        super.onResume()
        logEvent(AnalyticsEvent.APP_MYPAGE_MYSPOT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.d("onViewCreated view=$view, savedInstanceState=$savedInstanceState")
        binding!!.setItem(viewModel)
        binding!!.lifecycleOwner = viewLifecycleOwner
        val mySpotList = viewModel.contents
        val mySpotAdapter =
            ViewLambdas(
                mySpotList,
                ::goToAddMySpot,
                { index: Int -> setDeleteButton(index) },
            )

        // リスト表示の設定
        binding!!.recyclerView.adapter = mySpotAdapter

        // 追加ボタンの設定
        binding!!.container.setSingleClickListener {
            navigateToSpot("", MySpotCategory.ETC, "", false, null, null)
        }

        // マイスポット変更通知dialogからの結果を取得
        val backStack = findNavController().currentDestination?.id

        // The result observers are set up only while the list itself is the current destination.
        // With the login-only dialog on top, only the login check runs; any other destination sets
        // up neither.
        if (backStack == R.id.myPageMySpot) {
            requireLogin()

            // マイスポット変更通知
            observeForResult(R.id.myPageMySpot, "my_spot_changed_message") { _: Boolean? ->
                updateListState(mySpotAdapter, viewModel.pendingSpotId)
            }

            // マイスポット削除
            observeForResult(R.id.myPageMySpot, "my_spot_delete_result_key") { button: AlertButton? ->
                if (button == AlertButton.Positive) {
                    // After a deletion the whole list is redrawn (index null), which also
                    // re-checks the limit and may show the add button again.
                    viewModel.deleteMySpot(requireContext()) { updateListState(mySpotAdapter, null) }
                }
            }
        } else if (backStack == R.id.login_only_dialog) {
            requireLogin()
        }

        mySpotListView = binding!!.recyclerView
        if (context != null) {
            mySpotListView.layoutManager = LinearLayoutManager(context)
        }
        // The swipe callback keeps a reference to the list, and a completed swipe opens the same
        // delete dialog as the row's delete action.
        adapter =
            SwipeRevealCallback().apply {
                // A swiped row opens by a quarter of the screen width, e.g. 270px on a 1080px
                // wide screen.
                revealWidth = (resources.displayMetrics.widthPixels.toFloat() / 4)
                recyclerView = mySpotListView
                onSwipeListener = ::setDeleteButton
            }

        ItemTouchHelper(requireNotNull(adapter)).let {
            it.attachToRecyclerView(null)
            it.attachToRecyclerView(mySpotListView)
        }

        // スワイプ中の削除処理
        mySpotListView.setOnTouchListener { _, _ -> adapter?.closeUnselectedItem(mySpotListView); false }

        viewModel.fetchMySpots(view.context) {
            updateListState(mySpotAdapter, null)
        }
    }

    fun updateListState(
        listAdapter: RecyclerView.Adapter<*>,
        index: Int?,
    ) {
        // リスト表示を更新する
        if (index != null && index < 2) {
            listAdapter.notifyItemChanged(index)
        } else {
            listAdapter.notifyDataSetChanged()
        }

        // リストの項目数を取得
        val count = listAdapter.itemCount
        val bottomMarginValue = resources.getDimensionPixelSize(R.dimen.my_spot_list_recycler_view_margine)

        // リストの最下部との距離を変更
        val params = binding!!.recyclerView.layoutParams as MarginLayoutParams
        // With 20 or more rows the add button is removed from the layout and the list gets no
        // bottom margin. With 19 rows the button stays visible and the list keeps the
        // my_spot_list_recycler_view_margine margin.
        if (count >= maxSpotCount) {
            // 登録上限に達したら追加ボタンを非表示
            binding!!.container.visibility = View.GONE
            params.bottomMargin = 0
        } else {
            binding!!.container.visibility = View.VISIBLE
            params.bottomMargin = bottomMarginValue
        }
        binding!!.recyclerView.layoutParams = params
    }
}
