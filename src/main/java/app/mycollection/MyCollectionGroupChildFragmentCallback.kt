/*
 * Handles the callbacks of a MyCollectionGroupChildFragment, using the constructor's arity to pick
 * one of ten branches on each invoke. Clicks record themselves through
 * AppContextHolder.onViewClicked and then open a dialog, a saved-group bottom sheet state or a
 * group map state. Several branches leave only one member checked in childViewModel and then call
 * saveGroup. Group-create results open either the group bottom sheet or the group child screen
 * after 100 ms, depending on whether any selected item is a memo. View-model events become
 * snackbars or error dialogs, a memo opens its detail, and a suggestion list is passed to
 * suggestClick in a coroutine.
 */
package app.mycollection

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.collection.ItemType
import app.collection.MyCollectionInfo
import app.collection.group.GroupCreateCallback
import app.ui7.AppContextHolder
import app.content.showItemDeletedSnackbar
import app.content.showMessageDialog
import app.core2.EventSender
import app.core2.onDestinationReached
import app.core2.showCommonDialogForFragmentWithDefaults
import app.core2.showCommonDialogWithDefaults
import app.dialogs.AlertButton
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToMyCollectionGroupBottomSheetFragment
import app.navigation.args.ActionGlobalToMyCollectionGroupChildFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment
import kotlinx.coroutines.launch
import mycollection.ui.GroupChildEvent
import mycollection.ui.ShowApiErrorDialog
import mycollection.ui.ShowListDeleteSnackbar

/**
 * A p1 that doesn't match the type cast in the chosen branch throws ClassCastException.
 */
class MyCollectionGroupChildFragmentCallback(val fragment: MyCollectionGroupChildFragment, val arity: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                p1 as AlertButton
                // Only the positive button saves; any other button does nothing.
                if (p1 == AlertButton.Positive) {
                    fragment.childViewModel.saveGroup()
                }
            }
            1 -> {
                val view = p1 as View
                AppContextHolder.onViewClicked(arrayOf(fragment, view))
                // The comparison with true treats a null members list as false, so no member with
                // flag "1" means the add flow goes on.
                val isFoundNotFoundContent = fragment.childViewModel.members.value?.any { item ->
                    item.notFoundContentFlg == "1"
                } == true
                if (isFoundNotFoundContent) {
                    fragment.showCommonDialogForFragmentWithDefaults(
                        title = fragment.getString(R.string.my_collection_add_not_found_prohibit_dialog_title),
                        message = fragment.getString(R.string.my_collection_add_not_found_prohibit_dialog_message),
                        posBtnText = fragment.resources.getString(R.string.dialog_ok_button),
                        dialogKey = "CANNOT_BE_ADDED_NOT_FOUND_ITEM_DIALOG_KEY"
                    )
                    // The early return skips the bottom sheet when the prohibition dialog is
                    // shown.
                    return Unit
                }
                val selectedItems = fragment.groupChildAdapter.selectedItems
                val showSelectCollectionToSaveBottomSheet = selectedItems.any { item ->
                    item.collectionType == ItemType.MEMO.type
                }
                // For a selection of two non-memo items and one memo the sheet opens with None on
                // top; with no memo selected it opens with WantToGo.
                val defaultTopItem = when (showSelectCollectionToSaveBottomSheet) {
                    true -> SavedGroupBottomSheetTopItem.None
                    else -> SavedGroupBottomSheetTopItem.WantToGo
                }
                EventSender.of(fragment).send(
                    MapHelpers.newSavedGroupState(
                        savedGroupBottomSheetTopItem = defaultTopItem,
                        groupId = fragment.collectionViewModel.groupId
                    )
                )
            }
            2 -> {
                val view = p1 as View
                AppContextHolder.onViewClicked(arrayOf(fragment, view))
                val groupChildViewModel = fragment.childViewModel
                // The title formats the count, so a value of 3 gives the delete title for 3 items;
                // when the value is 0 no dialog appears.
                if (groupChildViewModel.minCount.value != 0) {
                    val title =
                        view.context.getString(R.string.dialog_title_delete_n_items, groupChildViewModel.minCount.value)
                    // Both button labels come from AppContextHolder.context, not the view's
                    // context, and a null context throws here.
                    val posBtnText = (AppContextHolder.context
                        ?: throw NullPointerException("should be initialized in application"))
                        .getString(R.string.memo_deletion_alert_positive_button)
                    val negBtnText = (AppContextHolder.context
                        ?: throw NullPointerException("should be initialized in application"))
                        .getString(R.string.memo_deletion_alert_negative_button)
                    view.showCommonDialogWithDefaults(
                        title = title,
                        posBtnText = posBtnText,
                        negBtnText = negBtnText,
                        themeResId = R.style.Theme_Myroute_Dialog_DeletionAlert
                    )
                }
            }
            3 -> {
                val view = p1 as View
                AppContextHolder.onViewClicked(arrayOf(fragment, view))
                val mapAction = MapHelpers.newCollectionMapState(
                    MyCollectionAMapType.GROUP,
                    fragment.collectionViewModel.groupId,
                    fragment.collectionViewModel.groupName
                )
                // The map state is built before the call and is returned by the lambda given for
                // the myCollectionGroupChild destination.
                fragment.onDestinationReached(R.id.myCollectionGroupChild) {
                    mapAction
                }
            }
            4 -> {
                // p1 is an index into groupMembers; getOrNull makes an index out of range, such as
                // -1 or size, do nothing.
                p1 as Int
                val child = fragment.childViewModel
                child.groupMembers.value.getOrNull(p1)?.also { member ->
                    // The other checked items are unchecked, so the save takes this one alone.
                    child.members.value.orEmpty().filter { it != member.myCollectionInfo }.forEach { child.onCollectionChecked(false, it) }
                    child.onCollectionChecked(true, member.myCollectionInfo)
                    child.saveGroup()
                }
            }
            5 -> {
                p1 as GroupChildEvent
                // GroupChildEvent types other than these two are ignored here.
                when (p1) {
                    is ShowListDeleteSnackbar ->
                        fragment.showItemDeletedSnackbar(p1.count, p1.karteViewName, p1.karteParam)
                    is ShowApiErrorDialog ->
                        fragment.showMessageDialog(p1.message)
                }
            }
            6 -> {
                p1 as GroupCreateCallback
                val id = p1.groupId
                if (id != null) {
                    // The memo check reads the selection when the callback arrives, not when the
                    // delayed block runs.
                    val isExistMemo = fragment.groupChildAdapter.selectedItems.any { item ->
                        item.collectionType == ItemType.MEMO.type
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        when (isExistMemo) {
                            true -> {
                                // Unlike the other path, groupName is passed on even if it is
                                // null.
                                val action = ActionGlobalToMyCollectionGroupBottomSheetFragment(
                                    groupId = id,
                                    groupName = p1.groupName
                                )
                                EventSender.of(fragment)
                                    .send(action)
                            }
                            else -> {
                                val navController = EventSender.of(fragment)
                                // p1.groupId is read again inside the block; the outer check has
                                // already ensured it is non-null.
                                val groupId = p1.groupId
                                if (groupId != null) {
                                    val action = ActionGlobalToMyCollectionGroupChildFragment(
                                        groupName = p1.groupName,
                                        groupId = groupId
                                    )
                                    navController.send(action)
                                }
                            }
                        }
                    }, 100)
                }
            }
            7 -> {
                // Same steps as the index branch, but given the item itself rather than a position
                // in groupMembers.
                p1 as MyCollectionInfo
                // The item alone is marked checked before saveGroup runs, so the save takes it
                // and no other checked item.
                fragment.childViewModel.members.value.orEmpty().filter { it != p1 }.forEach { fragment.childViewModel.onCollectionChecked(false, it) }
                fragment.childViewModel.onCollectionChecked(true, p1)
                fragment.childViewModel.saveGroup()
            }
            8 -> {
                p1 as Memo
                // A null title is sent as an empty string, and the result type is always NONE.
                val action = MemoDetailAction(
                    p1.id,
                    p1.title ?: "",
                    MemoResultType.NONE
                )
                EventSender.of(fragment)
                    .send(action)
            }
            else -> {
                // The list is cast without checking its element type; the coroutine runs in
                // lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
                val resultList = p1 as List<*>
                fragment.lifecycleScope.launch {
                    fragment.childViewModel.suggestClick(resultList)
                }
            }
        }
        // Every branch, including the early return in the add-click branch, gives Unit.
        return Unit
    }
}
