/*
 * Dismisses the message shown by the current InAppMessageView, passing true to dismiss, and does
 * nothing when there is no current view or no displayer.
 */
package karte.inappmessaging;

import view.task.MessageDisplayer;

public final class HideMessageRunnable implements Runnable {
    public static final HideMessageRunnable instance = new HideMessageRunnable();

    @Override
    public final void run() {
        InAppMessageView view = InAppMessageView.current;
        if (view != null) {
            MessageDisplayer displayer = view.messageDisplayer;
            if (displayer != null) {
                displayer.dismiss(true);
            }
        }
    }
}
