package memo.detail

/** What the memo detail screen asks its fragment to do next. */
sealed interface MemoAction {
    /** Nothing to do: the detail view model's starting action. */
    data object None : MemoAction

    /** Close the screen. */
    data object Back : MemoAction
}
