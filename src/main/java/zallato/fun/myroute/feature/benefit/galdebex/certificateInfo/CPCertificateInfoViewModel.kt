/*
 * Runs a screen where the user fills in certificate items for one pass code. On creation it loads
 * the locally saved answers and the API's item definitions, merges them, and keeps the result in
 * one state flow. Text, date, image and option inputs each rewrite a single item through an atomic
 * state update that also recomputes whether every item is filled. Photo input spans several calls:
 * onPhotoRequested remembers the target item, then a gallery image is copied into a temp file, or
 * a camera capture is prepared and confirmed through onSaveResult. In both cases applyCapturedUri
 * writes the file URI into that item. Dialogs and one-off actions are fields of the same state for
 * the UI to react to, and submitting saves non-blank answers in the background.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.certificateInfo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apimodel.FieldType
import apimodel.ApiResponse
import localdata.LocalCertificateData
import app.resources.ResourceProvider
import app.analytics2.KarteClient
import tracking.AnalyticsEvent
import tracking.KarteScreen
import fileutil.FileUtils
import jp.co.toyota.myroute.R
import java.time.LocalDate
import java.util.Locale
import zallato.`fun`.GaldeBexRepository
import zallato.`fun`.myroute.feature.benefit.galdebex.settings.CertificateItem
import zallato.`fun`.myroute.feature.benefit.galdebex.settings.CertificateOption
import zallato.`fun`.myroute.feature.benefit.galdebex.settings.CertificateOptionMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives its navigation arguments through SavedStateHandle, reads and writes certificate data
 * through the repository, and reports screen views and taps to the analytics client.
 */
class CPCertificateInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient
) : ViewModel() {

    /**
     * Read once at construction; passCode keys the local-data lookup, the API fetch, every saved
     * record and the Submitted action.
     */
    private val args = CertificateInfoArgs.fromSavedState(savedStateHandle)

    /**
     * Every mutation goes through update {}, so each change is computed from the latest value even
     * when several coroutines write at once.
     */
    private val _state = MutableStateFlow(CertificateInfoUiState())
    val state: StateFlow<CertificateInfoUiState> = _state.asStateFlow()

    /**
     * Holds the item's own index field, not a list position, that the next photo result should
     * fill; -1 means nothing is pending. onPhotoRequested sets it and applyCapturedUri consumes
     * and resets it.
     */
    private var pendingItemIndex = -1

    /**
     * Loading runs asynchronously, so the UI first sees the default state and only receives items
     * once loadCertificateInfo finishes.
     */
    init {
        loadCertificateInfo()

        sendScreenKarte()
    }

    /**
     * A null URI, such as a cancelled picker, is ignored. Otherwise the picked content is copied
     * on the IO dispatcher into an app-owned temp file, and that file's URI, not the picker's, is
     * written into the pending item. Without an earlier onPhotoRequested the copy still happens,
     * but no item changes.
     */
    fun onImageSelected(context: Context, imageUri: Uri?) {
        if (imageUri == null) return

        viewModelScope.launch {
            val file = FileUtils.createTempFile(
                context,
                "temp_cp_certificate_image_file_",
                directoryName = "commuter_pass_images"
            )

            val uri = FileUtils.getUri(context, file)

            withContext(Dispatchers.IO) {
                FileUtils.copyToFile(context.contentResolver, imageUri, file)
            }

            applyCapturedUri(uri)
        }
    }

    /**
     * 指定した項目（index）の入力値を更新する。
     * 対象項目が存在しない場合は何もしない。
     *
     * 処理の流れ：
     * 1. items を安全に検索
     * 2. 更新後の入力値をコピー
     * 3. 新しいstateを作成して適用
     *
     * @param newText 新しい入力値
     * @param index 更新対象項目のindex
     */
    fun onInputChanged(newText: String, index: Int) {
        // The match is on item.index, not on list position: with items whose indexes are [3, 5],
        // index = 5 updates list position 1. An unknown index returns the current state unchanged,
        // so nothing is emitted.
        _state.update { current ->

            // ② 対象アイテムをindexで検索
            var targetIndex = -1
            for (i in current.items.indices) {
                if (current.items[i].index == index) {
                    targetIndex = i
                    break
                }
            }

            // ③ 不正なindexの場合は何もしない（安全対策）
            if (targetIndex < 0 || targetIndex >= current.items.size) {
                return@update current
            }

            // ④ リストをコピー
            val updatedItems = current.items.toMutableList()

            // ⑤ 該当アイテムを更新（valueのみ変更）
            val target = updatedItems[targetIndex]
            // Only value changes. For BUTTON and DROP_DOWN items canSubmit ignores value and looks
            // at options, so typing there does not change it.
            updatedItems[targetIndex] = target.copy(
                value = newText
            )

            // ⑥ stateを更新して返す
            current.copy(
                items = updatedItems,
                canSubmit = hasAllRequiredInputs(updatedItems)
            )
        }
    }

    /**
     * 選択された選択肢の状態（選択中フラグ）を更新します。
     *
     * 処理の流れ：
     * 1. itemIndex に対応する項目をリストから検索
     * 2. 該当項目の options 内の選択状態を更新（指定項目のみ selected=true、それ以外はfalse）
     * 3. 更新後のアイテムを items リストに反映
     * 4. submit ボタンの有効/無効判定を再計算して canSubmit に反映
     * 5. state を原子的に更新
     *
     * @param option ユーザーが選択したオプション（選択状態に使用）
     * @param itemIndex 対象の項目index（項目の特定に使用）
     */
    fun selectOption(option: CertificateOption, itemIndex: Int) {
        // Selection compares option indexes: choosing option index 2 among options [1, 2, 3] gives
        // selected flags [false, true, false]. An option index that is not in the list clears
        // every flag, which makes canSubmit false for an option item.
        _state.update { current ->

            // ① 対象アイテムをindexで検索
            var targetIndex = -1

            for (i in current.items.indices) {
                if (current.items[i].index == itemIndex) {
                    targetIndex = i
                    break
                }
            }

            // ② 不正なindexの場合は何もしない（安全対策）
            if (targetIndex < 0 || targetIndex >= current.items.size) {
                return@update current
            }

            // ③ 状態（state）には List しか持たないため、
            // 一度 MutableList に変換しないと要素を変更できない
            val updatedItems = current.items.toMutableList()
            val target = updatedItems[targetIndex]

            // ④ options の selected フラグを更新
            // → “指定されたoptionのindexだけ true” になるようにする
            val updatedOptions = target.options.map { opt ->
                opt.copy(selected = option.index == opt.index)
            }

            // ⑤ item をコピーして options を差し替える
            // → data class なので copy() で部分変更できる
            updatedItems[targetIndex] = target.copy(
                options = updatedOptions
            )

            // ⑥ canSubmit を再計算
            // → すべて入力／選択されているかをチェックして
            // submitボタンの有効/無効を更新
            current.copy(
                items = updatedItems,
                canSubmit = hasAllRequiredInputs(updatedItems)
            )
        }
    }

    /**
     * 証明書情報を最新の状態に更新します。
     *
     * 処理の流れ：
     * 1. 現在の state を「読み込み中」に更新
     * 2. Repository 経由で証明書情報をリフレッシュ
     * 3. 更新完了後、state を再び「読み込み完了」に戻す
     * 4. action を Refreshed にして、UI 側に更新完了を通知
     */
    fun refreshCertificate() {
        // Only the repository is refreshed; the items already in state are not reloaded here. The
        // UI learns of completion through the Refreshed action.
        viewModelScope.launch {

            // 🔷 読み込み開始状態をstateに反映
            // dialog は一旦 None にリセット
            _state.update { current ->
                current.copy(
                    loading = true,
                    dialog = CertificateInfoDialog.None
                )
            }

            // 🔷 証明書情報を再取得
            repository.refresh()

            // 🔷 更新完了通知をstateに反映
            _state.update { current ->
                current.copy(
                    loading = false,
                    action = CertificateInfoAction.Refreshed
                )
            }
        }
    }

    /**
     * ユーザーに表示中のダイアログをクローズします。
     */
    fun dismissDialog() {
        // Only the dialog is reset; loading, items and action are left as they are.
        _state.update { current ->
            current.copy(dialog = CertificateInfoDialog.None)
        }
    }

    /**
     * 指定された項目に対応するダイアログを表示します。
     * itemIndex: 対象項目を特定するindex（必須）
     */
    fun showItemDialog(itemIndex: Int) {
        _state.update { current ->
            current.copy(
                dialog = CertificateInfoDialog.ItemInput(itemIndex)
            )
        }
    }

    /**
     * Action stays in state until another call overwrites it; nothing in this class sets it back.
     */
    fun showPermissionError() {
        _state.update { current ->
            current.copy(action = CertificateInfoAction.PermissionError)
        }
    }

    /**
     * Writing an empty string makes a TEXT_FIELD, IMAGE or DATE item count as missing, so
     * canSubmit becomes false.
     */
    fun clearItemInput(itemIndex: Int) {
        updateItemInput(
            itemIndex = itemIndex,
            input = ""
        )
    }

    /**
     * 戻るボタンのタップをKARTEに記録します。
     */
    fun trackBackTapped() {
        // Only logs the tap; leaving the screen is left to the caller.
        karteClient.track(
            AnalyticsEvent.TAP_OTOKU_TEIKI_IDS_BACK
        )
    }

    /**
     * Receives the result of the request started by the RequestCameraPermission action. On denial
     * the PermissionDenied dialog is shown, from which openAppSettings can be offered.
     */
    fun onPermissionResult(
        isGranted: Boolean,
        context: Context
    ) {
        if (isGranted) {
            prepareCameraImage(context)
        } else {
            _state.update { current ->
                current.copy(
                    dialog = CertificateInfoDialog.PermissionDenied
                )
            }
        }
    }

    /**
     * imageUri is read before it is cleared, so a successful capture writes the prepared temp file
     * URI into the pending item. It is cleared either way so the same URI is not applied twice.
     * After a failed save, pendingItemIndex stays set.
     */
    fun onSaveResult(isSaved: Boolean) {
        if (isSaved) {
            _state.value.imageUri?.let { uri ->
                applyCapturedUri(uri)
            }
        }
        _state.update { current ->
            current.copy(
                imageUri = null
            )
        }
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: scheme with this app's package name opens this app's own details page
            // in system settings.
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    fun handleCameraPermission(context: Context) {
        // If the permission is already granted, the camera is prepared at once. Otherwise the UI
        // is asked to request it, and the answer comes back through onPermissionResult.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            prepareCameraImage(context)
        } else {
            _state.update { current ->
                current.copy(
                    action = CertificateInfoAction.RequestCameraPermission
                )
            }
        }
    }

    fun onCancelClicked() {
        // Only shows the confirmation dialog and logs the tap; this method does not leave the
        // screen or discard input.
        _state.update { current ->
            current.copy(
                dialog = CertificateInfoDialog.Cancel
            )
        }

        karteClient.track(
            AnalyticsEvent.TAP_OTOKU_TEIKI_IDS_CANCEL
        )
    }

    fun onPhotoRequested(itemIndex: Int) {
        // The target is stored before the picker dialog opens, so either source, gallery or
        // camera, can later find which item to fill.
        pendingItemIndex = itemIndex

        _state.update { current ->
            current.copy(
                dialog = CertificateInfoDialog.PhotoSelect
            )
        }

        karteClient.track(
            AnalyticsEvent.VIEW_OTOKU_TEIKI_ID_PHOTOS
        )
    }

    fun onSubmit() {
        // The item list is read now, but the save runs in its own background coroutine, so
        // Submitted is emitted without waiting for the save to finish.
        saveLocalData(
            passCode = args.passCode,
            items = _state.value.items
        )

        _state.update { current ->
            current.copy(
                action = CertificateInfoAction.Submitted(args.passCode)
            )
        }
    }

    fun onDateSelected(itemIndex: Int, date: LocalDate) {
        viewModelScope.launch {
            // Month and day are not zero-padded, so March 5 gives "…年3月5日". The formatted text,
            // not the LocalDate, becomes the item's value.
            val textForSending = String.format(
                Locale.getDefault(),
                "%d年%d月%d日",
                date.year, date.monthValue, date.dayOfMonth
            )

            updateItemInput(itemIndex, textForSending)

            _state.update { current ->
                current.copy(
                    dialog = CertificateInfoDialog.None
                )
            }
        }
    }

    /**
     * ローカルデータとAPIの項目を読み込み、stateに反映します。
     */
    private fun loadCertificateInfo() {

        viewModelScope.launch {
            _state.update { current ->
                current.copy(
                    loading = true
                )
            }

            // Local data is fetched first and only used to prefill, so the API data alone decides
            // which items exist.
            val localData = repository.getLocalData(args.passCode)

            val apiData = repository.getApiResponse(args.passCode)

            // A null API response shows an error dialog titled with the network error string and
            // leaves items empty. canSubmit is not recalculated here.
            if (apiData == null) {
                val errorDialog = CertificateInfoDialog.Error(
                    message = resourceProvider.formatString(R.string.network_error_title)
                )

                _state.update { current ->
                    current.copy(
                        loading = false,
                        dialog = errorDialog
                    )
                }
                return@launch
            }

            val mergedItems = mergeApiItemsWith(localData, apiData)

            // Messages become one bullet list; see joinMessages.
            val message = joinMessages(apiData.messages)

            _state.update { current ->
                current.copy(
                    loading = false,
                    message = message,
                    items = mergedItems,
                    canSubmit = hasAllRequiredInputs(mergedItems)
                )
            }
        }
    }

    /**
     * Creates the temp file and URI the camera will write to. The LaunchCamera action tells the UI
     * to start capture, and the result returns through onSaveResult.
     */
    private fun prepareCameraImage(context: Context) {
        viewModelScope.launch {
            val file = FileUtils.createTempFile(
                context,
                "temp_cp_certificate_image_file_",
                directoryName = "commuter_pass_images"
            )
            val uri = FileUtils.getUri(context, file)

            _state.update { current ->
                current.copy(
                    imageUri = uri,
                    action = CertificateInfoAction.LaunchCamera,
                    dialog = CertificateInfoDialog.None
                )
            }
        }
    }

    private fun applyCapturedUri(uri: Uri) {
        // The pending index is reset even when it was -1, so a later image cannot land in an item
        // chosen for an earlier request.
        val index = pendingItemIndex
        if (index >= 0) {
            updateItemInput(index, uri.toString())
        }
        pendingItemIndex = -1
    }

    /**
     * API項目とローカルデータをマージして表示用項目を生成します。
     */
    private fun mergeApiItemsWith(
        localData: List<LocalCertificateData>,
        apiData: ApiResponse
    ): List<CertificateItem> {
        // With no API items the list is empty, and hasAllRequiredInputs on an empty list returns
        // true, so canSubmit becomes true.
        if (apiData.items.isEmpty()) {
            return emptyList()
        }

        // Items keep the API's order and index. A local record matches by item code, and the first
        // match wins. An option is preselected only when that record's typeKey is an option type
        // and its value equals the option's value: a stored "B" against options A and B selects B.
        // The text value falls back to "" when there is no record.
        return apiData.items.map { apiItem ->
            val local = localData.firstOrNull { it.itemCode == apiItem.code }
            val options = apiItem.options.map { apiOption ->
                CertificateOptionMapper.map(
                    apiOption = apiOption,
                    selected = local != null &&
                        FieldType.isOptionType(local.typeKey) &&
                        local.value == apiOption.value
                )
            }
            CertificateItem(
                index = apiItem.index,
                code = apiItem.code,
                type = apiItem.type,
                label = apiItem.label,
                options = options,
                value = local?.value ?: ""
            )
        }
    }

    private fun sendScreenKarte() {
        karteClient.trackScreen(
            KarteScreen.APP_OTOKU_TEIKI_IDS
        )
    }

    /**
     * 指定項目のユーザー入力値を更新します。
     *
     * @param itemIndex 対象項目のindex
     * @param input 入力された文字列
     */
    private fun updateItemInput(itemIndex: Int, input: String) {
        // Shared by clearItemInput, onDateSelected and applyCapturedUri; its lookup and recompute
        // steps are the same as in onInputChanged.
        _state.update { current ->

            // ① 対象アイテムを検索
            var targetIndex = -1

            for (i in current.items.indices) {
                if (current.items[i].index == itemIndex) {
                    targetIndex = i
                    break
                }
            }

            // ② 見つからなければ更新しない（安全対策）
            if (targetIndex < 0 || targetIndex >= current.items.size) {
                return@update current
            }

            // ③ List は不変なのでコピー
            val updatedItems = current.items.toMutableList()

            // ④ 対象アイテム取得
            val target = updatedItems[targetIndex]

            // ⑤ 入力値のみ差し替える
            updatedItems[targetIndex] = target.copy(
                value = input
            )

            // ⑥ state 更新
            current.copy(
                items = updatedItems,
                canSubmit = hasAllRequiredInputs(updatedItems)
            )
        }
    }

    private fun saveLocalData(
        passCode: String,
        items: List<CertificateItem>
    ) {
        // Launched in a fresh IO scope with its own SupervisorJob rather than viewModelScope, so
        // clearing the ViewModel does not cancel it. When every item is skipped, the repository is
        // not called.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val dataToSave = mutableListOf<LocalCertificateData>()
            items.forEach { item ->
                toLocalImageData(item, passCode)?.let { data ->
                    dataToSave.add(data)
                }
            }
            if (dataToSave.isNotEmpty()) {
                repository.saveLocalData(dataToSave)
            }
        }
    }

    /**
     * 証明書ローカル保存向けのデータに変換します。
     * ローカルに保存するために利用されます。
     */
    private fun toLocalImageData(
        item: CertificateItem,
        passCode: String
    ): LocalCertificateData? {
        // 入力文字がブランクの場合はnullで返す
        // ボタン形式、プルダウン形式の場合、選択されていない場合はnull
        val input = when (item.type) {
            // Free-input types save their value and no option index.
            FieldType.TEXT_FIELD,
            FieldType.IMAGE,
            FieldType.DATE -> Pair(item.value, null)

            // Option types save the first selected option's value and index; with no selection the
            // item is not saved.
            FieldType.BUTTON,
            FieldType.DROP_DOWN -> {
                val option = item.options.firstOrNull { it.selected }
                if (option == null) {
                    return null
                }
                Pair(option.value, option.index)
            }
        }

        val value = input.first
        val selectedOptionIndex = input.second

        // Blank values are dropped too, including a selected option whose value is blank.
        if (value.isBlank()) {
            return null
        }

        // typeKey is stored so that mergeApiItemsWith can later tell, through
        // FieldType.isOptionType, whether the value should select an option.
        return LocalCertificateData(
            passCode = passCode,
            itemCode = item.code,
            itemIndex = item.index,
            typeKey = item.type.key,
            value = value,
            selectedOptionIndex = selectedOptionIndex
        )
    }

    // ----- 以下、ヘルパーメソッド -----

    /**
     * すべての必須項目が入力またはチェックされているかチェックします。
     */
    private fun hasAllRequiredInputs(items: List<CertificateItem>): Boolean {
        // Text, image and date items need a non-blank value, and option items need at least one
        // selected option. Every item must pass, so one missing answer disables submit. An empty
        // list passes.
        return items.all { item ->
            when (item.type) {
                FieldType.TEXT_FIELD,
                FieldType.IMAGE,
                FieldType.DATE -> {
                    item.value.isNotBlank()
                }

                FieldType.BUTTON,
                FieldType.DROP_DOWN -> {
                    item.options.any { it.selected }
                }
            }
        }
    }

    /**
     * ["A", "B"] becomes "・A\n・B", a single message becomes "・A", and an empty list gives "". No
     * trailing newline follows the last entry.
     */
    private fun joinMessages(messages: List<String>): String {
        if (messages.isEmpty()) {
            return ""
        }
        return messages.mapIndexed { index, message ->
            val isLast = index == messages.lastIndex
            val delimiter = if (isLast) {
                ""
            } else {
                "\n"
            }
            "・$message$delimiter"
        }.joinToString("")
    }
}
