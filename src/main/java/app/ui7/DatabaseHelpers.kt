/*
 * Holds the map panel's Compose screens, a logger factory and helpers that run database work.
 * PinHeaderScreen gets a SpotCheckViewModel and starts its effect. It then collects the model's
 * uiState and hands it, with the callbacks, to UrlInfoPanel, which builds a bottom-sheet scaffold
 * over a map. Both composables record per-parameter change bits in a dirty Int and register a
 * restart block once their restart group ends. withTransactionSuspend and performTransaction
 * choose the coroutine context or executor thread for a transaction, and withTransactionSuspend
 * takes its context from resolveTransactionContext.
 */
package app.ui7

import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import androidx.compose.ui.platform.LocalContext
import caching.LoggerCache
import com.google.android.gms.maps.model.LatLng
import app.dispatch4.ComposableLambdas
import composable.PanelRestart
import database.Database
import database.SqlQuery
import database.ThreadTransactionBlock
import database.TransactionMarker
import database.TransactionTask
import dbtransactions.ContextTransaction
import room.transaction.TransactionRunner
import dbwork.ScopedTransaction
import effects.ViewModelEffect
import helpers.FlowStates
import app.ui8.SqlHelper
import helpers.ThemeColors
import helpers.ViewModelLookup
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lifecycle.ViewModelExtras
import mapcontent.MapContentBlock
import mapfactory.StateFactory
import mapsetup.CameraSetup
import mapstate.PinMapState
import material.ColorPalette
import material.Sheets
import material.ThemeLocals
import panels.PinHeaderRestart
import panels.SheetContentBlock
import panels.SheetHeaderBlock
import runtime.Effects
import runtime.SlotComposer
import runtime.Slots
import saving.Saveables
import shapes.RoundedShapes
import app.spotcheck.SpotCheckUiState
import app.spotcheck.SpotCheckViewModel
import sqlite.SqlConnection
import transactions.TransactionStep
import viewmodels.OwnerLocals
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KFunction

object DatabaseHelpers {

    /**
     * Starts null; createFirelogEvent creates it on first use and reuses it on every later call.
     */
    @JvmField
    var cache: LoggerCache? = null

    /**
     * Takes the view model from the caller when the defaults are still valid, and otherwise looks
     * it up from the current ViewModelStoreOwner. Before calling UrlInfoPanel it adds the
     * collected uiState and a pin-selection callback.
     */
    @JvmStatic
    fun PinHeaderScreen(
        headerTitle: String,
        onUrlClick: (String, String) -> Unit,
        onUrlLongClick: (String) -> Unit,
        onNavigate: () -> Unit,
        viewModel: SpotCheckViewModel?,
        composer: SlotComposer,
        changed: Int
    ) {
        composer.startRestartGroup(359129736)
        // Each parameter has a slot of three bits: the low bit of a pair means unchanged (2, 16,
        // 128, 1024) and the high bit means changed (4, 32, 256, 2048). The viewModel slot always
        // gets 0x2000.
        val dirty = changed or (if (composer.changed(headerTitle)) 4 else 2) or
            (if (composer.changedInstance(onUrlClick)) 32 else 16) or
            (if (composer.changedInstance(onUrlLongClick)) 256 else 128) or
            (if (composer.changedInstance(onNavigate)) 2048 else 1024) or 0x2000
        val resolvedViewModel: SpotCheckViewModel?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.startDefaults()
            val flags: Int
            val model: SpotCheckViewModel?
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // Clears bits 13 to 15, the viewModel slot, because the value used from here on is
                // the resolved model.
                flags = dirty and 0xe000.inv()
                model = viewModel
            } else {
                // Composing this screen without a ViewModelStoreOwner in scope fails here.
                val owner = OwnerLocals.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ViewModelExtras.defaultExtras(owner)
                model = ViewModelLookup.get(SpotCheckViewModel::class, owner, extras, composer) as SpotCheckViewModel
                flags = dirty and 0xe000.inv()
            }
            composer.endDefaults()
            val effectChanged = composer.changedInstance(model)
            var effect = composer.rememberedValue()
            val empty = Slots.empty
            // The effect object is rebuilt only for a different model instance or on first
            // composition, so recomposition reuses the remembered one.
            if (effectChanged || effect === empty) {
                effect = ViewModelEffect(model, null, 19)
                composer.updateRememberedValue(effect)
            }
            // Keyed on Unit, so the effect launches once for as long as this call stays in the
            // composition and does not relaunch when the model changes.
            Effects.launchedEffect(Unit, effect as Function2<*, *, *>, composer)
            // Needs a non-null model here. A null viewModel passed with valid defaults and bit 0
            // set throws NullPointerException.
            val uiState = FlowStates.collect(model!!.uiState, composer).value as SpotCheckUiState?
            val selectChanged = composer.changedInstance(model)
            var selectPin = composer.rememberedValue()
            if (selectChanged || selectPin === empty) {
                // A bound reference to updateSelectedPin is remembered per model instance, so
                // UrlInfoPanel gets the same callback object on each recomposition.
                selectPin = model::updateSelectedPin
                composer.updateRememberedValue(selectPin)
            }
            @Suppress("UNCHECKED_CAST")
            val onPinSelected = (selectPin as KFunction<*>) as (LatLng) -> Unit
            val shifted = flags shl 3
            // Moves caller slots to the panel's positions: onUrlClick goes from bits 4-6 to 7-9,
            // onUrlLongClick from 7-9 to 10-12, and onNavigate from 10-12 to 16-18. For example, a
            // changed onUrlClick sets 32, and 32 shl 3 gives 256. The uiState and onPinSelected
            // slots are left at 0 so the panel checks them itself.
            UrlInfoPanel(
                headerTitle, uiState, onUrlClick, onUrlLongClick, onPinSelected, onNavigate, composer,
                (flags shl 6 and 0x70000) or ((flags and 0xe) or (shifted and 0x380) or (shifted and 0x1c00))
            )
            resolvedViewModel = model
        } else {
            composer.skipToGroupEnd()
            resolvedViewModel = viewModel
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block holds the resolved view model and the original changed value, so a
            // later restart does not repeat the owner lookup.
            scope.block = PinHeaderRestart(headerTitle, onUrlClick, onUrlLongClick, onNavigate, resolvedViewModel, changed)
        }
    }

    /**
     * Lays out a sheet scaffold: the sheet content lists the URL entries from uiState, the header
     * shows the title and navigation, and the body is a map fed by a saveable PinMapState.
     */
    @JvmStatic
    fun UrlInfoPanel(
        title: String,
        uiState: SpotCheckUiState?,
        onUrlClick: (String, String) -> Unit,
        onUrlLongClick: (String) -> Unit,
        onPinSelected: (LatLng) -> Unit,
        onNavigate: () -> Unit,
        composer: SlotComposer,
        changed: Int
    ) {
        composer.startRestartGroup(2050384028)
        // A slot is checked only when the caller left it at 0. Slots filled by PinHeaderScreen are
        // used as given.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(uiState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onUrlClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onUrlLongClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onPinSelected)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onNavigate)) 131072 else 65536)
        }
        // Same rule as in PinHeaderScreen, across six slots: 0x12493 masked against the
        // all-unchanged pattern 0x12492, which is 74898.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val sheetState = Sheets.rememberSheetState(composer)
            val cameraSetup = CameraSetup(uiState, 5)
            composer.startReplaceGroup(-1911106014)
            val saver = PinMapState.saver
            // The map state is remembered through PinMapState.saver with an empty input array. Its
            // factory is given the camera setup built from uiState.
            val mapState = Saveables.rememberSaveable(
                arrayOf<Any>(), saver, StateFactory(cameraSetup, 4), composer, 72
            ) as PinMapState
            composer.endGroup(false)
            val context = composer.consume(LocalContext) as Context
            val sheetContent = ComposableLambdas.remember(
                93027115, SheetContentBlock(uiState, onUrlLongClick, onUrlClick, 13), composer
            )
            val sheetHeader = ComposableLambdas.remember(-1243520040, SheetHeaderBlock(title, onNavigate), composer)
            // Rounds only the top corners by 12, and the bottom corners stay square.
            val corner = 12f
            Sheets.sheetScaffold(
                sheetContent, null, sheetState, sheetHeader, null, 0, false,
                RoundedShapes.rounded(corner, corner, 0.0f, 0.0f, 12), 16, 0L, 0L, 90,
                ThemeColors.sheetBackground(composer.consume(ThemeLocals.colors) as ColorPalette), 0L,
                ComposableLambdas.remember(
                    -1377163230, MapContentBlock(mapState, uiState, context, onPinSelected, 8), composer
                ),
                composer, 805309446
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Restart gets the raw changed value, so each slot is checked again on a restart.
            scope.block = PanelRestart(title, uiState, onUrlClick, onUrlLongClick, onPinSelected, onNavigate, changed, 7)
        }
    }

    @JvmStatic
    @Synchronized
    fun createFirelogEvent(name: String): EventLogger {
        // Both required properties are always set, so the error path below is never reached.
        val setFlags = ((0 or 1) or 2).toByte()
        if (setFlags.toInt() == 3) {
            val key = LoggingOptions(name, 1)
            // The cache is created inside a lock on the class object, so concurrent first calls do
            // not create two caches. It is then asked for the logger matching the key built from
            // name.
            return synchronized(DatabaseHelpers::class.java) {
                if (cache == null) cache = LoggerCache(1)
                cache!!.getOrCreate(key) as EventLogger
            }
        }
        // Each unset bit adds its property name; for example, a value of 1 would report only
        // firelogEventType.
        val missing = StringBuilder()
        if ((setFlags.toInt() and 1) == 0) {
            missing.append(" enableFirelog")
        }
        if ((setFlags.toInt() and 2) == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + missing.toString())
    }

    @JvmStatic
    fun dropFtsSyncTriggers(connection: SqlConnection) {
        // All trigger names are collected and the statement is closed before anything is dropped,
        // so no DROP runs while the read of sqlite_master is still open.
        val triggers = buildList {
            connection.prepareSql("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.step()) {
                    add(cursor.getText(0))
                }
            }
        }
        for (trigger in triggers) {
            // Only triggers with this prefix are dropped and all others stay. IF EXISTS lets a
            // second run pass without error.
            if (trigger.startsWith("room_fts_content_sync_")) {
                SqlHelper.executeSql(connection, "DROP TRIGGER IF EXISTS $trigger")
            }
        }
    }

    @JvmStatic
    suspend fun resolveTransactionContext(db: Database, inTransaction: Boolean): CoroutineContext {
        // In compat mode a caller already inside a transaction keeps that transaction's
        // interceptor, added to the database scope context.
        if (db.isCompatMode()) {
            val marker = coroutineContext[TransactionMarker.key]
            if (marker != null) {
                val interceptor = marker.interceptor
                val context = db.coroutineScope.context + interceptor
                if (context != null) {
                    return context
                }
            }
            // Without an enclosing transaction, inTransaction picks the database's transaction
            // context over its plain scope context.
            if (inTransaction) {
                return db.transactionContext
            }
            return db.coroutineScope.context
        }
        // Outside compat mode, every call gets the database scope context whatever inTransaction
        // says.
        return db.coroutineScope.context
    }

    @JvmStatic
    suspend fun performTransaction(db: Database, block: Function1<*, *>): Any? {
        // In compat mode the block is wrapped twice, as a transaction step and then as a block
        // that runs on a thread.
        if (db.isCompatMode()) {
            val step = TransactionStep(db, block, null)
            val threadBlock = ThreadTransactionBlock(step, null)
            val marker = coroutineContext[TransactionMarker.key]
            val interceptor = marker?.interceptor
            // A caller already in a transaction runs the block on that transaction's interceptor
            // instead of taking another thread.
            if (interceptor != null) {
                return withContext(interceptor, threadBlock)
            }
            val context = coroutineContext
            // Otherwise the coroutine suspends until the task submitted to the transaction
            // executor resumes it through the continuation.
            return suspendCancellableCoroutine { continuation ->
                try {
                    db.internalTransactionExecutor.execute(TransactionTask(context, continuation, db, threadBlock))
                } catch (e: RejectedExecutionException) {
                    // A full or shut-down executor cancels the caller with an
                    // IllegalStateException that carries the rejection as its cause, rather than
                    // leaving it suspended.
                    continuation.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            e
                        )
                    )
                }
            }
        }
        // Outside compat mode the block runs as a scoped transaction in the database scope
        // context.
        return withContext(db.coroutineScope.context, ScopedTransaction(db, block, null))
    }

    @JvmStatic
    suspend fun withTransactionSuspend(
        db: Database,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: Function1<*, *>
    ): Any? {
        // With a transaction already active on an open connection in compat mode, the block runs
        // on that connection directly with no context switch.
        if (db.isCompatMode() && db.isConnectionOpen() && db.hasActiveTransaction()) {
            return db.useConnection(isReadOnly, TransactionRunner(inTransaction, isReadOnly, db, null, block, 1))
        }
        // All other cases take their context from resolveTransactionContext, so the inTransaction
        // flag picks the context there.
        val context = resolveTransactionContext(db, inTransaction)
        return withContext(context, ContextTransaction(null, db, isReadOnly, inTransaction, block))
    }

    @JvmStatic
    fun queryAllRows(db: Database, sqLiteQuery: SqlQuery, readOnly: Boolean): Cursor {
        // Both checks run before the query, so a wrong thread or transaction state fails before
        // the database is opened.
        db.verifyThread()
        db.verifyTransactionState()
        val cursor = db.openHelper().writableDatabase().query(sqLiteQuery)
        // Only read-only queries backed by a cursor window are candidates for copying; all other
        // cursors are returned unchanged.
        if (readOnly && cursor is AbstractWindowedCursor) {
            val count = cursor.count
            // A cursor with no window counts as holding all its rows, so it is never copied.
            val availableRows = if (cursor.hasWindow()) cursor.window.numRows else count
            // Copy the rows into memory when the cursor window can't hold all of them.
            if (availableRows < count) {
                // Example: with 5000 rows and a window that holds 2000, every row is copied into a
                // MatrixCursor sized 5000. The original cursor is closed when the copy finishes.
                val matrixCursor = cursor.use {
                    val copy = MatrixCursor(cursor.columnNames, cursor.count)
                    while (cursor.moveToNext()) {
                        val row = arrayOfNulls<Any>(cursor.columnCount)
                        for (i in 0 until cursor.columnCount) {
                            // The numbers 0 to 4 match Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT,
                            // STRING and BLOB; any other type throws.
                            row[i] = when (cursor.getType(i)) {
                                0 -> null
                                1 -> cursor.getLong(i)
                                2 -> cursor.getDouble(i)
                                3 -> cursor.getString(i)
                                4 -> cursor.getBlob(i)
                                else -> throw IllegalStateException()
                            }
                        }
                        copy.addRow(row)
                    }
                    copy
                }
                return matrixCursor
            }
        }
        return cursor
    }

}
