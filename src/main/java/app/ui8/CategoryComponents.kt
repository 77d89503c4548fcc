/*
 * Renders the category-selection screen by choosing a composable from the kind of CategoryUiState
 * it receives: a loading indicator, a scrollable category list, a scrollable company list, or
 * nothing at all. CategoryContent owns one LazyListState and hands it to whichever list is shown.
 * Both lists use FocusableBox with 12 dp padding and 8 dp item spacing. TitleWithAction is a
 * separate header row whose optional trailing button routes taps through a remembered
 * ClickDebouncer.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose5.ClickDebouncer
import app.route.search.CategoryList2
import app.route.search.CategoryUiState
import app.route.search.EmptyState
import app.route.search.LoadingState
import app.route.search.ShareCycleBizCompanyList2
import app.ui7.FocusableBox

// ════════════════════════════════════════════════════════════════════════
// カテゴリ選択
// ════════════════════════════════════════════════════════════════════════

@Composable
fun CategoryContent(
    uiState: CategoryUiState,
    onClickCategory: (CategoryList2) -> Unit,
) {
    // Remembered above the when, so both list branches reuse one scroll state and its position
    // carries over when uiState switches between them.
    val listState = rememberLazyListState()
    when (uiState) {
        is LoadingState -> LoadingIndicator()
        is CategoryList2 -> {
            val categoryState = uiState as CategoryList2
            CategoryCard(
                categoryState = categoryState,
                onClickCategory = onClickCategory,
                listState = listState,
            )
        }
        is ShareCycleBizCompanyList2 -> EmptyContent(
            status = uiState as ShareCycleBizCompanyList2,
            listState = listState,
        )
        is EmptyState -> {
            // nothing to show
        }
    }
}

/**
 * Shows the company entries of a ShareCycleBizCompanyList2 through companyItems, scrolling with
 * the listState owned by CategoryContent.
 */
@Composable
fun EmptyContent(
    status: ShareCycleBizCompanyList2,
    listState: LazyListState,
) {
    FocusableBox(
        state = listState,
        padding = PaddingValues(12.dp),
        arrangement = Arrangement.spacedBy(8.dp),
        scrollableContent = {
            companyItems(status)
        },
    )
}

// ════════════════════════════════════════════════════════════════════════
// カテゴリ選択
// ════════════════════════════════════════════════════════════════════════

@Composable
fun CategoryCard(
    categoryState: CategoryList2,
    onClickCategory: (CategoryList2) -> Unit,
    listState: LazyListState,
) {
    // Same container setup as EmptyContent; categoryItems receives onClickCategory, so taps on a
    // category go back up to CategoryContent's caller.
    FocusableBox(
        state = listState,
        padding = PaddingValues(12.dp),
        arrangement = Arrangement.spacedBy(8.dp),
        scrollableContent = {
            categoryItems(categoryState, onClickCategory)
        },
    )
}

/**
 * Header row with the title at the start and an optional text button at the end.
 */
@Composable
fun TitleWithAction(
    title: String,
    actionLabel: String?,
    onClickButton: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.g())
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 12.dp),
            style = MaterialTheme.typography.warningDefault,
        )
        // The weighted Spacer takes all leftover width, which pushes the TextButton to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        if (actionLabel != null) {
            // The button is shown only when actionLabel is non-null; taps reach onClickButton
            // through ClickDebouncer.
            val guard = remember(onClickButton) { ClickDebouncer { onClickButton() } }
            TextButton(onClick = guard::handleClick) { Text(actionLabel) }
        }
    }
}
