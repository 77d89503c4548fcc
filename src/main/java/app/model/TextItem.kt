/*
 * An ArticleItem variant holding one block of text for an article body.
 */
package app.model

data class TextItem(
    val text: String
) : ArticleItem() // テキスト
