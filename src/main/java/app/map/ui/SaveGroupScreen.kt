/*
 * Renders the bottom-sheet content for choosing which collection groups to save into, driven
 * entirely by a SavedGroupBottomSheetUiState. showSaveGroupScreen keeps one nested-scroll
 * connection and hands it to showGroupList. showGroupList stacks a header and then exactly one
 * body: a spinner while loading, an empty-state panel when itemList is empty, or a lazy list of
 * cards. The header shows the checked count against a limit of 10 or 100 and forwards the add tap
 * to onGroupAddClick. Each card comes from showMemoCard, which picks its title, count text and
 * trailing control from the item's type and limit state, and card taps report back through
 * onCheckedChange with the item's list index.
 */
package app.map.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.collection2.CollectionItem
import app.collection2.MemoItem
import app.collection2.OriginalGroupItem
import app.collection2.SavedGroupBottomSheetUiState
import app.collection2.WantToGoItem
import app.ui8.CheckIcons
import app.ui8.DragHandle
import app.ui8.actionTextStyle
import app.ui8.cursorArgb
import app.ui8.defaultTextStyle
import app.ui8.errorArgb
import app.ui8.iconArgb
import app.ui8.primaryBodyStyle
import app.ui8.selectionArgb
import app.ui8.successArgb
import app.ui8.surfaceArgb
import app.ui8.transparentArgb
import app.ui8.warningDefault
import app.ui8.whiteArgb
import jp.co.toyota.myroute.R

/**
 * グループ一覧表示コンポーネント
 * @param uiState スペース保存BottomSheetのUI状態
 */
@Composable
fun showSaveGroupScreen(
    uiState: SavedGroupBottomSheetUiState,
) {
    // remember creates the connection once and keeps it across recompositions, so the same
    // instance stays attached to the list's nestedScroll modifier instead of a new one being built
    // on every recomposition.
    val nestedScrollConnection = remember {
        SavedGroupScreenNestedScrollConnection()
    }
    // The nested-scroll modifier reaches only the LazyColumn branch, because the loading and empty
    // bodies are built with their own modifiers.
    showGroupList(
        uiState = uiState,
        modifier = Modifier.nestedScroll(nestedScrollConnection)
    )
}

/**
 * グループリスト表示
 * @param uiState スペース保存BottomSheetのUI状態
 * @param modifier リスト部分に適用する修飾子
 */
@Composable
private fun showGroupList(
    uiState: SavedGroupBottomSheetUiState,
    modifier: Modifier = Modifier,
) {
    // The header is always drawn first, and the branches below it are tested in order.
    Column {
        showGroupListHeader(
            uiState = uiState,
            onClickAdd = uiState.onGroupAddClick,
        )
        // isLoading is checked before emptiness, so an empty itemList shows the empty panel only
        // after loading has finished.
        if (uiState.isLoading) {
            // ローディング
            Column(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 48dp top offset matches the top padding of the empty-state panel.
                SpinnerLabel(Modifier.padding(top = 48.dp))
            }
        } else if (uiState.itemList.isEmpty()) {
            // グループが0件の場合はリストを表示しない
            showEmptyGroupState(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            )
        } else {
            // weight(1f) gives the list whatever height the header leaves in the Column, so the
            // list scrolls inside that space.
            LazyColumn(
                modifier = modifier
                    .weight(1f)
                    .background(MaterialTheme.colorScheme.background),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Keys must be unique across itemList, because the lazy list rejects duplicate
                // keys: an OriginalGroupItem is keyed by groupId and every other item by itemName.
                // The click lambda ignores the Int that the button passes and sends
                // onCheckedChange the inverted isSelected together with the index that indexOf
                // finds at tap time. indexOf returns the first equal element, or -1 if the item is
                // gone. limitReached is fed isSelected, so a selected item shows a check instead
                // of the plus. onHelp is a no-op, so tapping a card at its limit does nothing
                // here.
                items(
                    items = uiState.itemList,
                    key = { item ->
                        // OriginalGroupItemの場合はgroupIdをキーにする
                        when (item) {
                            is OriginalGroupItem -> item.groupId
                            else -> item.itemName
                        }
                    },
                ) { item ->
                    showMemoCard(
                        modifier = Modifier,
                        readOnly = false,
                        limitReached = item.isSelected(),
                        showDivider = false,
                        item = item,
                        onClick = { uiState.onCheckedChange(uiState.itemList.indexOf(item), !item.isSelected()) },
                        onHelp = {},
                    )
                }
            }
        }
    }
}

/**
 * グループリストのヘッダー（ハンドル、コレクション数表示、追加ボタン）
 * @param uiState スペース保存BottomSheetのUI状態
 * @param onClickAdd 追加ボタン押下時のコールバック
 */
@Composable
private fun showGroupListHeader(
    uiState: SavedGroupBottomSheetUiState,
    onClickAdd: () -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(7.dp))
        DragHandle(
            Modifier
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(2.dp))
                .size(22.dp, 4.dp)
        )
        Spacer(modifier = Modifier.height(7.dp))
        // The Box overlays its two children: the count row is centred on the full width and the
        // add label is pinned to the end, so neither pushes the other, and long text can overlap.
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            showCollectionCountHeader(uiState, Modifier.align(Alignment.Center))
            // Tapping the label only invokes onClickAdd, which showGroupList supplies as
            // uiState.onGroupAddClick.
            Text(
                text = stringResource(R.string.ma_map_search_my_spot_add),
                modifier = Modifier.align(Alignment.CenterEnd).clickable { onClickAdd() },
                color = MaterialTheme.colorScheme.successArgb,
                style = MaterialTheme.typography.actionTextStyle,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * ヘルプテキストとコレクション数表示
 * @param uiState スペース保存BottomSheetのUI状態
 * @param modifier Modifier
 */
@Composable
private fun showCollectionCountHeader(uiState: SavedGroupBottomSheetUiState, modifier: Modifier) {
    // The row reads, for example, help text then "(3/10)". It is split across four Texts so that
    // only the count itself can change colour.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ヘルプテキスト
        Text(
            text = stringResource(R.string.select_group_to_save),
            color = MaterialTheme.colorScheme.transparentArgb,
            style = MaterialTheme.typography.warningDefault,
        )
        Text(
            text = "(",
            color = MaterialTheme.colorScheme.transparentArgb,
            style = MaterialTheme.typography.warningDefault,
        )
        // コレクション数表示
        val selectedCount = uiState.checkedItemCount
        val maxCount = if (uiState.isOneOrMore) 10 else 100
        // The count is highlighted only when it is strictly above the limit. With isOneOrMore
        // true, 10 checked keeps the normal colour, and 11 turns surfaceArgb as "(11/10)". The
        // colour is the only signal here, because nothing in this function stops further checking.
        val countColor = if (selectedCount > maxCount) {
            MaterialTheme.colorScheme.surfaceArgb
        } else {
            MaterialTheme.colorScheme.transparentArgb
        }
        Text(
            text = uiState.checkedItemCount.toString(),
            color = countColor,
            style = MaterialTheme.typography.warningDefault,
        )
        Text(
            text = "/$maxCount)",
            color = MaterialTheme.colorScheme.transparentArgb,
            style = MaterialTheme.typography.warningDefault,

            )
    }
}


/**
 * コレクション0件時の空状態表示
 * @param modifier 親コンテナからの修飾子
 */
@Composable
private fun showEmptyGroupState(
    modifier: Modifier,
) {
    // The caller's modifier already fills the size and paints the background. This adds full width
    // and a 48dp top inset to match the loading spinner.
    Column(
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 48.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            modifier = Modifier.size(80.dp),
            painter = painterResource(R.drawable.ic_common_nogroup_xxxhdpi),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.no_group_to_save),
            color = CMyTheme.colorScheme.transparentArgb,
            style = CMyTheme.typography.h3,
        )
    }
}

/**
 * コレクション追加ボタン表示
 */
@Composable
private fun showCheckOrAddButton(
    enabled: Boolean,
    isChecked: Boolean,
    onClickAddCollection: (Int) -> Unit,
) {
    // Two flags give three states. isChecked draws a faded check that cannot be clicked. enabled
    // alone draws a full-colour check that reports 2 when tapped. If neither flag is set, the plus
    // icon is drawn and reports 1. The Int tells the caller which control was tapped.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (enabled || isChecked) {
            val checkBoxColor = if (isChecked) {
                // Alpha 0.38 dims the check to show that this state is locked.
                CMyTheme.colorScheme.successArgb.copy(alpha = 0.38f)
            } else {
                CMyTheme.colorScheme.successArgb
            }
            // The background uses RectangleShape but comes after clip(CircleShape), so it appears
            // as a 20dp circle. padding(5dp) then leaves a 10dp area for the check icon.
            Box(
                modifier = Modifier
                    .clickable(enabled = !isChecked) { onClickAddCollection(2) }
                    .clip(CircleShape)
                    .size(20.dp)
                    .background(
                        color = checkBoxColor,
                        shape = RectangleShape,
                    )
                    .padding(5.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    imageVector = CheckIcons.checkIcon,
                    contentDescription = "checkbox",
                    tint = CMyTheme.colorScheme.whiteArgb,
                )
            }
        } else {
            // The white square fills the 20dp bounds behind the plus drawable, which is tinted
            // successArgb.
            Icon(
                modifier =
                    Modifier.clickable(
                        onClick = { onClickAddCollection(1) },
                    ).size(20.dp)
                        .background(
                            color = CMyTheme.colorScheme.whiteArgb,
                            shape = RectangleShape,
                        ),
                painter = painterResource(R.drawable.ic_common_pluscircle),
                contentDescription = null,
                tint = CMyTheme.colorScheme.successArgb,
            )
        }
    }
}

/**
 * グループアイテムカード
 * @param modifier 修飾子
 * @param readOnly trueの場合、上限到達時のヘルプ操作とヘルプアイコンを表示しない
 * @param limitReached trueの場合、追加ボタンの代わりにチェック表示にする
 * @param showDivider falseの場合、下部に区切り線を表示する
 * @param item グループアイテム
 * @param onClick 追加ボタン押下時のコールバック
 * @param onHelp 上限到達アイテム押下時のコールバック
 */
@Composable
fun showMemoCard(
    modifier: Modifier,
    readOnly: Boolean,
    limitReached: Boolean = false,
    showDivider: Boolean,
    item: CollectionItem,
    onClick: (Int) -> Unit,
    onHelp: () -> Unit,
) {

    // The condition given to ifNot is false only for an editable card whose item is at its limit.
    // That is the one case the block wires onHelp in through showClickable.
    val fullModifier = Modifier.fillMaxWidth().ifNot(readOnly || !item.isLimitReached()) {
        showClickable(onClick = onHelp)
    }

    // A Box is used so that the divider can be aligned over the bottom of the row content.
    Box(
        modifier = fullModifier
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RectangleShape
            )
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // アイコンを円形で包む
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(
                        color = CMyTheme.colorScheme.iconArgb,
                        shape = RectangleShape
                    ),
            ) {
                // getIconRes must return a drawable resource that painterResource can load. It
                // sits centred at 16dp inside the 24dp circle, leaving a 4dp ring on each side.
                Image(
                    painter = painterResource(item.getIconRes()),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).align(Alignment.Center),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f) // // テキスト部分を伸ばし、整列を促す
            ) {
                // This when is used as an expression with no else branch. It compiles only while
                // these three types cover every CollectionItem, so a new subtype must be handled
                // here.
                val title = when (item) {
                    is MemoItem -> stringResource(R.string.map_search_bottom_sheet_memo)
                    is WantToGoItem -> stringResource(R.string.want_to_go)
                    is OriginalGroupItem -> item.groupName
                }
                // Reaching the limit switches the title colour from transparentArgb to
                // selectionArgb.
                Text(
                    text = title,
                    color = if (item.isLimitReached()) {
                        CMyTheme.colorScheme.selectionArgb
                    } else {
                        CMyTheme.colorScheme.transparentArgb
                    },
                    style = CMyTheme.typography.defaultTextStyle,
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // For example, a count of 7 below the limit shows "7" followed by the
                    // my_collection_count string. At the limit, the group_to_save_limit string is
                    // appended after that.
                    Text(
                        text = if (item.isLimitReached()) {
                            "${item.getCount()}${stringResource(R.string.my_collection_count)}${stringResource(R.string.group_to_save_limit)}"
                        } else {
                            "${item.getCount()}${stringResource(R.string.my_collection_count)}"
                        },
                        color = CMyTheme.colorScheme.cursorArgb,
                        style = CMyTheme.typography.primaryBodyStyle
                    )
                    // This uses the same condition as the onHelp click in fullModifier, so the
                    // question icon appears only on cards that are tappable for help.
                    if (!readOnly && item.isLimitReached()) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_common_question),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = CMyTheme.colorScheme.cursorArgb
                        )
                    }
                }
            }
            // コレクション追加アイコン
            Spacer(modifier = Modifier.width(16.dp))
            // At the limit, no trailing control is drawn, so the card's only tap path is onHelp.
            if (!item.isLimitReached()) {
                // enabled carries the item's selected state (a check instead of the add icon), not
                // its limit. isChecked, which locks the box, is true only for MemoItem.
                showCheckOrAddButton(
                    enabled = limitReached,
                    isChecked = item is MemoItem,
                    onClickAddCollection = onClick
                )
            }
        }
        // divider
        if (!showDivider) {
            // Aligned BottomStart inside the Box, the divider is drawn over the bottom edge of the
            // row rather than below it, so it adds no height to the card.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomStart),
                color = CMyTheme.colorScheme.errorArgb,
            )
        }
    }
}
