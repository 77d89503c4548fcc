/*
 * Keeps the memo list widget drawn. onUpdate redraws it through the shared widgetStore on a
 * main-thread scope, while onEnabled and onDisabled each launch an update of a new
 * OdekakeMemoListWidget in GlobalScope. onDeleted cancels the main scope, and memoListKey names a
 * string preferences entry.
 */
package zallato.`fun`.myroute.feature.widget.odekakeMemo.list

import android.appwidget.AppWidgetManager
import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.stringPreferencesKey
import repository.MemoRepository
import app.memo.BaseWidgetReceiver
import quaneto.OdekakeMemoListWidget

/**
 * お出かけメモ-メモの一覧リストウィジェット
 */
@AndroidEntryPoint
class OdekakeMemoListWidgetReceiver  : BaseWidgetReceiver() {

    private val widgetStore = OdekakeMemoListWidget()

    override val glanceAppWidget get() = widgetStore

    /** メモレポジトリ */
    @Inject lateinit var memoRepository: MemoRepository

    private val coroutineScope: CoroutineScope = MainScope()

    @OptIn(DelicateCoroutinesApi::class)
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // A null context skips the update. Inside run, this@run is the context, since this in the
        // launch block is the coroutine scope.
        context?.run {
            GlobalScope.launch {
                OdekakeMemoListWidget().update(this@run)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        coroutineScope.launch {
            widgetStore.update(context)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Stops any update still running from onUpdate on this instance.
        coroutineScope.cancel(null)
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        context?.run {
            GlobalScope.launch {
                OdekakeMemoListWidget().update(this@run)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so every reader and writer uses one key object with the same name.
         */
        val memoListKey = stringPreferencesKey("ODEKAKE_MEMO_LIST_WIDGET_MEMO_LIST")
    }
}
