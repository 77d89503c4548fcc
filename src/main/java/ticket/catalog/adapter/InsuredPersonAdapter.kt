/*
 * Binds each insured person to an edit form and reports every keystroke upward. Binding drops the
 * row's old text watchers, sets the person on the form, and then attaches new watchers. These
 * write the typed name into that same person object and call changed, which hands the whole
 * current list to onItemsChanged.
 */
package ticket.catalog.adapter

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ticket.TicketInsuranceUserInfo
import ui.binding.EditFormBinding

/**
 * The insurance contract's insured persons (item_insured_person): each person's first and last name inputs. A change
 * is kept in its person and the whole list goes to [onItemsChanged], which checks the names.
 */
class InsuredPersonAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(TicketDiffCallback.INSURANCE_USER_INFO) {

    var onItemsChanged: ((List<TicketInsuranceUserInfo>, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InsuredPersonViewHolder(EditFormBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Holders are recycled, so the previous watchers are removed first; otherwise edits in a
     * reused row would also write into the person it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as InsuredPersonViewHolder).binding
        val item = getItem(position) as TicketInsuranceUserInfo
        holder.firstWatcher?.let { binding.primaryInput.removeTextChangedListener(it) }
        holder.lastWatcher?.let { binding.secondaryInput.removeTextChangedListener(it) }
        binding.status = item
        // Only the last row gets true: with three persons, that is position 2.
        binding.validFlag = position == currentList.size - 1
        binding.e()
        holder.firstWatcher = binding.primaryInput.doAfterTextChanged { item.firstName = it.toString(); changed() }
        holder.lastWatcher = binding.secondaryInput.doAfterTextChanged { item.lastName = it.toString(); changed() }
    }

    private fun changed() {
        @Suppress("UNCHECKED_CAST")
        onItemsChanged?.invoke(currentList as List<TicketInsuranceUserInfo>, true)
    }

    /**
     * Keeps the watchers it added so that the next bind can detach them.
     */
    class InsuredPersonViewHolder(val binding: EditFormBinding) : RecyclerView.ViewHolder(binding.e) {
        var firstWatcher: TextWatcher? = null
        var lastWatcher: TextWatcher? = null
    }
}
