/*
 * Shows a place's name, address and star rating stacked at the top start of a column, and builds a
 * PairMap from pair items. The Composable reads its text colour and body style from the
 * composition locals, so it must be called inside a tree that provides them.
 */
package app.core2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import components.starRating
import design.textSecondary
import keyvalue.PairItem
import keyvalue.PairMap
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import widgets.StyledText

/**
 * 地点情報表示用の共通Composable
 *
 * @param spotName 地点名
 * @param spotAddress 地点住所
 * @param rating 評価
 * @param modifier Modifier
 */
@Composable
fun showSpotInfo(
  spotName: String,
  spotAddress: String,
  rating: Float,
  modifier: Modifier = Modifier,
) {
  // The name is limited to two lines with an ellipsis, the address has no line limit, and the
  // rating sits below both; the modifier applies only to this Column.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // 地点名
    StyledText(
      text = spotName,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      style = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 22.5.sp,
        letterSpacing = 0.01.sp
      )
    )

    // 住所
    StyledText(
      text = spotAddress,
      color = ColorSchemeLocal.current.textSecondary,
      style = TypographyLocal.current.body2
    )

    // 星評価
    starRating(
      rating = rating
    )
  }
}

fun combinePairs(vararg pairs: PairItem): PairMap {
  // linkedMapOf keeps the argument order; if two items give the same key, the later value wins but
  // the key keeps its first position, and no items gives an empty map.
  return PairMap(linkedMapOf(*pairs.map { it.toPair() }.toTypedArray()))
}
