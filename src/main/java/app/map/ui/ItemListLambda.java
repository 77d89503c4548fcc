/*
 * Draws one entry of a lazy list. Given the item scope, an index, a composer and change flags, it
 * looks up the CollectionItem at that index and renders it with showMemoCard. It records whether
 * the scope and the index changed and skips the body when the composer allows. It also keeps a
 * remembered StateUpdater that wraps itemContent and the index.
 */
package app.map.ui;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function4;

import app.collection2.CollectionItem;

import app.mystation2.StateUpdater;

import app.paging2.LazyItemScope;

import runtime.snapshot.Composer;

import runtime.snapshot.ComposerConstants;

public final class ItemListLambda implements Function4 {
    public final List items;
    public final boolean enabled;
    public final List itemKeys;
    public final Function2 itemContent;
    public final Function0 onEmpty;

    public ItemListLambda(List list, boolean z, List list2, Function2 function2, Function0 function0) {
        this.items = list;
        this.enabled = z;
        this.itemKeys = list2;
        this.itemContent = function2;
        this.onEmpty = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty = changedFlags;
        // When the caller set neither 2 nor 4, the composer is asked whether the scope changed: 4
        // means changed and 2 means unchanged. Bits 32 and 16 do the same for the index.
        if ((changedFlags & 6) == 0) {
            dirty |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            CollectionItem collectionItem = (CollectionItem) this.items.get(index);
            composer.startReplaceGroup(1877418733);
            boolean selected = collectionItem.isSelected();
            // The size comes from itemKeys, not items: with three keys, only index 2 counts as
            // last.
            boolean isLast = this.itemKeys.size() - 1 == index;
            Function2 function2 = this.itemContent;
            // Index bits of 32 (changed) force a new updater. With 16, 16 ^ 48 is 32, which is not
            // above 32, so only a changed itemContent does.
            boolean invalid = composer.changed(function2) | (((dirty & 112) ^ 48) > 32 && composer.changedInt(index) || (dirty & 48) == 32);
            Object remembered = composer.rememberedValue();
            // The updater is also created when the slot still holds ComposerConstants.Default.
            if (invalid || remembered == ComposerConstants.Default) {
                remembered = new StateUpdater(function2, index, 1);
                composer.updateRememberedValue(remembered);
            }
            SaveGroupScreenKt.showMemoCard(null, this.enabled, selected, isLast, collectionItem, (Function1) remembered, this.onEmpty, composer, 0, 1);
            // Closes the replace group opened before the item was read.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
