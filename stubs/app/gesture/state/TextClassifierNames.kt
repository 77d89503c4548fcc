// app.gesture.state: a text field's text-classifier holder (newer Compose foundation's selection behaviours, not in the served
// 1.7.8), as DispatchSuspendLambda's kind 11 fills it: the Android context, the kind of text, and the session it opens.
package app.gesture.state

import android.content.Context
import android.view.textclassifier.TextClassifier

enum class TextClassifierType { EditableText, StaticText }

class TextClassifierHolder(@JvmField val context: Context, @JvmField val type: TextClassifierType) {
    @JvmField
    var session: TextClassifier? = null
}
