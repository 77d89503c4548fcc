// The one composer class behind the renamed composer names (runtime.snapshot.Composer, runtime.snapshot.i0_2, s2.i0_2 and the other composer interfaces of runtime, app.runtime, app.ui.runtime and compose): hands every member to the served androidx.compose.runtime composer.
package runtime.snapshot;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the composer that the runtime hands in, so that the decompiled code can call it by its own
 * names and pass it on to served composables as it is.
 */
public final class ComposerImpl implements i0_2, s2.i0_2, runtime.Composer, runtime.UiComposer, runtime.ComposerImpl,
        runtime.SlotComposer, SlotComposer, UiComposer, SnapshotComposer, app.runtime.UiComposer, app.runtime.GroupComposer,
        app.runtime.Composer, app.ui.runtime.UiComposer, compose.Composer {
    public final androidx.compose.runtime.Composer served;

    private ComposerImpl(androidx.compose.runtime.Composer served) {
        this.served = served;
    }

    /** The decompiled-code composer for a composer that the runtime hands in. */
    public static ComposerImpl of(androidx.compose.runtime.Composer composer) {
        return composer instanceof ComposerImpl ? (ComposerImpl) composer : new ComposerImpl(composer);
    }

    /** updateChangedFlags of the served runtime. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** EffectsKt.createCompositionCoroutineScope (published for inline callers only, so reached from Java). */
    public static kotlinx.coroutines.CoroutineScope compositionScope(CoroutineContext context, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    /** ComposableLambdaImpl.update: a new decompiled block for a served composable lambda. */
    public static void updateLambda(ComposableLambda lambda, Object block) {
        ((ComposableLambdaImpl) lambda).update(new ComposerArguments(block));
    }

    @Override public boolean getS() { return served.getInserting(); }
    @Override public int getT() { return served.getCompoundKeyHash(); }

    @Override public Composer startRestartGroup(int key) { served.startRestartGroup(key); return this; }
    @Override public ScopeUpdateScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = served.endRestartGroup();
        // Unlike the runtime, where a restart scope gets its block only when the caller passes one
        // to updateScope, each call here builds a new ScopeUpdateScope whose constructor at once
        // calls the served updateScope. It passes a forwarder that reads the block, updateBlock
        // and d fields only when the restart runs, and hands them the composer wrapped by of. If
        // none of the three fields has been set by then, the restart runs nothing.
        return scope == null ? null : new ScopeUpdateScope(scope);
    }

    @Override public Applier<?> getApplier() { return served.getApplier(); }
    @Override public boolean getInserting() { return served.getInserting(); }
    @Override public boolean getSkipping() { return served.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return served.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return served.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return served.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return served.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { served.startReplaceableGroup(key); }
    @Override public void endReplaceableGroup() { served.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int key) { served.startReplaceGroup(key); }
    @Override public void endReplaceGroup() { served.endReplaceGroup(); }
    @Override public void startMovableGroup(int key, Object dataKey) { served.startMovableGroup(key, dataKey); }
    @Override public void endMovableGroup() { served.endMovableGroup(); }
    @Override public void startDefaults() { served.startDefaults(); }
    @Override public void endDefaults() { served.endDefaults(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { served.insertMovableContent(value, parameter); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { served.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String sourceInformation) { served.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { served.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { served.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { served.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean changed) { served.deactivateToEndGroup(changed); }
    @Override public void skipCurrentGroup() { served.skipCurrentGroup(); }
    @Override public void startNode() { served.startNode(); }
    @Override public void startReusableNode() { served.startReusableNode(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { served.createNode(factory); }
    @Override public void useNode() { served.useNode(); }
    @Override public void endNode() { served.endNode(); }
    @Override public void startReusableGroup(int key, Object dataKey) { served.startReusableGroup(key, dataKey); }
    @Override public void endReusableGroup() { served.endReusableGroup(); }
    @Override public void disableReusing() { served.disableReusing(); }
    @Override public void enableReusing() { served.enableReusing(); }
    @Override public int getCurrentMarker() { return served.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { served.endToMarker(marker); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { served.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return served.joinKey(left, right); }
    @Override public Object rememberedValue() { return served.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { served.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return served.changed(value); }
    @Override public boolean changed(boolean value) { return served.changed(value); }
    @Override public boolean changed(char value) { return served.changed(value); }
    @Override public boolean changed(byte value) { return served.changed(value); }
    @Override public boolean changed(short value) { return served.changed(value); }
    @Override public boolean changed(int value) { return served.changed(value); }
    @Override public boolean changed(float value) { return served.changed(value); }
    @Override public boolean changed(long value) { return served.changed(value); }
    @Override public boolean changed(double value) { return served.changed(value); }
    @Override public boolean changedInstance(Object value) { return served.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { served.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { served.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return served.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return served.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { served.startProviders(values); }
    @Override public void endProviders() { served.endProviders(); }
    @Override public void startProvider(ProvidedValue<?> value) { served.startProvider(value); }
    @Override public void endProvider() { served.endProvider(); }
    @Override public CompositionData getCompositionData() { return served.getCompositionData(); }
    @Override public void collectParameterInformation() { served.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return served.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return served.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return served.getComposition(); }
    @Override public void disableSourceInformation() { served.disableSourceInformation(); }
}
