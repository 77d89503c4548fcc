/*
 * Holds one questionnaire, read from the navigation arguments, in a private state flow that the
 * screen observes read-only through contentsDetailState. toggleContent rewrites the answers'
 * selectedFlg on each tap and keeps selectionFlow in step for a multiple choice. submit sends the
 * current list through the repository and reports back by callback. multipleFlagFlow decides how a
 * tap is applied, and excludedCodes decides which answers a single choice skips.
 */
package app.contents.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ContentsRepository
import app.fragment2.EnqueteDialogArgs
import app.select.ContentsDetail
import app.select.ContentsSettingType
import kotlin.coroutines.cancellation.CancellationException
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * コンテンツ画面のViewModel
 * @property savedStateHandle SavedStateHandle
 */
class ContentsViewModel(
    savedStateHandle: SavedStateHandle,
    val contentsRepository: ContentsRepository
) : ViewModel() {

    companion object {
        val TAG = ContentsViewModel::class.simpleName

        /**
         * デフォルト除外コード
         */
        val DEFAULT_EXCLUDED_CODES = setOf("80", "90")

        /**
         * 性別コンテンツの除外コード
         */
        val SEX_EXCLUDED_CODES = setOf("90")
    }

    /**
     * コンテンツ内容
     */
    @JvmField
    val contentsDetailState: StateFlow<ContentsList>

    /**
     * Only this ViewModel writes the list, and each change replaces the whole ContentsList with a
     * copy.
     */
    private val contentsListFlow: MutableStateFlow<ContentsList>

    /**
     * 選択肢管理
     */
    val selectionFlow: MutableStateFlow<Boolean>

    /**
     * 複数選択フラグ
     */
    val multipleFlagFlow: MutableStateFlow<Boolean?>

    /**
     * 除外コード
     */
    val excludedCodes: Set<String>

    init {
        val contentsList = EnqueteDialogArgs.fromSavedStateHandle(savedStateHandle).contentsList
        contentsListFlow = MutableStateFlow(contentsList)
        contentsDetailState = contentsListFlow.asStateFlow()
        selectionFlow = MutableStateFlow(false)
        multipleFlagFlow = MutableStateFlow(false)

        // 選択肢管理フラグを設定
        viewModelScope.launch {
            // True when some answer other than "90" is already checked, so an answer restored from
            // the arguments counts. "80" counts here even though, by default, it takes no
            // single-choice position.
            val hasSelectableItem = contentsDetailState.value.contentsDetail.any { it.selectedFlg && it.code != "90" }
            selectionFlow.emit(hasSelectableItem)
        }
        // 複数選択フラグを設定
        viewModelScope.launch {
            val multiple = contentsDetailState.value.multipleFlg
            multipleFlagFlow.emit(multiple)
        }

        // A sex setting excludes only "90", so there "80" is a normal answer that takes a
        // position.
        excludedCodes =
            if (contentsListFlow.value.contentsType == ContentsSettingType.SEX_SETTING) SEX_EXCLUDED_CODES else DEFAULT_EXCLUDED_CODES
    }

    /**
     * コンテンツ種別をリポジトリへ渡す処理
     */
    fun fetchSelection() = FetchSelectionLambda(this)

    /**
     * The questionnaire's tap on an answer. A single choice selects the answer at [position] (counting the answers that
     * aren't excluded) and then calls [callback]; a multiple choice takes [content]'s choice, clears "no answer" ("90")
     * and updates whether an answer is chosen.
     */
    fun toggleContent(position: Int, content: ContentsDetail?, callback: () -> Unit) {
        val contents = contentsListFlow.value
        if (multipleFlagFlow.value != true) {
            // index advances only for answers not in excludedCodes. With codes 10, 20, 80 and 90
            // and the default set, position 1 checks 20 and unchecks the rest, and excluded
            // answers are always unchecked.
            var index = 0
            contentsListFlow.value = contents.copy(contentsDetail = contents.contentsDetail.map { data ->
                if (data.code in excludedCodes) data.copy(selectedFlg = false) else data.copy(selectedFlg = position == index++)
            })
            callback()
        } else {
            contentsListFlow.value = contents.copy(contentsDetail = contents.contentsDetail.map { data ->
                when {
                    data.code == "90" -> data.copy(selectedFlg = false)
                    // Every answer with the tapped code takes the tapped answer's flag. A null
                    // content changes none of them, so the tap only clears "90".
                    content != null && data.code == content.code -> data.copy(selectedFlg = content.selectedFlg)
                    else -> data
                }
            })
            selectionFlow.value = contentsListFlow.value.contentsDetail.any { it.selectedFlg && it.code != "90" }
        }
    }

    /** Sends the chosen answers (all the checked ones for a multiple choice); [callback] gets whether the server kept them, or the error. */
    fun submit(callback: (Boolean, Exception?) -> Unit) {
        viewModelScope.launch {
            try {
                val contents = contentsListFlow.value
                // The choice between the two calls is read from the list itself, not from
                // multipleFlagFlow.
                val sent = if (contents.multipleFlg) contentsRepository.submitSelectedCodes(contents) else contentsRepository.submitSelectedContent(contents)
                callback(sent, null)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope stops the coroutine instead of
                // reaching callback as a failure.
                throw e
            } catch (e: Exception) {
                callback(false, e)
            }
        }
    }

    override fun toString(): String = "$TAG(item=${contentsDetailState.value}"
}
