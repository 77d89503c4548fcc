/*
 * An action to show the memo's images, opening at initialUrl.
 */
package memo.detail

data class OpenMemoImage(
    val imageUrlList: List<*>,
    val initialUrl: String
) : MemoAction
