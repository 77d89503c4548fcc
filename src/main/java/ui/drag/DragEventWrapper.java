/*
 * Thin holder that carries one Android DragEvent through the drag callbacks without adding
 * behavior.
 */
package ui.drag;

import android.view.DragEvent;

public final class DragEventWrapper {
    public final DragEvent event;

    public DragEventWrapper(DragEvent event) {
        this.event = event;
    }
}
