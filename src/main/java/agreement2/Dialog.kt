package agreement2

/**
 * The residence country screen's dialog: ErrorDialog, or Hidden for none.
 */
sealed interface DialogState {
    data object Hidden : DialogState
}

typealias Dialog = DialogState
