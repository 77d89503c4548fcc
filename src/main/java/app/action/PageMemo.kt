/*
 * Draws a fixed-size memo card. PageMemoContainer reserves a slightly larger box, and PageMemoCard
 * places the card at its bottom-end, with a tag above it for official memos. The card stacks the
 * image, a gradient over the image area, the text column and a corner fill, all clipped to the
 * shared tabShape outline. The text line limits depend on which of title, notes and url are
 * present.
 */
package app.action

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.rank.Quarter
import ui.MemoTag
import ui.imagePlaceholder
import ui.memoBody
import ui.memoCorner
import ui.memoText
import ui.memoTitle
import util.gradientOverlay
import util.memoryCacheKeyOf

/**
 * TabShape uses gap for its corner rounding and sidePadding for its diagonal cut, so changing
 * either reshapes every card outline.
 */
val paddingSmall = 4.dp
val paddingLarge = 10.dp
val cardWidth = 152.dp
val cardHeight = 228.dp
val imageHeight = 150.dp
val gap = 8.dp
val sidePadding = 24.dp

/**
 * Kind 0 gives the rounded outline with the cut bottom-right corner; this one instance is shared
 * by the shadow, the clip and the gradient background.
 */
val tabShape = TabShape(0)

@Composable
fun Separator(modifier: Modifier) {
    Box(
        modifier = modifier.background(
            brush = Brush.horizontalGradient(
                listOf(
                    Color(0).copy(alpha = 0.5f),
                    Color(0),
                ),
            ),
        ),
    )
}

@Composable
fun PageMemoItem(memo: MyPageMemoModel, modifier: Modifier) {
    // The shadow and the clip both use tabShape, so every child is cut to that outline; children
    // paint in declaration order, each later one over the earlier ones.
    Box(
        modifier = modifier
            .shadow(elevation = 3.dp, shape = tabShape, clip = true)
            .clip(tabShape),
        contentAlignment = Alignment.Center,
    ) {
        PageMemoImage(memo, Modifier.fillMaxSize())
        Separator(
            Modifier
                .size(cardWidth, imageHeight)
                .align(Alignment.TopCenter),
        )
        PageMemoDetails(memo)
        // A sidePadding square sits at the bottom-end; the outer clip keeps only its part inside
        // the diagonal cut, which tints that corner.
        Background(
            Modifier
                .size(sidePadding)
                .clip(RoundedCornerShape(topStart = gap))
                .align(Alignment.BottomEnd),
        )
    }
}

@Composable
fun PageMemoImage(memo: MyPageMemoModel, modifier: Modifier) {
    // Only a null URL uses the bundled image picked by quarter; any other value goes to the async
    // loader.
    if (memo.imageUrl == null) {
        val imageId = when (memo.defaultImage) {
            Quarter.FIRST -> 2131166012
            Quarter.SECOND -> 2131166013
            Quarter.THIRD -> 2131166014
            Quarter.FOURTH -> 2131166015
        }
        Image(
            painter = painterResource(id = imageId),
            contentDescription = "",
            modifier = modifier,
        )
    } else {
        // Uses an explicit memory-cache key, shows the placeholder color while loading and the
        // first-quarter image on error, and crops to fill.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(memo.imageUrl)
                .memoryCacheKey(memoryCacheKeyOf(memo.imageUrl))
                .build(),
            contentDescription = "",
            modifier = modifier,
            placeholder = ColorPainter(MaterialTheme.colorScheme.imagePlaceholder),
            error = painterResource(id = 2131166012),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun Background(modifier: Modifier) {
    // 背景
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.memoCorner),
    )
}

@Composable
fun PageMemoDetails(memo: MyPageMemoModel, modifier: Modifier = Modifier) {
    // 詳細
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
    ) {
        // Line budget: the title gets up to 3 lines, and the notes get 1 line under a title or 2
        // without one. For example, title only shows title (3) plus url (1), notes only shows
        // notes (2) plus url (1), and neither shows url (2).
        if (memo.hasTitle()) {
            PageMemoText(
                memo.title ?: "",
                3,
                MaterialTheme.typography.memoTitle,
            )

            Spacer(Modifier.height(paddingSmall))
        }
        if (!memo.notes.isNullOrEmpty()) {
            PageMemoText(
                memo.notes ?: "",
                if (memo.hasTitle()) {
                    1
                } else {
                    2
                },
                MaterialTheme.typography.memoBody,
            )
            Spacer(Modifier.height(paddingSmall))
        }
        // When both title and notes exist, the url is dropped; the isNullOrEmpty check also lets
        // memo.url pass below as non-null.
        if ((!memo.hasTitle() || memo.notes.isNullOrEmpty()) && !memo.url.isNullOrEmpty()) {
            PageMemoText(
                memo.url,
                if (memo.hasTitle() || !memo.notes.isNullOrEmpty()) {
                    1
                } else {
                    2
                },
                MaterialTheme.typography.memoBody,
            )
        }
    }
}

@Composable
fun PageMemoText(text: String, maxLines: Int, style: TextStyle) {
    // Text past maxLines ends in an ellipsis, and a dark translucent shadow, 1px down with a 4px
    // blur, is added to the given style.
    Text(
        text = text,
        color = MaterialTheme.colorScheme.memoText,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style.copy(
            shadow = Shadow(
                color = Color(0x8A000000),
                offset = Offset(0f, 1f),
                blurRadius = 4f,
            ),
        ),
    )
}

@Composable
fun BoxScope.PageMemoCard(memoModel: MyPageMemoModel) {
    // Only official memos get the tag; zIndex 1 draws it above the card at zIndex 0.
    if (memoModel.isOfficial) {
        LoadingIndicator(
            Modifier
                .align(Alignment.TopStart)
                .zIndex(1f),
        )
    }
    // メイン画像＆テキスト
    PageMemoItem(
        memoModel,
        Modifier
            .align(Alignment.BottomEnd)
            .size(cardWidth, cardHeight)
            .zIndex(0f),
    )
}

@Composable
fun BoxScope.GradientBackground(modifier: Modifier = Modifier) {
    // Covers the card-sized area inside the tab outline with a faint black shade plus a
    // shade-transparent-shade overlay.
    val shade = Color(0xFF000000).copy(alpha = 0.09f)
    Box(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .size(cardWidth, cardHeight)
            .clip(tabShape)
            .background(shade)
            .gradientOverlay(
                listOf(
                    shade,
                    Color.Transparent,
                    shade,
                ),
                1,
            ),
    )
}

@Composable
fun PageMemoContainer(content: @Composable BoxScope.() -> Unit, modifier: Modifier = Modifier) {
    // Container
    Box(
        modifier = modifier
            .width(cardWidth + paddingSmall)
            .height(cardHeight + paddingLarge),
        content = content,
    )
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    MemoTag(
        modifier = modifier,
        type = 2,
    ) {
    }
}
