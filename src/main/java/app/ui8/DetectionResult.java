/*
 * Parcelable record of a title, bounds, text blocks, text and labels, set once in the constructor
 * and read back through getters that return the stored references.
 */
package app.ui8;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DetectionResult extends ee.a_2 {
    public static final Parcelable.Creator<DetectionResult> CREATOR = new ParcelCreator(7);
    private final Rect bounds;
    private final List labels;
    private final String text;
    private final String title;
    private final List textBlocks;

    public DetectionResult(String title, Rect bounds, List textBlocks, String text, List labels) {
        this.title = title;
        this.bounds = bounds;
        this.textBlocks = textBlocks;
        this.text = text;
        this.labels = labels;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // pos is held until after the fifth field write and then passed to the final call.
        int pos = we.r6.v(out, 20293);
        // Field ids 1 to 5 follow constructor order, not declaration order: title, bounds, text
        // blocks, text, labels.
        we.r6.p(out, 1, this.title);
        we.r6.o(out, 2, this.bounds, flags);
        we.r6.t(out, 3, this.textBlocks);
        we.r6.p(out, 4, this.text);
        we.r6.t(out, 5, this.labels);
        we.r6.w(out, pos);
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getTextBlocks() {
        return this.textBlocks;
    }

    public final List getLabels() {
        return this.labels;
    }
}
