/*
 * A checked exception whose message is stored in a field and returned unchanged by getMessage.
 */
package ui.textfield.model;

public final class InputException extends Exception {
    public final String message;

    public InputException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
