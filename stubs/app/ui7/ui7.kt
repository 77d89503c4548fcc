// Renamed androidx.databinding.adapters.TextViewBindingAdapter (the data binding adapters are not served):
// qf_2.b and BindingAdapters.setText / bindText = setText, qf_2.c = setTextWatcher; and the renamed string-resource
// helpers (StringResources: the served androidx.compose.ui.res.stringResource, run with the caller's composer, under its
// several names; kc_2, mc_2, jc_2, v0_2 are ve's
// painter, string and colour resources and clickable).
// RequestBodies: the GraphQL client's write-a-field-then-the-next-name step under a renamed holder.
// Stand-in for the marketing SDK's handler of ignored pushes: there is no tracking server, so nothing is sent.
// r0_2: a plain stand-in for a merged modifier helper whose effect its callers do not show (c passes a modifier on, d starts one).
package app.ui7

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.snapshot.compose
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.push.PushIntentData
import com.apollographql.apollo3.api.json.JsonWriter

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

object StringResources {
    /** stringResource(id) */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = composer.compose { stringResource(id) }

    @JvmStatic fun get(id: Int, composer: Composer): String = stringResource(id, composer)

    @JvmStatic fun getString(id: Int, composer: Composer): String = stringResource(id, composer)

    @JvmStatic fun string(id: Int, composer: Composer): String = stringResource(id, composer)

    @JvmStatic fun a(id: Int, composer: Composer): String = stringResource(id, composer)

    /** stringResource(id, *args) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun format(id: Int, args: Array<out Any?>, composer: Composer): String =
        composer.compose { stringResource(id, *(args as Array<out Any>)) }

    @JvmStatic fun formattedStringResource(id: Int, args: Array<out Any?>, composer: Composer): String = format(id, args, composer)
}

object RequestBodies {
    /** Writes [value] with [adapter], then the name of the next field. */
    fun <T> writeFieldThenName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String): Unit {
        adapter.toJson(writer, customScalarAdapters, value)
        writer.name(name)
    }
}

object b2_2 {
    @JvmStatic
    fun a(data: PushIntentData) {}
}

typealias kc_2 = ve.kc_2
typealias mc_2 = ve.mc_2
typealias jc_2 = ve.jc_2
typealias v0_2 = ve.v0_2

/**
 * r0_2: a merged modifier helper whose callers (the my-station card and round buttons, the chat's scroll-down button)
 * show only that it starts or extends a modifier chain; a plain stand-in: c passes the modifier on, d starts an empty one.
 */
object r0_2 {
    @JvmStatic fun c(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier

    @JvmStatic fun d(): androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
