/*
 * Callbacks for each drag phase, each receiving the wrapped event; only onDrop returns a boolean
 * result.
 */
package ui.drag;

public interface DragListener {
    void onDragStarted(DragEventWrapper event);
    void onDragEnded(DragEventWrapper event);
    boolean onDrop(DragEventWrapper event);
    void onDragEntered(DragEventWrapper event);
    void onDragExited(DragEventWrapper event);
    void onDragMoved(DragEventWrapper event);
}
