package galdebex

/**
 * The input kind of a commuter-pass application item, as the server's item data numbers it
 * (inputType): a text field, a drop-down, a button choice, a date or an attached image.
 */
enum class InputType(val code: Int) {
    TEXT_FIELD(1),
    DROP_DOWN(2),
    BUTTON(3),
    DATE(4),
    IMAGE(5),
    ;

    companion object {
        /** The kind with this code; an unknown code throws NoSuchElementException. */
        fun fromCode(code: Int): InputType = entries.first { it.code == code }
    }
}
