/*
 * Carries one change together with its context: owner, slot id, modifiers, slot handle, anchor,
 * items, providers and a pending list. Items can be replaced after construction; every other field
 * stays fixed.
 */
package runtime.snapshot;

import java.util.ArrayList;
import java.util.List;
import v2.Anchor;

public final class ChangeRecord {
    /**
     * Not final, so this list reference can be swapped later while the other fields stay fixed.
     */
    public List items;
    public final BoxLayoutPolicy modifiers;
    public final MemoState owner;
    public final List pending;
    public final Anchor positionId;
    public final ScopeProvider providers;
    public final BrileRexRepository slotHandle;
    public final Object slotId;

    /**
     * Requires an ArrayList for pending but exposes it as a List.
     */
    public ChangeRecord(MemoState owner, Object slotId, BoxLayoutPolicy modifiers, BrileRexRepository slotHandle, Anchor positionId, List items, ScopeProvider providers, ArrayList pending) {
        this.owner = owner;
        this.slotId = slotId;
        this.modifiers = modifiers;
        this.slotHandle = slotHandle;
        this.positionId = positionId;
        this.items = items;
        this.providers = providers;
        this.pending = pending;
    }
}
