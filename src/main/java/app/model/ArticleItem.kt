package app.model

/** One entry of an article's body: a text, an image, an image's copyright line or a video. */
abstract class ArticleItem
