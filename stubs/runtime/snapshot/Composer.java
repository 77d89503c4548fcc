// The renamed composer interface of runtime.snapshot: the served androidx.compose.runtime.Composer's members under the shortened names and forms of the decompiled code.
package runtime.snapshot;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

/**
 * The composer as the decompiled code calls it. Every instance is a {@link ComposerImpl}, which
 * hands each served member to the composer that the runtime gave.
 */
public interface Composer extends androidx.compose.runtime.Composer {
    @Override
    Composer startRestartGroup(int key);

    @Override
    ScopeUpdateScope endRestartGroup();

    default Composer h0(int key) { return startRestartGroup(key); }

    default ScopeUpdateScope u() { return endRestartGroup(); }

    /** Whether the body runs: a parameter changed, or the composer isn't skipping. */
    default boolean shouldExecute(int flags, boolean parametersChanged) { return parametersChanged || !getSkipping(); }

    default boolean V(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }

    default boolean shouldRun(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }

    default boolean shouldCompose(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }

    default void Y() { skipToGroupEnd(); }

    default void skipGroup() { skipToGroupEnd(); }

    default <T> T j(CompositionLocal<T> key) { return consume(key); }

    /** Ends a node (true) or a group (false). */
    default void end(boolean isNode) {
        if (isNode) endNode(); else endReplaceGroup();
    }

    default void endGroup(boolean isNode) { end(isNode); }

    default void q(boolean isNode) { end(isNode); }

    default boolean h(Object value) { return changedInstance(value); }

    default boolean f(Object value) { return changed(value); }

    default boolean g(boolean value) { return changed(value); }

    default boolean changedState(Object value) { return changed(value); }

    default boolean d(int value) { return changed(value); }

    default boolean c(float value) { return changed(value); }

    default boolean e(long value) { return changed(value); }

    default boolean changedInt(int value) { return changed(value); }

    default boolean changedLong(long value) { return changed(value); }

    default boolean changedFlag(boolean value) { return changed(value); }

    default boolean changedBoolean(boolean value) { return changed(value); }

    default void f0(int key) { startReplaceGroup(key); }

    default void g0(int key) { startReplaceableGroup(key); }

    default void startGroup(int key) { startReplaceGroup(key); }

    default void t() { endReplaceGroup(); }

    default void s() { endNode(); }

    default void c0(int key, Object dataKey) { startMovableGroup(key, dataKey); }

    default Object Q() { return rememberedValue(); }

    default Object nextSlot() { return rememberedValue(); }

    default void q0(Object value) { updateRememberedValue(value); }

    default void updateValue(Object value) { updateRememberedValue(value); }

    default boolean E() { return getInserting(); }

    default boolean skipping() { return getSkipping(); }

    default int getCompositeKeyHash() { return getCompoundKeyHash(); }

    default CompositionLocalMap l() { return getCurrentCompositionLocalMap(); }

    default CompositionLocalMap A() { return getCurrentCompositionLocalMap(); }

    default CompositionLocalMap currentLocalMap() { return getCurrentCompositionLocalMap(); }

    default CompositionLocalMap currentLocals() { return getCurrentCompositionLocalMap(); }

    default CompositionLocalMap currentCompositionLocalMap() { return getCurrentCompositionLocalMap(); }

    default void j0() { startReusableNode(); }

    default <T> void k(Function0<? extends T> factory) { createNode(factory); }

    default void t0() { useNode(); }

    default void reuseNode() { useNode(); }

    default void a0() { startDefaults(); }

    default void r() { endDefaults(); }

    default boolean C() { return getDefaultsInvalid(); }

    default boolean isDefaultsInvalid() { return getDefaultsInvalid(); }
}
