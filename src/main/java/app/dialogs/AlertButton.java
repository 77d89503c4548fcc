package app.dialogs;

/**
 * Enum that represents the button clicked in an AlertDialog
 * and is used to communicate the user's choice.
 */
public enum AlertButton {
    /**
     * Declaration order fixes ordinal(): Negative is 0 and Positive is 1.
     */
    Negative,
    Positive
}
