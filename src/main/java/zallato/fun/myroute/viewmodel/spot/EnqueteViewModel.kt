/*
 * Holds one questionnaire item, taken from the saved-state arguments, and rewrites its selection
 * flags as the user taps choices. In single-choice mode a tap selects exactly one countable entry
 * and calls back to the caller. In multiple-choice mode a tap copies the tapped entry's flag,
 * clears code "90" and recomputes submitting. submit and saveContents hand the current snapshot to
 * ContentsRepository.
 */
package zallato.`fun`.myroute.viewmodel.spot

import entity.ContentsDetail
import entity.ContentsType
import datasource.ContentsRepository
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.view.fragment.spot.PassArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EnqueteViewModel(
    savedStateHandle: SavedStateHandle,
    private val contentsRepository: ContentsRepository,
) : ViewModel() {
    private val args: PassArgs = PassArgs.fromSavedState(savedStateHandle)

    /**
     * Every edit replaces the whole ContentsList with a modified copy, and that replacement is
     * what makes contents emit.
     */
    private val mutableContents = MutableStateFlow(args.contentsList)
    val contents = mutableContents.asStateFlow()
    /**
     * True when any selected entry has a code other than "90". It is computed at init and again
     * only after multiple-choice toggles.
     */
    val submitting = MutableStateFlow(false)
    val multipleSelection = MutableStateFlow(false)

    init {
        updateSubmitState()
        publishMultipleSelection()
    }

    /**
     * Chosen once from the initial contents type: only "90" for SEX_SETTING, otherwise both "80"
     * and "90".
     */
    private val allowedCodes = if (contents.value.contentsType == ContentsType.SEX_SETTING) {
        sexCodes
    } else {
        allCodes
    }
    companion object {
        private val simpleName = EnqueteViewModel::class.simpleName
        private val allCodes = setOf("80", "90")
        private val sexCodes = setOf("90")
    }

    /**
     * The when has no else branch, so adding a ContentsType value stops this compiling until a
     * matching question string is added.
     */
    fun getQuestionText(context: Context): String  {
        return when (contents.value.contentsType) {
            ContentsType.SEX_SETTING -> context.getString(R.string.dialog_enquete_question_gender)
            ContentsType.AGE_SETTING ->  context.getString(R.string.dialog_enquete_question_age)
            ContentsType.COMMON_TRANSPORTATION_SETTING -> context.getString(R.string.dialog_enquete_question_transportation)
            ContentsType.CHILD_AGE_SETTING -> context.getString(R.string.dialog_enquete_question_child_age)
        }
    }

    /**
     * Child ages go to submitChildAge and every other type to submitEnquete. The callback receives
     * (result, null) on return or (false, exception) if the call throws. The work is cancelled if
     * the view model is cleared first.
     */
    fun submit(callback: (Boolean, Exception?) -> Unit) {
        viewModelScope.launch {
            try {
                val result = when(contents.value.contentsType) {
                    ContentsType.CHILD_AGE_SETTING -> contentsRepository.submitChildAge(contents.value)
                    else -> contentsRepository.submitEnquete(contents.value)
                }
                callback(result, null)
            } catch (e: Exception) {
                callback(false, e)
            }
        }
    }

    /**
     * Saves the snapshot current at launch without reporting success or failure.
     */
    fun saveContents() {
        viewModelScope.launch {
            contentsRepository.save(contents.value)
        }
    }

    /**
     * Example in multiple mode: entries 10 (selected), 20 and 90 (selected) with content 20
     * selected give 10 and 20 selected and 90 cleared, so submitting becomes true. With content
     * null, only "90" is cleared.
     */
    fun toggleContent(position: Int, content: ContentsDetail? = null, callback: () -> Unit) {
        viewModelScope.launch {
            val eq = if (! multipleSelection.value) {
                selectContentAt(position)
            } else {
                contents.value.copy(contentsDetail = contents.value.contentsDetail.map { data ->
                    when(data.code) {
                        "90" -> data.copy(selectedFlg = false)
                        else -> {
                            if (content != null && data.code == content.code) {
                                data.copy(selectedFlg = content.selectedFlg)
                            } else {
                                data
                            }
                        }
                    }
                })
            }
            eq.let {
                mutableContents.value = it
                if (! multipleSelection.value) {
                    callback()
                } else {
                    updateSubmitState()
                }
            }
        }
    }

    /**
     * Example with allowedCodes {"80","90"}, entries A, 80, B and pos 1: A counts as index 0 and
     * is deselected, 80 is deselected, and B counts as index 1 and is selected. Entries already in
     * the wanted state are reused. A pos past the last countable entry leaves every entry
     * deselected.
     */
    private fun selectContentAt(pos: Int): ContentsList {
        // Codes in allowedCodes are always deselected and do not count toward the position.
        var index = 0
        return contents.value.copy(contentsDetail = contents.value.contentsDetail.map { data ->
            when (data.code) {
                in allowedCodes -> if (data.selectedFlg) data.copy(selectedFlg = false) else data
                else -> if (data.selectedFlg != (pos == index++)) data.copy(selectedFlg = ! data.selectedFlg) else data
            }
        })
    }

    /**
     * Copies multipleFlg from the initial contents only, so later changes to contents do not
     * update multipleSelection.
     */
    private fun publishMultipleSelection(): Job {
        return viewModelScope.launch {
            multipleSelection.value = contents.value.multipleFlg
        }
    }

    private fun updateSubmitState() {
        viewModelScope.launch {
            submitting.value = contents.value.contentsDetail.any { data ->
                data.selectedFlg && data.code != "90"
            }
        }
    }

    override fun toString(): String {
        return "$simpleName(item=${contents.value}"
    }

}
