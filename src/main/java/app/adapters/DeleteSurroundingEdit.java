/*
 * Deletes a number of characters before and after the current selection in an editing buffer,
 * without splitting a surrogate pair. invoke casts its argument to EditingBuffer and passes
 * negative lengths to TextPreconditions.check. It then walks outward from each selection edge to
 * count the chars to remove, and deletes the trailing range before the leading one, so the
 * selection's start offset has not moved when the leading range is removed.
 */
package app.adapters;

import preconditions.TextPreconditions;
import text.TextRange;
import textfield.EditingBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteSurroundingEdit implements Function1 {
    /**
     * Steps to take before the selection's start and after its end; each step covers one char, or
     * two when they form a surrogate pair.
     */
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingEdit(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public final Object invoke(Object obj) {
        EditingBuffer buffer = (EditingBuffer) obj;
        int before = this.lengthBeforeCursor;
        int after = this.lengthAfterCursor;

        if (before < 0 || after < 0) {
            String message = "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + before + " and " + after + " respectively.";
            TextPreconditions.check(message);
        }

        // Surrogate pairs count as one code point but take two chars
        int beforeBytes = 0;
        for (int i = 0; i < before; i++) {
            int next = beforeBytes + 1;
            // Once the next step would reach offset 0, the count is clamped to everything before
            // the selection; e.g. selection start 3 with before 5 stops at 3.
            if (TextRange.min(buffer.selection) <= next) {
                beforeBytes = TextRange.min(buffer.selection);
                break;
            }
            char prev = buffer.text.charAt(TextRange.min(buffer.selection) - next - 1);
            char curr = buffer.text.charAt(TextRange.min(buffer.selection) - next);
            // When the chars at start-next-1 and start-next form a high/low surrogate pair, both
            // are taken so the pair is not cut in half.
            if (Character.isHighSurrogate(prev) && Character.isLowSurrogate(curr)) {
                beforeBytes = next + 1;
            } else {
                beforeBytes = next;
            }
        }

        int afterBytes = 0;
        for (int i = 0; i < after; i++) {
            int next = afterBytes + 1;
            // Clamps the count at the text end; e.g. text length 10, selection end 8 and after 5
            // gives afterBytes 2.
            if (TextRange.max(buffer.selection) + next >= buffer.text.length()) {
                afterBytes = buffer.text.length() - TextRange.max(buffer.selection);
                break;
            }
            char prev = buffer.text.charAt(TextRange.max(buffer.selection) + next - 1);
            char curr = buffer.text.charAt(TextRange.max(buffer.selection) + next);
            if (Character.isHighSurrogate(prev) && Character.isLowSurrogate(curr)) {
                afterBytes = next + 1;
            } else {
                afterBytes = next;
            }
        }

        Composer.deleteRange(buffer, TextRange.max(buffer.selection),
                TextRange.max(buffer.selection) + afterBytes);
        Composer.deleteRange(buffer, TextRange.min(buffer.selection) - beforeBytes,
                TextRange.min(buffer.selection));

        return Unit.INSTANCE;
    }
}
