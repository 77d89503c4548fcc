package memo.detail

/** What the memo detail screen asks its fragment to do next. */
sealed interface MemoAction
