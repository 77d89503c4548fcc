/*
 * Defines two fixed tag lists for event filtering and a composable that stacks a tag row above a
 * category list. Taps are passed out through the given callbacks. The row gets zIndex 0 and the
 * list gets -1, so the row is drawn on top wherever they overlap.
 */
package app.mapsearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.banner.EventCategory

/**
 * Ids are consecutive strings from "0" in list order, and the "0" entry is labelled as covering
 * the whole group.
 */
val eventKindTags: List<EventCategory> = listOf(
    EventCategory("0", "全ての食べる"),
    EventCategory("1", "食のイベント"),
    EventCategory("2", "飲食店のイベント"),
    EventCategory("3", "味覚狩り"),
    EventCategory("4", "その他のイベント"),
    EventCategory("5", "福岡のイベント"),
    EventCategory("6", "総合(複合)イベント"),
)

/**
 * Uses the same id scheme as eventKindTags, running from "0" to "19".
 */
val categoryTags: List<EventCategory> = listOf(
    EventCategory("0", "全ての観る"),
    EventCategory("1", "観察・ウォッチング"),
    EventCategory("2", "花火大会"),
    EventCategory("3", "伝統芸能・大衆芸能"),
    EventCategory("4", "展示会・展示イベント"),
    EventCategory("5", "映画・映像"),
    EventCategory("6", "展覧会"),
    EventCategory("7", "花・植物のイベント"),
    EventCategory("8", "イルミネーション・ライトアップ"),
    EventCategory("9", "音楽イベント"),
    EventCategory("10", "演劇・ダンス"),
    EventCategory("11", "芸能人・著名人"),
    EventCategory("12", "各種ショー"),
    EventCategory("13", "その他のイベント"),
    EventCategory("14", "総合(複合)イベント1"),
    EventCategory("15", "総合(複合)イベント2"),
    EventCategory("16", "総合(複合)イベント3"),
    EventCategory("17", "総合(複合)イベント4"),
    EventCategory("18", "総合(複合)イベント5"),
    EventCategory("19", "総合(複合)イベント6"),
)

@Composable
fun EventFilterBody(
    selectedEventKindTag: SearchCategory,
    eventKindTagList: ArrayList<SearchCategory> ,
    categoryList: List<EventCategory>,
    modifier: Modifier = Modifier,
    onTagClicked: (SearchCategory) -> Unit,
    onCategoryClicked: (EventCategory) -> Unit
) {
    Column(modifier = modifier) {
        val tagRowModifier = Modifier.fillMaxWidth().zIndex(0f)
        // The selected tag and the click callback go straight through to the row; only the row
        // modifier is built here.
        eventKindTagRow(selectedEventKindTag,eventKindTagList,tagRowModifier,onTagClicked)
        categoryList(
            categoryList = categoryList,
            onCategoryClicked = onCategoryClicked,
            modifier = Modifier.zIndex(-1f),
        )
    }
}
