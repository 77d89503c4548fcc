/*
 * Callback contract for three outcomes: cancel, confirm, or failure with a message.
 */
package app.ui.compose;

public interface ActionListener {
    void onCancel();

    void onConfirm();

    void onFailure(String message);
}
