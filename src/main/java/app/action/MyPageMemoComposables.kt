/*
 * Renders the memo section of a page: a header row with a saved-list link, followed by one body
 * chosen from MemoUiState. MyPageMemoContent is the entry point. It passes its callbacks unchanged
 * into the smaller composables, which are the loading placeholders, the reload button, the
 * empty-state card with its create button, and the keyed memo list. Only memoList keeps its own
 * state, a LazyListState that it scrolls back to the top when the item count changes.
 */
package app.action

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.co.toyota.myroute.R

import lists.ListContentLambdas

import slots.ComposableSlots

import text.AppText

import theme.bodyMessage
import theme.borderColor
import theme.buttonLabel
import theme.linkLabel
import theme.linkText
import theme.screenBackground
import theme.sectionTitle
import theme.textPrimary
import theme.textTertiary

/**
 * Groups the memo section's composables and the lambda instances they share.
 */
object MyPageMemoComposables {

    val memoSlot = composableLambdaInstance(1916506073, false, ComposableSlots(4))

    // Content shown inside each loading placeholder item
    val loadingItemContent = composableLambdaInstance(-289195082, false, ComposableSlots(5))

    // Item content of the loading placeholder list
    val loadingListItem = composableLambdaInstance(-1842379398, false, MemoSlotLambdas(0))

    @Composable
    fun MyPageMemoContent(
        modifier: Modifier = Modifier,
        myPageMemoUiState: MemoUiState,
        onItemClicked: (Any) -> Unit,
        onSavedListClicked: () -> Unit,
        onCreateMemoClicked: () -> Unit,
        onRetryClick: () -> Unit
    ) {

        Column(
            modifier = modifier
                .background(MaterialTheme.colorScheme.screenBackground)
                .fillMaxWidth()
        ) {
            // The header is drawn in every state, above whichever body follows.
            savedListSection(onSavedListClicked = onSavedListClicked)

            // Branch order decides precedence. Loading beats error, and error beats an empty list.
            // For example, isLoading = true with isError = true still shows placeholders. The
            // empty message appears only when neither flag is set and memoList has no items.
            when {
                myPageMemoUiState.isLoading -> {
                    loadingIndicator()
                }

                myPageMemoUiState.isError -> {
                    reloadButton(onReloadClick = onRetryClick)
                }

                myPageMemoUiState.memoList.isEmpty() -> {
                    emptyMemoMessage(
                        onCreateMemoClicked = onCreateMemoClicked
                    )
                }

                else -> {
                    memoList(
                        memoList = myPageMemoUiState.memoList,
                        onItemClicked = onItemClicked
                    )

                }
            }
        }
    }

    // Create Memo Button Section
    @Composable
    fun createMemoButton(modifier: Modifier, onCreateMemoClicked: () -> Unit) {
        // The Row clips before its background so the fill gets the 4dp rounded corners. It is made
        // clickable before its padding is applied, so a tap anywhere on the padded button calls
        // onCreateMemoClicked.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(id = R.color.light_primary_500))
                .clickable { onCreateMemoClicked() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_common_odekakememo),
                contentDescription = null,
                tint = colorResource(id = R.color.white)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Line breaks are removed from the string resource, so "A\nB" becomes "AB" and the
            // label stays on one line.
            AppText(
                text = stringResource(R.string.memo_creation_button).replace("\n",""),
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                style = MaterialTheme.typography.buttonLabel
            )
        }
    }

    // Saved List Section
    @Composable
    fun savedListSection(onSavedListClicked: () -> Unit, modifier: Modifier = Modifier) {
        // The two padding calls add together, giving start 16dp, end 8dp, top 8dp and bottom 2dp.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 8.dp)
                .padding(top = 8.dp, bottom = 2.dp)
        ) {
            Text(
                text = stringResource(R.string.ma_common_outing_memo),
                style = MaterialTheme.typography.sectionTitle,
                color = MaterialTheme.colorScheme.textPrimary,
            )
            // The weighted Spacer takes up all the free width, which pushes the saved-list link to
            // the end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The link is made clickable before its padding, so the 8dp horizontal and 1.5dp
            // vertical padding also respond to taps.
            Text(
                text = stringResource(R.string.ma_saved_list),
                style = MaterialTheme.typography.linkLabel,
                color = MaterialTheme.colorScheme.linkText,
                modifier = Modifier
                    .clickable { onSavedListClicked() }
                    .padding(horizontal = 8.dp)
                    .padding(top = 1.5.dp, bottom = 1.5.dp)
            )
        }
    }

    // Loading placeholders
    @Composable
    fun loadingIndicator(modifier: Modifier = Modifier) {
        // The list content is held in remember, so the same ListContentLambdas object is reused on
        // recomposition rather than rebuilt.
        LazyColumn(
            modifier = modifier.padding(bottom = 28.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember { ListContentLambdas(12) }
        )
    }

    // Reload Button for Errors
    @Composable
    fun reloadButton(onReloadClick: () -> Unit) {
        // The border is drawn before the clip, and both use the same 8dp shape. The whole Surface
        // calls onReloadClick when tapped.
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.borderColor, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable { onReloadClick() },
            shape = RoundedCornerShape(8.dp)
        ) {
            // The inner Text also calls onReloadClick, so a tap on the label calls the same
            // callback as a tap on the card around it.
            Text(
                text = "Reload",
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 12.dp)
                    .clickable { onReloadClick() }
            )
        }
    }

    // Empty Memo Message
    @Composable
    fun emptyMemoMessage(
        modifier: Modifier = Modifier,
        onCreateMemoClicked: () -> Unit
    ) {
        // Modifiers apply from outside in. The outer padding is applied first, then the clip and
        // background, then the border, and last the 24dp by 16dp inner padding around the image
        // and text.
        Row(
            modifier = modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 28.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.g())
                .border(1.dp, MaterialTheme.colorScheme.borderColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The illustration is a fixed 90dp square. ContentScale.Crop fills the square and
            // trims any overflow instead of leaving gaps.
            Image(
                painter = painterResource(
                    id = R.drawable.ill_trip_destination_square
                ),
                contentDescription = "",
                modifier = Modifier.size(90.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Message and create button share the remaining width
            Column(modifier = Modifier.weight(1f)) {
                // The message fills the weighted column width, so TextAlign.Center centres it
                // inside the space the image leaves.
                AppText(
                    text = stringResource(R.string.ma_forgot_the_spot_information),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.textTertiary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMessage
                )
                // The create button sits 8dp below the message and spans the same column width.
                createMemoButton(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    onCreateMemoClicked = onCreateMemoClicked
                )
            }
        }
    }

    // Memo List
    @Composable
    fun memoList(
        memoList: List<Any>,
        onItemClicked: (Any) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // rememberLazyListState keeps the scroll position across recompositions of this list.
        val state = rememberLazyListState()
        // The effect is keyed on the item count alone. Going from 5 to 6 memos scrolls to the top,
        // but swapping items while keeping the same count does not. It also runs once on first
        // composition.
        LaunchedEffect(memoList.size) {
            state.animateScrollToItem(0) // Scroll to the top item when memoList size changes
        }
        LazyColumn(
            state = state,
            modifier = modifier.padding(bottom = 28.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each key comes from casting the item to CategoryMemoDetails and reading its id.
            // Items must be that type, and their ids must be distinct, because LazyColumn rejects
            // duplicate keys.
            items(memoList.size, key = { index -> (memoList[index] as CategoryMemoDetails).id }) { index ->
                val memo = memoList[index]
                // The click lambda captures this item's memo, so onItemClicked receives the memo
                // object rather than its index.
                memoListItem(
                    memo = memo,
                    onItemClicked = { onItemClicked(memo) }
                )
            }
        }
    }
}
