/*
 * Carries a SavedGroupBottomSheetUiState, a Modifier2 and an int so that a composer can later
 * re-run one of two SaveGroupScreenKt functions with those same arguments. The constructor used
 * sets kind: kind 0 re-runs showCollectionCountHeader, and kind 1 re-runs showGroupList.
 */
package app.map.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.collection2.SavedGroupBottomSheetUiState;

import runtime.snapshot.ComposeUtils;

import runtime.snapshot.Composer;

import ui.modifier.Modifier2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final SavedGroupBottomSheetUiState state;
    public final Modifier2 spec;
    public final int changed;

    public DispatchLambda(SavedGroupBottomSheetUiState savedGroupBottomSheetUiState, Modifier2 modifier2, int i) {
        this.kind = 0;
        this.state = savedGroupBottomSheetUiState;
        this.spec = modifier2;
        this.changed = i;
    }

    /**
     * Selects kind 1 and stores only the last int as changed.
     */
    public DispatchLambda(SavedGroupBottomSheetUiState savedGroupBottomSheetUiState, Modifier2 modifier2, int i, int i2) {
        this.kind = 1;
        this.state = savedGroupBottomSheetUiState;
        this.spec = modifier2;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        switch (kind) {
            case 0: {
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                SaveGroupScreenKt.showCollectionCountHeader(this.state, this.spec, composer, flags);
                return Unit.INSTANCE;
            }
            // Kind 1 sends fixed flags of 1. The stored changed value goes in as a separate
            // trailing argument instead of being merged into the flags.
            default: {
                int flags = ComposeUtils.updateChangedFlags(1);
                SaveGroupScreenKt.showGroupList(this.state, this.spec, composer, flags, this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}
