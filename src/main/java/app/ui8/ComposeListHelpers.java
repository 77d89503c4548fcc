/*
 * Wraps a list of NavEntry values for composition and keeps track of their content keys. mapItems
 * remembers two key sets across recompositions and turns each entry into a new NavEntry through
 * keyedItem. It then calls observeItems, which adds every key to the first set and registers one
 * disposable effect per key; each effect holds both sets and up-to-date references to the lists.
 * The remaining static methods check indexes against a size and throw with a formatted message
 * when a check fails.
 */
package app.ui8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import app.ui.compose.SwitchLambda;
import app.dispatch4.ComposableLambdas;
import app.navigation3.NavEntry;
import app.navigation3.PassDetailContent;
import app.route.content.RouteContentLambda;
import runtime.snapshot.BooleanSink;
import runtime.snapshot.ComposeEffect;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerEmpty;
import runtime.snapshot.ScopeUpdateScope;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class ComposeListHelpers {

    /**
     * Must run inside composition. The two rememberedValue reads are matched to slots by order, so
     * the first read returns the key set and the second the other set. Adding a remembered read
     * before them would hand back the wrong objects. On first composition each read sees the empty
     * marker, and a fresh LinkedHashSet is stored instead.
     */
    public static final ArrayList mapItems(List list, List otherList, Composer composer, int i) {
        List<NavEntry> entries = list;

        Object keysBlock = composer.rememberedValue();
        ComposerEmpty emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (keysBlock == emptyMarker) {
            keysBlock = new LinkedHashSet();
            composer.updateRememberedValue(keysBlock);
        }
        Set<Object> keysSet = (Set<Object>) keysBlock;

        Object deletedKeysBlock = composer.rememberedValue();
        if (deletedKeysBlock == emptyMarker) {
            deletedKeysBlock = new LinkedHashSet();
            composer.updateRememberedValue(deletedKeysBlock);
        }
        Set<Object> deletedKeysSet = (Set<Object>) deletedKeysBlock;

        composer.startReplaceGroup(110758886);
        ArrayList mappedEntries;
        // Both branches build the same list in the same order: RandomAccess lists are read by
        // index, and other lists through an iterator.
        if (entries instanceof RandomAccess) {
            ArrayList mutableList = new ArrayList(entries.size());
            int count = entries.size();
            for (int idx = 0; idx < count; idx++) {
                NavEntry entry = (NavEntry) entries.get(idx);
                // Forwarding i & 0x70 keeps only that slice of the caller's flags. In
                // observeItems, a 0x10 or 0x20 bit in it skips the changed() check for
                // referenceList.
                mutableList.add(keyedItem(entry, otherList, keysSet, deletedKeysSet, composer, i & 0x70));
            }
            mappedEntries = mutableList;
        } else {
            Iterable<NavEntry> it = (Iterable<NavEntry>) entries;
            ArrayList mutableList = new ArrayList(kotlin.collections.j_2.p(it, 10));
            Iterator iterator = it.iterator();
            while (iterator.hasNext()) {
                NavEntry entry = (NavEntry) iterator.next();
                mutableList.add(keyedItem(entry, otherList, keysSet, deletedKeysSet, composer, i & 0x70));
            }
            mappedEntries = mutableList;
        }
        composer.endGroup(false);

        ArrayList finalEntries = mappedEntries;
        // Runs after every entry is wrapped, so the effects are given the finished list.
        observeItems(finalEntries, otherList, keysSet, deletedKeysSet, composer, i & 0x70);
        return finalEntries;
    }

    /**
     * The wrapped entry sits in a movable group keyed by its contentKey, so when entries are
     * reordered the composer can match remembered state by key rather than by position. The new
     * NavEntry holds the old entry plus a composable lambda. That lambda captures both key sets,
     * the key, a remembered reference to the entries list, the list itself and the entry.
     */
    public static final NavEntry keyedItem(NavEntry entry, List entries, Set keysSet, Set deletedKeysSet, Composer composer, int i) {
        composer.startReplaceGroup(-1239021605);

        BooleanSink entryRef = ComposeUtils.rememberUpdatedState(entries, composer);
        Object key = entry.contentKey;
        composer.startMovableGroup(-993800456, key);

        NavEntry result = new NavEntry(entry, ComposableLambdas.composableLambda(-1349345695,
                new PassDetailContent(deletedKeysSet, key, keysSet, entryRef, entries, entry), composer));
        // The two endGroup calls close the movable group and then the replace group, in reverse
        // order of opening.
        composer.endGroup(false);
        composer.endGroup(false);
        return result;
    }

    public static final void observeItems(ArrayList entries, List referenceList, Set keysSet, Set deletedKeysSet, Composer composer, int i) {
        composer.startRestartGroup(-720826424);

        // Change flags for this call; the original value of i is passed to the restart lambda.
        int flags = i;
        // Each parameter owns a two-bit slot: 6 for entries, 0x30 for referenceList, 0x180 for
        // keysSet and 0xc00 for deletedKeysSet. When the caller left a slot at zero, changed()
        // fills it with the higher bit if the value changed and the lower bit if it did not. For
        // example, an unchanged entries list adds 2.
        if ((i & 6) == 0) {
            flags |= composer.changed(entries) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.changed(referenceList) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= composer.changed(keysSet) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags |= composer.changed(deletedKeysSet) ? 2048 : 1024;
        }

        // The second argument is false only when bit 0 is clear and all four slots read unchanged:
        // 2|16|128|1024 = 1170, which stays 1170 when masked with 0x493. If entries reports
        // changed, it sets 4 instead of 2, and the masked value drops to 1168, so the argument is
        // true. When the call returns false, skipToGroupEnd below is used instead of the body.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            BooleanSink entriesRef = ComposeUtils.rememberUpdatedState(entries, composer);
            BooleanSink referenceRef = ComposeUtils.rememberUpdatedState(referenceList, composer);

            int count = entries.size();
            for (int idx = 0; idx < count; idx++) {
                NavEntry entry = (NavEntry) entries.get(idx);
                Object key = entry.contentKey;
                // Each key is added before its effect is registered, and a key that appears twice
                // is stored once.
                keysSet.add(key);

                List sortedEntries = CollectionsKt.o0(entries);

                // The non-short-circuit | makes every changed call run on every pass. This keeps
                // the composer's reads in the same order whatever the earlier results were.
                boolean changed = composer.changedInstance(entriesRef)
                        | composer.changed(key)
                        | composer.changed(keysSet)
                        | composer.changed(deletedKeysSet)
                        | composer.changedInstance(referenceRef);

                Object disposeLambda = composer.rememberedValue();
                // The effect lambda is rebuilt only when an input changed or nothing was
                // remembered yet; otherwise the stored lambda is reused.
                if (changed || disposeLambda == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    SwitchLambda effectLambda = new SwitchLambda(key, keysSet, deletedKeysSet, entriesRef, referenceRef);
                    composer.updateRememberedValue(effectLambda);
                    disposeLambda = effectLambda;
                }

                // The effect receives the entry's key and the list from CollectionsKt.o0 as its
                // keys, together with the remembered lambda.
                ComposeEffect.disposableEffect(key, sortedEntries, (Function1) disposeLambda, composer);
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope leaves nothing to attach. Otherwise the block captures all four arguments
        // so that the group can run again with them.
        if (scope != null) {
            scope.block = new RouteContentLambda(entries, referenceList, keysSet, deletedKeysSet, i, 6);
        }
    }

    /**
     * Returns quietly when 0 <= index < size. Otherwise a negative index is reported first, then a
     * negative size (as IllegalArgumentException), then an index at or past size. For example,
     * index 5 with size 3 builds the "must be less than size" message from "index", 5 and 3. Index
     * 0 with size -1 fails the bound check and lands in the negative-size branch.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            int sizeValue;
            Object[] args;
            if (index < 0) {
                String msg = "%s (%s) must not be negative";
                args = new Object[]{"index", index};
                String formatted = JsonCoderUtils.formatMessage(msg, args);
                throw new IndexOutOfBoundsException(formatted);
            } else {
                if (size < 0) {
                    String msg = "negative size: ";
                    sizeValue = size;
                    String concat = androidx.camera.core.impl.e_2.i(msg, sizeValue);
                    throw new IllegalArgumentException(concat);
                } else {
                    Object[] argsWithSize = new Object[]{"index", index, size};
                    String formatted = JsonCoderUtils.formatMessage("%s (%s) must be less than size (%s)", argsWithSize);
                    throw new IndexOutOfBoundsException(formatted);
                }
            }
        }
    }

    /**
     * Accepts any range with 0 <= start <= end <= size, including empty ranges such as start = end
     * = size. The start is blamed first, then the end, then their order. For example, start 2, end
     * 1, size 5 passes both bound checks and reports end 1 against start 2.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String badStart, badEnd;
        if (start < 0 || end < start || end > size) {
            // A negative size can reach badPositionIndex here, and it then throws
            // IllegalArgumentException unless the index is negative.
            if (start < 0 || start > size) {
                badStart = badPositionIndex(start, size, "start index");
            } else {
                if (end < 0 || end > size) {
                    badEnd = badPositionIndex(end, size, "end index");
                    throw new IndexOutOfBoundsException(badEnd);
                } else {
                    Object[] indexArgs = new Object[]{end, start};
                    badStart = JsonCoderUtils.formatMessage("end index (%s) must not be less than start index (%s)", indexArgs);
                }
            }
            throw new IndexOutOfBoundsException(badStart);
        }
    }

    /**
     * Builds the message for an index outside 0..size but does not throw it, with desc naming the
     * index. The one exception is a negative size with a non-negative index, which throws
     * IllegalArgumentException directly.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        String message;
        Object[] args;
        if (index < 0) {
            String fmtNegative = "%s (%s) must not be negative";
            args = new Object[]{desc, index};
            message = JsonCoderUtils.formatMessage(fmtNegative, args);
        } else if (size < 0) {
            String fmtSize = "negative size: ";
            int sizeVal = size;
            String sizeMsg = androidx.camera.core.impl.e_2.i(fmtSize, sizeVal);
            throw new IllegalArgumentException(sizeMsg);
        } else {
            String fmtBounds = "%s (%s) must not be greater than size (%s)";
            args = new Object[]{desc, index, size};
            message = JsonCoderUtils.formatMessage(fmtBounds, args);
        }
        return message;
    }
}
