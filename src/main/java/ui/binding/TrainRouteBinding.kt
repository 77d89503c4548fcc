/*
 * Binds a train route section's condition, detail and reformatted date to a row. Setting a section
 * or invalidating sets bits in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under a lock and, if either bit is set, writes all three texts.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DataBindingBase
import app.time.DateTimeQuery
import app.route.model.Information
import app.time.OffsetDateTimeParser as DateFormats
import app.ui7.BindingAdapters
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import jp.co.toyota.myroute.R

class TrainRouteBinding private constructor(
    view: View,
    os: Array<Any?>,
) : ViewDataBindingBase2(
    null,
    view,
    os[1] as TextView,
    os[0] as ConstraintLayout,
    os[3] as TextView,
    os[4] as TextView,
    os[2] as TextView
) {

    /**
     * Bit 0 is set by setSection and bit 1 by invalidateAll; -1 marks everything pending until
     * init runs.
     */
    var dirtyFlags: Long = -1L

    companion object {
        @JvmField
        val viewIdIndices: SparseIntArray = SparseIntArray().apply { put(R.id.train_route_text, 4) }
    }

    constructor(view: View) : this(
        view,
        DataBindingBase.mapBindings(view, 5, null, viewIdIndices)
    )

    init {
        conditionText.tag = null
        rootLayout.tag = null
        detailText.tag = null
        dateText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        val flags: Long
        // Snapshot and clear under the same lock the setters use, so a change made after this
        // point sets its bit for the next pass.
        synchronized(this) { flags = dirtyFlags; dirtyFlags = 0; }

        val section = this.section
        var text: String? = null

        val detail: String?
        val date: String?
        val condition: String?

        val onDep: Long = flags and 3L
        // Mask 3 keeps bits 0 and 1; with neither set, nothing below is written. A null section
        // clears all three texts.
        if (onDep != 0L) {
            if (section != null) {
                detail = section.detail
                date = section.date
                condition = section.condition
            } else {
                detail = null
                date = null
                condition = null
            }
        } else {
            detail = null
            date = null
            condition = null
        }

        if (onDep != 0L) {
            BindingAdapters.bindText(conditionText, condition)
            BindingAdapters.bindText(detailText, detail)
            val textView = dateText
            val pattern = textView.resources.getString(R.string.train_operation_date_format_pattern)
            val time: OffsetDateTime? = if (date != null) {
                // The string must be in ISO offset form; other text makes the parse throw.
                DateFormats.isoOffsetFormatter.parse(date, DateTimeQuery(0)) as OffsetDateTime?
            } else {
                null
            }
            if (time != null) {
                val resolvedPattern = pattern ?: "yyyy/MM/dd"
                // The parsed offset is used as the zone, so the shown date is the date at that
                // offset, not in the device's zone.
                val offset: ZoneId? = time.offset
                val formatter: DateTimeFormatter? = DateTimeFormatter.ofPattern(resolvedPattern)
                    .withLocale(Locale.getDefault())
                    .withZone(offset ?: ZoneId.systemDefault())
                if (formatter != null) {
                    text = formatter.format(time)
                }
            }
            // Null when there is no date, so the view is cleared.
            textView.text = text
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() { synchronized(this) { dirtyFlags = 2 }; requestRebind() }

    override fun onFieldChange(
        sourceId: Int,
        flag: Int,
        any: Any?
    ): Boolean {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false
    }

    override fun setVariable(o: Any?): Boolean {
        // A non-null value that is not an Information throws on the cast; otherwise the variable
        // is always reported as handled.
        setSection(o as Information?); return true
    }

    override fun setSection(section: Information?) {
        this.section = section
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }
}
