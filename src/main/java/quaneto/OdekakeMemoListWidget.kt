package quaneto

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import androidx.glance.currentState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import zallato.`fun`.myroute.feature.widget.odekakeMemo.list.OdekakeMemoListWidgetReceiver

/**
 * The outing-memo list widget: one row a memo, from the JSON list stored in the widget's state
 * under MEMO_LIST_KEY; a row opens the memo.
 */
class OdekakeMemoListWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val memos = currentState(MEMO_LIST_KEY)
                ?.let { Json.decodeFromString(ListSerializer(QuaneToUiModel.serializer()), it) }
                .orEmpty()
            LazyColumn {
                items(memos) { memo ->
                    showMemoDetail(memo, context, GlanceModifier)
                }
            }
        }
    }

    /** Redraws every placed instance. */
    suspend fun update(context: Context) = updateAll(context)

    companion object {
        val MEMO_LIST_KEY = OdekakeMemoListWidgetReceiver.memoListKey
    }
}
