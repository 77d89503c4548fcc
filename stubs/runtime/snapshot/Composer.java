// The renamed composer interface of runtime.snapshot: the served androidx.compose.runtime.Composer with its restart group typed
// as this interface, and the decompiled code's forms of its skip check, group end and changed checks.
package runtime.snapshot;

/**
 * The composer as the decompiled code calls it. Every instance is a {@link ComposerImpl}, which
 * hands each served member to the composer that the runtime gave.
 */
public interface Composer extends androidx.compose.runtime.Composer {
    @Override
    Composer startRestartGroup(int key);

    @Override
    ScopeUpdateScope endRestartGroup();

    /** Whether the body runs: a parameter changed, or the composer isn't skipping. */
    default boolean shouldExecute(int flags, boolean parametersChanged) { return parametersChanged || !getSkipping(); }

    default boolean V(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }

    default boolean shouldRun(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }

    default boolean shouldCompose(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }

    /** Ends a node (true) or a group (false). */
    default void end(boolean isNode) {
        if (isNode) endNode(); else endReplaceGroup();
    }

    default void endGroup(boolean isNode) { end(isNode); }

    default void q(boolean isNode) { end(isNode); }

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

    default int getCompositeKeyHash() { return getCompoundKeyHash(); }
}
