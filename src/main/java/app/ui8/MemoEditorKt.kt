/*
 * Renders the memo editor's top bar inside a column, and parses '&'-separated query strings into
 * multi-valued parameters. MemoEditorScreen records which arguments changed in a bitmask and runs
 * its body only when one did. It then stores a restart block that can re-run it with the same
 * arguments. parseQuery splits the text on '&', notes the first '=' of each segment, and hands
 * each segment to parseQueryPair, which trims key and value before appending them to one shared
 * MultiMapFactory.
 */
package app.ui8

import androidx.compose.ui.Modifier
import app.compose.node.ComposeNodeCompanion
import app.compose.util.Arrangement
import app.compose.util.ColumnLayout
import app.coupon.ui.ContentLambda
import app.coupon.ui.ScreenLambdaDispatcher
import app.dispatch4.ComposableLambdas
import app.memo2.MemoCreationUiState
import app.query.model.EmptyQueryParams
import app.query.model.MultiMapFactory
import app.query.model.ParametersImpl
import app.query.model.QueryParams
import app.ui.modifier.Alignment
import app.ui.modifier.Modifier2
import app.ui.modifier.ModifierMaterializer
import app.ui3.ComponentsKt
import app.ui3.CustomItem
import app.ui3.TextItem
import app.ui7.DrawableResources
import app.ui7.StringResources
import jp.co.toyota.myroute.R
import runtime.snapshot.Composer
import runtime.snapshot.ComposeUtils

fun MemoEditorScreen(uiState: MemoCreationUiState, enabled: Boolean, modifier:Modifier, onConfirm: () -> Unit, onClose: () -> Unit, composer: Composer, changed:Int) {
    val isEdit = uiState.isEdit
    composer.startRestartGroup(-1958002551)
    // Each argument owns a bit pair: the higher bit marks a change and the lower bit no change, so
    // uiState gives 4 or 2. The modifier slot is set to 0x180 without comparing modifier.
    val dirty = changed or (if (composer.changed(uiState)) 4 else 2) or (if (composer.changed(enabled)) 32 else 16) or 0x180 or
        (if (composer.changedInstance(onConfirm)) 2048 else 1024) or (if (composer.changedInstance(onClose)) 16384 else 8192)
    val resultModifier: Modifier
    // If every slot is unchanged, dirty and 0x2493 equals 2+16+128+1024+8192 = 9362, so the second
    // argument is false; bit 0 of dirty is passed separately.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.vertical, Alignment.horizontal, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val emptyModifier = Modifier2.INSTANCE
        val materialized = ModifierMaterializer.materialize(emptyModifier, composer)
        val nodeFactory = ComposeNodeCompanion.nodeFactory
        // Emits the layout node, then applies its measure policy, locals, key hash and modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeUtils.setNodeValue(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer)
        ComposeUtils.setNodeValue(localMap, ComposeNodeCompanion.setLocalMap, composer)
        ComposeUtils.setNodeValue(keyHash, ComposeNodeCompanion.setKeyHash, composer)
        ComposeUtils.applyNodeSetter(ComposeNodeCompanion.applyKeyHash, composer)
        ComposeUtils.setNodeValue(materialized, ComposeNodeCompanion.setModifier, composer)
        // isEdit is read before the group starts and chooses both the title resource and which
        // action item the top bar shows.
        val title = StringResources.string(if (isEdit) R.string.memo_editing_title else R.string.memo_creation_title, composer)
        val isLoading = uiState.isLoading
        val closeIcon = DrawableResources.painter(R.drawable.ic_common_close, composer, 6)
        val action = if (isEdit) {
            composer.startReplaceGroup(-872362347)
            // The update action is enabled only when enabled is true and uiState is not loading.
            val item = TextItem(StringResources.string(R.string.update, composer), onConfirm, enabled && !uiState.isLoading)
            composer.endGroup(false)
            item
        } else {
            composer.startReplaceGroup(-872073861)
            val item = CustomItem(ComposableLambdas.lambda(403313420, ContentLambda(enabled, uiState, onConfirm), composer))
            composer.endGroup(false)
            item
        }
        resultModifier = emptyModifier
        // dirty shr 9 and 0x70 moves onClose's bits (13-15) into bits 4-6, the slot of topBar's
        // second argument, which is onClose.
        ComponentsKt.topBar(title, onClose, null, null, isLoading, false, closeIcon, action, 0L, composer, dirty shr 9 and 0x70 or 0x200000, 300)
        composer.endGroup(true)
    } else {
        // On this path the restart block gets the caller's modifier; when the body ran, it gets
        // Modifier2.INSTANCE.
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScreenLambdaDispatcher(uiState, enabled, resultModifier, onConfirm, onClose, changed, 8)
    }
}

/**
 * With eq of -1 the whole trimmed segment becomes a key with an empty value list. Otherwise the
 * text before eq is the key and the text after it is the value, each trimmed. A pair whose trimmed
 * key is empty is dropped, but an empty value is kept: '  a = b ' gives a→"b", ' =x' gives nothing
 * and 'c=' gives c→"".
 */
fun parseQueryPair(dst: MultiMapFactory, query: String, start: Int, eq: Int, end: Int) {
    if (eq == -1) {
        val s = findTrimmedStart(start, end, query)
        val le = findTrimmedEnd(s, end, query)

        if (le > s) {
            val key = query.substring(s, le)
            dst.appendAll(key, emptyList())
        }
    } else {
        val s = findTrimmedStart(start, eq, query)
        val le = findTrimmedEnd(s, eq, query)
        if (le > s) {
            val key = query.substring(s, le)
            // Only the first '=' of a segment arrives as eq, so 'a=b=c' yields key a with value
            // "b=c".
            val vs = findTrimmedStart(eq + 1, end, query)
            val ve = findTrimmedEnd(vs, end, query)
            val value = query.substring(vs, ve)
            dst.append(key, value)
        }
    }
}

/**
 * Advances past leading whitespace but never beyond end, so an all-whitespace range returns end.
 */
fun findTrimmedStart(s:Int, end:Int, query:String):Int {
    var s = s

    while (s < end && query[s].isWhitespace()) {
        s += 1
    }
    return s
}

/**
 * Walks back from end over trailing whitespace and stops at s, so [s, le) is the trimmed range and
 * is empty exactly when le == s.
 */
fun findTrimmedEnd(s:Int, end:Int, query:String):Int {
    var le = end
    while (le > s && query[le - 1].isWhitespace()) {
        le -= 1
    }

    return le
}

// Parses '&'-separated key=value pairs; at most 1000 pairs are read.
fun parseQuery(query: String): QueryParams {
    if (query.isEmpty()) return EmptyQueryParams.INSTANCE

    val dst = MultiMapFactory(6)
    var pairCount = 0
    var start = 0
    var eq = -1
    for (i in query.indices) {
        // The limit is checked before each character, so once the 1000th '&' has been counted the
        // loop stops and the rest of the text is never read.
        if (pairCount == 1000) break
        when (query[i]) {
            '&' -> {
                parseQueryPair(dst, query, start, eq, i)
                start = i + 1
                pairCount++
                eq = -1
            }

            '=' -> if (eq == -1) eq = i
        }
    }
    // The text after the last '&' is a segment too: 'a=1&b' adds b with no values, while a
    // trailing '&' leaves an empty segment that parseQueryPair drops.
    if (pairCount != 1000) parseQueryPair(dst, query, start, eq, query.length)

    return ParametersImpl(dst.values)
}
