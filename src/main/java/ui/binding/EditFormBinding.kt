/*
 * Binds one insured person to a title and two name inputs through a single dirty flag. Setting
 * status or calling k marks the row dirty, and i reports the flag. c rebinds only if the flag was
 * set, clearing it in the same locked step. All five views are found with requireViewById in the
 * constructor, so a layout missing any of those ids fails at construction.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import jp.co.toyota.myroute.R
import ticket.TicketInsuranceUserInfo

/**
 * Binding of an insured person's row (item_insured_person): the person's name as the title and the first and last name
 * inputs, filled from [status]. [validFlag] marks the list's last row.
 */
class EditFormBinding(root: View) : p6.k(null, root, 0) {
    @JvmField val titleText: TextView = root.requireViewById(R.id.title_view)
    @JvmField val primaryLayout: TextInputLayout = root.requireViewById(R.id.primary_layout)
    @JvmField val primaryInput: EditText = root.requireViewById(R.id.primary_input)
    @JvmField val secondaryLayout: TextInputLayout = root.requireViewById(R.id.secondary_layout)
    @JvmField val secondaryInput: EditText = root.requireViewById(R.id.secondary_input)
    /**
     * It starts true, so the first c fills the views even if status is never set.
     */
    private var dirty = true

    var status: TicketInsuranceUserInfo? = null
        set(value) {
            field = value
            synchronized(this) { dirty = true }
            p()
        }

    var validFlag: Boolean = false

    init {
        s(root)
        k()
    }

    override fun c() {
        // The flag is read and cleared in one locked block, so two overlapping calls cannot both
        // rebind for the same change.
        if (!synchronized(this) { dirty.also { dirty = false } }) return
        // A null status passes null texts, which leaves the title and both inputs empty rather
        // than unchanged.
        titleText.text = status?.displayName
        primaryInput.setText(status?.firstName)
        secondaryInput.setText(status?.lastName)
    }

    override fun i(): Boolean = synchronized(this) { dirty }

    override fun k() {
        synchronized(this) { dirty = true }
        p()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditFormBinding {
            // The row is inflated unattached so that the row itself, not the parent, is returned.
            // A null parent with attachToParent true just yields an unattached row.
            val view = inflater.inflate(R.layout.item_insured_person, parent, false)
            if (attachToParent) parent?.addView(view)
            return EditFormBinding(view)
        }
    }
}
