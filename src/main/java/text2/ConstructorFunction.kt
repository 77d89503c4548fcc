/*
 * Zero-argument factory that returns a new TextModel on each call.
 */
package text2

internal object ConstructorFunction: () -> TextModel {
    override fun invoke(): TextModel = TextModel()
}
