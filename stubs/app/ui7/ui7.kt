// Renamed androidx.databinding.adapters.TextViewBindingAdapter (the data binding adapters are not served):
// qf_2.b and BindingAdapters.setText / bindText = setText, qf_2.c = setTextWatcher.
// The GraphQL client's missing-field check (its Assertions facade) under the renamed names of package app.ui7.
// Stand-in for the marketing SDK's handler of ignored pushes: there is no tracking server, so nothing is sent.
package app.ui7

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.TextView
import app.bff.param.Adapter
import app.bff.param.CustomScalarAdapters
import app.push.PushIntentData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField as libraryMissingField

object qf_2 {
    /** Sets the text unless the view already shows it, so that a cursor isn't moved for nothing. */
    @JvmStatic
    fun b(view: TextView, text: CharSequence?) {
        val old = view.text
        if (text === old || (text == null && old.isEmpty())) return
        if (text is Spanned) {
            if (text == old) return
        } else if (text != null && text.toString() == old.toString()) return
        view.text = text
    }

    /** Puts one text watcher on the view, replacing the one set before. */
    @JvmStatic
    fun c(view: TextView, onTextChanged: OnTextChanged?) {
        val watcher = if (onTextChanged == null) null else object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                onTextChanged.onTextChanged(s, start, before, count)
            override fun afterTextChanged(s: Editable?) {}
        }
        (view.getTag(jp.co.toyota.myroute.R.id.textWatcher) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        view.setTag(jp.co.toyota.myroute.R.id.textWatcher, watcher)
        if (watcher != null) view.addTextChangedListener(watcher)
    }

    fun interface OnTextChanged {
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    }
}

object BindingAdapters {
    @JvmStatic fun setText(view: TextView, text: CharSequence?) = qf_2.b(view, text)
    @JvmStatic fun bindText(view: TextView, text: CharSequence?) = qf_2.b(view, text)
}


fun throwMissingField(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)

object RequestBodies {
    fun throwMissingField(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)
    fun missingField(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)
    fun checkWhenMissing(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)

    /** Writes [value] with [adapter], then the name of the next field. */
    fun <T> writeFieldThenName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String): Unit {
        adapter.toJson(writer, customScalarAdapters, value)
        writer.name(name)
    }
}

object t1_2 {
    fun b(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)
}


object b2_2 {
    @JvmStatic
    fun a(data: PushIntentData) {}
}
