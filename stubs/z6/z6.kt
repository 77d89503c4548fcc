// z6: emoji2-views-helper's EditText pieces under R8's names, which the library keeps package-private: g_2 is its text watcher
// (emoji in the changed range replaced through the served EmojiCompat once it has loaded), a_2 its shared editable factory
// (a the lock, b the instance, c the layout's change-watcher class that the served SpannableBuilder keeps spans for).
package z6

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.SpannableBuilder

class g_2(private val editText: EditText) : TextWatcher {
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (editText.isInEditMode || !EmojiCompat.isConfigured() || before > count || text !is Spannable) return
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) emojiCompat.process(text, start, start + count)
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(text: Editable) {}
}

class a_2 : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable = c?.let { SpannableBuilder.create(it, source) } ?: super.newEditable(source)

    companion object {
        @JvmField val a = Any()
        @JvmField @Volatile var b: Editable.Factory? = null
        @JvmField var c: Class<*>? = null
    }
}
