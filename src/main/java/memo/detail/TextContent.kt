/*
 * Wraps a plain string as one MemoContent item.
 */
package memo.detail

data class Text(
    val value: String
) : MemoContent
