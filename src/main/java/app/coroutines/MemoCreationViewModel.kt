/*
 * Backs a screen that creates a memo or edits an existing one. The init block reads the navigation
 * arguments from SavedStateHandle into inputArgs, and every initializer after it builds on them.
 * Form text lives in one MemoCreationUiState flow. Attached images are kept as a list of URL
 * strings, plus a map from content URI to local file. A debounced keyword flow fetches OpenGraph
 * metadata that feeds placeSuggestions and canSubmit. saveGroups picks submitMemo or updateMemo by
 * mode; both build the Memo from the current state and set isSubmitting, and navigateBack emits
 * only when isSubmitting is false.
 */
package app.coroutines

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.core2.MySpotRepository
import app.lifecycle.ext.ObservableValue
import app.media.ImageProcessor
import app.content.OpenGraph
import app.content.ImageUtils.getFileUri
import app.memo.creation.MemoCreationFragmentArgs
import app.memo2.CreateModeAction
import app.memo2.InitialAction
import app.memo2.LoadingClearedAction
import app.memo2.MemoCreationUiState
import repository.MemoRepository
import app.ticket8.PlaceSearcher
import app.ticket8.PopupPreferences
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.io.Serializable

/**
 * ViewModel for the memo creation and editing screen.
 */
class MemoCreationViewModel(
    private val memoRepository: MemoRepository,
    savedStateHandle: SavedStateHandle,
    private val PlacesRepository: PlaceSearcher,
    private val inAppReviewRepository: PopupPreferences,
    private val mySpotRepository: MySpotRepository,
    ) : ViewModel() {

    /**
     * Assigned in the first init block. Properties and init blocks run in declaration order, and
     * _uiState and the latitude and longitude flows read inputArgs, so this block must stay above
     * them.
     */
    val inputArgs: MemoCreationFragmentArgs

    init {
        // 編集か新規作成を設定
        val mode = if (savedStateHandle.contains("mode")) {
            // Checks the class itself, not the stored value: if MemoCreationSelectInput were
            // neither Parcelable nor Serializable, construction would fail here even before the
            // value is read.
            if (!Parcelable::class.java.isAssignableFrom(MemoCreationSelectInput::class.java) &&
                !Serializable::class.java.isAssignableFrom(MemoCreationSelectInput::class.java)
            ) {
                throw UnsupportedOperationException(
                    MemoCreationSelectInput::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A "mode" key that is present but holds null throws. An absent key falls back to
            // CREATE_MEMO below.
            val mapValue: MemoCreationSelectInput = savedStateHandle.get<MemoCreationSelectInput>("mode")
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
            mapValue
        } else {
            MemoCreationSelectInput.CREATE_MEMO
        }
        // A present key holding null and an absent key both give null.
        val defaultUrl: String? = if (savedStateHandle.contains("url")) {
            savedStateHandle.get<String>("url")
        } else {
            null
        }
        // 編集したい memo model を取得
        val memo: Memo? = if (savedStateHandle.contains("memo")) {
            if (!Parcelable::class.java.isAssignableFrom(Memo::class.java) &&
                !Serializable::class.java.isAssignableFrom(Memo::class.java)
            ) {
                throw UnsupportedOperationException(
                    Memo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Unlike "mode", a present but null "memo" is accepted and stays null.
            val mapValue: Memo? = savedStateHandle.get<Memo>("memo")
            mapValue
        } else {
            null
        }

        // An absent key gives false, but a present key holding null throws.
        val fromMyCollection: Boolean = if (savedStateHandle.contains("fromMyCollection")) {
            val mapValue: Boolean = savedStateHandle.get<Boolean>("fromMyCollection")
                ?: throw IllegalArgumentException(
                    "Argument \"fromMyCollection\" of type boolean does not support null values"
                )
            mapValue
        } else {
            false
        }

        val lat: String? = if (savedStateHandle.contains("lat")) {
            savedStateHandle.get<String>("lat")
        } else {
            null
        }
        val lng: String? = if (savedStateHandle.contains("lng")) {
            savedStateHandle.get<String>("lng")
        } else {
            null
        }

        inputArgs =
            MemoCreationFragmentArgs(
                mode,
                defaultUrl,
                memo,
                fromMyCollection,
                lat,
                lng
            )
    }

    /**
     * isEdit is computed once from the mode. The update callbacks are references to this
     * ViewModel's setters, so the UI writes back through them.
     */
    private val _uiState = MutableStateFlow(
        MemoCreationUiState(
            isLoading = false,
            isEdit = inputArgs.mode == MemoCreationSelectInput.EDIT_MEMO,
            inputtingUrl = "",
            inputtingTitle = "",
            inputtingNote = "",
            action = InitialAction,
            updateUrl = ::updateInputtingUrl,
            updateTitle = ::updateInputtingTitle,
            updateNote = ::updateInputtingNote,
        )
    )
    val uiState: StateFlow<MemoCreationUiState> = _uiState.asStateFlow()

    /**
     * Set only after a save or update returns. initMode runs its setup only while this is null.
     */
    private var currentMemo: Memo? = null

    /**
     * Starts with an empty title, and searchResults is keyed on the title.
     */
    val searchKeyword = MutableStateFlow<NamedItem>(InitialInput(""))
    private val latitudeFlow = MutableStateFlow(inputArgs.lat ?: "")
    private val longitudeFlow = MutableStateFlow(inputArgs.lng ?: "")
    /**
     * Holds http URLs from a saved memo and content URIs of picked files. Only content URIs have
     * entries in urlToFileMap.
     */
    private val _imageUrls = MutableStateFlow<List<String>>(emptyList())
    val imageUrls: StateFlow<List<String>> = _imageUrls.asStateFlow()
    private val urlToFileMap = mutableMapOf<String, File>()

    private val selectedPlace = MutableStateFlow<PlaceInfo?>(null)
    val selectedPlaceFlow: StateFlow<PlaceInfo?> = selectedPlace

    private val placeCandidate = MutableStateFlow<PlaceInfo?>(null)
    val placeCandidateFlow: StateFlow<PlaceInfo?> = placeCandidate

    // null until the first save; true when saving failed
    val isSubmitting: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * viewModelScope dispatches on the main thread immediately, so initMode may run inside this
     * block. Everything it touches must be declared above this point.
     */
    init {
        launchInit()
    }

    /**
     * Equal titles are skipped, and a title must hold for 250 ms before a fetch starts. mapLatest
     * cancels a running fetch when a new title arrives, so typing "a", "ab", "abc" quickly fetches
     * once, for "abc". The value is NoPageMetadata until the first fetch finishes, then a Result
     * of OpenGraph.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val searchResults: StateFlow<Any> = searchKeyword
        .distinctUntilChanged { old, new -> old.title == new.title }
        .debounce(250L)
        .mapLatest { input -> fetchPageMetadata(input.title) }
        .stateIn(viewModelScope, SharingStarted.Lazily, NoPageMetadata)

    /**
     * Gives null while the entered URL is blank; otherwise gives the latest searchResults value,
     * whatever title it was fetched for.
     */
    val placeSuggestions: Flow<Any?> = combine(
        uiState.map { it.inputtingUrl },
        searchResults,
    ) { url, metadata ->
        if (url.isBlank()) null else metadata
    }

    /**
     * True when there is a non-blank note or title or at least one image, and nothing is loading.
     * The URL, isEdit and searchResults only trigger a recomputation; their values are ignored. It
     * starts as false until a collector starts the flow.
     */
    val canSubmit: LiveData<Boolean> = combine(
        combine(
            uiState.map { it.inputtingNote },
            uiState.map { it.inputtingTitle },
            _imageUrls,
        ) { note, title, imageUrls ->
            note.isNotBlank() || title.isNotBlank() || imageUrls.isNotEmpty()
        }.distinctUntilChanged(),
        combine(
            uiState.map { it.isLoading },
            uiState.map { it.inputtingUrl },
            uiState.map { it.isEdit },
        ) { isLoading, _, _ ->
            !isLoading
        }.distinctUntilChanged(),
        searchResults,
    ) { hasInput, isIdle, _ ->
        hasInput && isIdle
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)
        .asLiveData()

    /**
     * Filled only by loadImages, as a snapshot of the current URL list.
     */
    private val _imageFiles = MutableLiveData<List<File>>(emptyList())
    val imageFiles: LiveData<List<File>> = _imageFiles

    private val eventSink = ObservableValue<Unit>(20)

    private fun launchInit() {
        viewModelScope.launch {
            initMode()
        }
    }

    /**
     * Edit mode fills the form first, then the place, in that order within one coroutine.
     */
    private suspend fun initMode() {
        if (currentMemo == null) {
            when (inputArgs.mode) {
                MemoCreationSelectInput.CREATE_MEMO -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            action = CreateModeAction
                        )
                    }
                }

                MemoCreationSelectInput.EDIT_MEMO -> {
                    loadSummary()
                    loadLinkedPlaces()
                }
            }
        }
    }

    /**
     * The new memo keeps the original id and createdTime, and the repository receives both
     * versions. If the repository throws, the lines below are skipped.
     */
    suspend fun updateMemo(memo: Memo) {
        _uiState.update { it.copy(isLoading = true) }

        val newMemo = buildMemo().copy(
            id = memo.id,
            createdTime = memo.createdTime
        )

        memoRepository.updateMemo(memo, newMemo)
        currentMemo = newMemo

        isSubmitting.value = false
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * The memo is built before isLoading is raised. A null result from saveMemo sets isSubmitting
     * to true; a saved memo sets it to false and bumps the stored count.
     */
    suspend fun submitMemo(aroundMySpot: ArrayList<String>) {
        val memo = buildMemo()

        _uiState.update { it.copy(isLoading = true) }
        val savedMemo = memoRepository.saveMemo(memo, aroundMySpot)

        if (savedMemo != null) {
            inAppReviewRepository.incrementTicketPurchaseCount()
            currentMemo = savedMemo
            isSubmitting.value = false
        } else {
            isSubmitting.value = true
        }

        _uiState.update { it.copy(isLoading = false) }
    }

    fun updateInputtingUrl(url: String) {
        _uiState.update { it.copy(inputtingUrl = url) }
    }

    fun updateInputtingTitle(title: String) {
        _uiState.update { it.copy(inputtingTitle = title) }
    }

    fun updateInputtingNote(note: String) {
        _uiState.update { it.copy(inputtingNote = note) }
    }

    fun refreshImageUrls() {
        viewModelScope.launch {
            _imageUrls.value = _imageUrls.value.filter { it.startsWith("http") || it in urlToFileMap }
        }
    }

    suspend fun addImageFile(context: Context, path: String) {
        // If no temp file can be made, nothing changes.
        val tempFile = ImageProcessor.createTempImageFile(path) ?: return
        val contentUri = getFileUri(context, tempFile)
        val value = contentUri.toString()
        val current = _imageUrls.value
        urlToFileMap[value] = tempFile

        // Keeps at most three images; the oldest ones make room for the new one
        _imageUrls.value = if (current.size < 3) {
            current + value
        } else {
            current.takeLast(2) + value
        }
    }

    fun setInputValid(
        valid: Boolean
    ) {
        _uiState.update { it.copy(isLoading = valid) }
    }

    fun loadImages() {
        viewModelScope.launch {
            // Keeps the list order. http entries have no file, so they are left out.
            _imageFiles.value = _imageUrls.value.mapNotNull { urlToFileMap[it] }
        }
    }

    fun clearLoading() {
        _uiState.update { it.copy(
            isLoading = false,
            action = LoadingClearedAction
        ) }
    }

    fun selectPlace(item: PlaceInfo) {
        viewModelScope.launch {
            selectedPlace.value = item
        }
    }

    private suspend fun fetchPageMetadata(url: String): Result<OpenGraph> {
        return ImageProcessor.fetchOpenGraph(url)
    }

    fun openLink(
        context: Context,
        openGraph: OpenGraph,
        isMemo: Boolean
    ) {
        // In memo mode the URL is set before the page image is downloaded and attached as a local
        // file.
        viewModelScope.launch {
            if (isMemo) {
                updateInputtingUrl(openGraph.url)
            }
            openGraph.imageUrl?.let { addImageFile(context, it) }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onCleared() {
        // viewModelScope is already cancelled when onCleared runs, so the push is launched in
        // GlobalScope to run anyway.
        GlobalScope.launch {
            eventSink.pushUnique(Unit)
        }
        super.onCleared()
    }

    /** The groups that the memo is saved into: those picked or created from this screen. */
    val groupIds = MutableStateFlow<List<String>>(emptyList())

    /**
     * Conflated: an undelivered signal is replaced rather than queued, so send never suspends.
     * receiveAsFlow hands each signal to one collector only.
     */
    private val saved = Channel<Unit>(Channel.CONFLATED)

    /** Emits once the memo is saved: the screen closes. */
    val navigateBack: Flow<Unit> = saved.receiveAsFlow()

    /** Adds the images that the picker copied, each under its content URI with its file. */
    fun addImages(images: List<Pair<String, File>>) {
        // The cap is applied after each item. Starting from ["a", "b"], adding c then d gives
        // ["a", "b", "c"], then ["b", "c", "d"].
        for ((uri, file) in images) {
            urlToFileMap[uri] = file
            _imageUrls.value = (_imageUrls.value + uri).takeLast(3)
        }
    }

    /** Removes one of the memo's images. */
    fun removeImage(url: String) {
        // Removes only the first matching entry; the file mapping for a content URI is kept.
        _imageUrls.value = _imageUrls.value - url
    }

    /** Edit mode: the form starts with the edited memo's title, URL, notes and images. */
    suspend fun loadSummary() {
        // Returns without changes when there is no memo, the mode is not edit, or a title is
        // already present, so restored or typed text is not overwritten. Null memo fields become
        // empty strings.
        val memo = inputArgs.memo ?: return
        if (inputArgs.mode != MemoCreationSelectInput.EDIT_MEMO || _uiState.value.inputtingTitle.isNotEmpty()) return
        _uiState.update { it.copy(inputtingUrl = memo.url.orEmpty(), inputtingTitle = memo.title.orEmpty(), inputtingNote = memo.notes.orEmpty()) }
        _imageUrls.value = memo.imageLinks.orEmpty()
    }

    /** The place the memo is linked to: the edited memo's place, or none. */
    suspend fun loadLinkedPlaces() {
        // Only fills the place when none has been picked yet.
        if (selectedPlace.value == null) selectedPlace.value = inputArgs.memo?.place
    }

    /** Links the place picked in the spot search (its PeltaRiaResult). */
    fun addLinkedPlace(place: PlaceInfo) = selectPlace(place)

    /** Unlinks the memo's place. */
    fun removeLinkedPlace() {
        selectedPlace.value = null
    }

    /** The memo is saved into no group until one is picked or created from this screen. */
    suspend fun loadGroups() {
        groupIds.value = emptyList()
    }

    /** The groups picked in the group sheet. */
    fun onGroupSelected(ids: List<String>) {
        groupIds.value = ids
    }

    /** A group created from this screen is picked too. */
    fun onGroupCreated(id: String) {
        // Appends without checking for duplicates.
        groupIds.value = groupIds.value + id
    }

    /** The page that the entered URL names, once it has loaded. */
    fun pageMetadata(): OpenGraph? = (searchResults.value as? Result<*>)?.getOrNull() as OpenGraph?

    /** Confirmed: the page's title replaces the memo's title. */
    fun onOverrideChecked(confirmed: Boolean) {
        if (confirmed) pageMetadata()?.title?.let(::updateInputtingTitle)
    }

    /** Confirmed while saving: the page's title replaces the memo's title, then the memo is saved. */
    fun onOverrideSaveChecked(confirmed: Boolean) {
        // The save runs whether or not the title was replaced.
        onOverrideChecked(confirmed)
        retrySave()
    }

    /** Saves again, into the same groups (after a sign-in that the save needed). */
    fun retrySave() {
        viewModelScope.launch { saveGroups(groupIds.value) }
    }

    /** Saves the memo (a new one into these groups, or the edited one); once saved, the screen closes. */
    suspend fun saveGroups(groupIds: List<*>) {
        // In edit mode with no memo argument, nothing is saved and isSubmitting keeps its previous
        // value. The navigate-back signal then depends on that earlier value.
        when (inputArgs.mode) {
            MemoCreationSelectInput.CREATE_MEMO -> submitMemo(ArrayList(groupIds.map { it.toString() }))
            MemoCreationSelectInput.EDIT_MEMO -> inputArgs.memo?.let { updateMemo(it) }
        }
        if (isSubmitting.value == false) saved.send(Unit)
    }

    /**
     * http entries go to imageLinks, and content URIs are swapped for their files; a content URI
     * without a file is dropped. Entries with any other scheme go to neither list. The spot id is
     * the selected place's placeId, or null if no place is selected.
     */
    private fun buildMemo(): Memo {
        val state = _uiState.value
        return Memo(
            title = state.inputtingTitle,
            notes = state.inputtingNote,
            imageLinks = _imageUrls.value.filter { it.startsWith("http") },
            imageFiles = _imageUrls.value.filter { it.startsWith("content") }
                .mapNotNull { urlToFileMap[it] },
            spotId = selectedPlace.value?.placeId,
            url = state.inputtingUrl,
            place = selectedPlace.value
        )
    }
}
