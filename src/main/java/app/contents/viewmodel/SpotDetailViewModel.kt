package app.contents.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment2.SpotDetailArgs
import java.io.Serializable
import zallato.`fun`.myroute.entity.PlaceInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.model.SpotDetailArticle
import app.ticket8.MyRouteRepository
import app.ticket8.RouteRepository
import savemessage.ChildUiEvent as SaveMessage

class SpotDetailViewModel(
    private val bffRepository: RouteRepository,
    savedStateHandle: SavedStateHandle,
    val myCollectionRepository: MyRouteRepository,

    ) : ViewModel() {
    val savedStateHolder = MutableLiveData<SavedStateHandle?>(null)

    /**
     * "spot", "karte_view_title" and "myRouteTag" are required, and a missing key throws
     * IllegalArgumentException during construction. Only "spot" also rejects a stored null.
     */
    val spotHolder = SpotDetailArgs(
        spot = if (savedStateHandle.contains("spot")) {
            if (!Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(PlaceInfo::class.java)
            ) {
                throw UnsupportedOperationException(
                    PlaceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<PlaceInfo>("spot")
                ?: throw IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value")
        } else {
            throw IllegalArgumentException("Required argument \"spot\" is missing and does not have an android:defaultValue")
        },
        karteViewTitle = if (savedStateHandle.contains("karte_view_title")) {
            savedStateHandle["karte_view_title"]
        } else {
            throw IllegalArgumentException("Required argument \"karte_view_title\" is missing and does not have an android:defaultValue")
        },
        myRouteTag = if (savedStateHandle.contains("myRouteTag")) {
            savedStateHandle["myRouteTag"]
        } else {
            throw IllegalArgumentException("Required argument \"myRouteTag\" is missing and does not have an android:defaultValue")
        }
    )

    // スポット詳細情報
    val spotCommand =
        MutableStateFlow<SpotDetailArticle?>(null)

    /**
     * Emits a SpotDetail for every article value, including the initial null, always paired with
     * the argument place.
     */
    val spotMapper =
        spotCommand.map { SpotDetail(it, spotHolder.spot) }

    // お気に入り保存に成功した保存先グループ数
    val mapPage: MutableStateFlow<Int> = MutableStateFlow(0)

    // 保存結果メッセージ
    val errorState = MutableStateFlow<SaveMessage?>(null)

    /**
     * Cleared by FlagToggleLambda when its switchIndex is not 0.
     */
    val loadedState = MutableStateFlow<Unit?>(null)

    // 保存処理中フラグ
    val isLoading = MutableStateFlow(false)
    /**
     * Read-only view of isLoading for observers.
     */
    val loadingFlow = isLoading.asStateFlow()

    /** The spot's detail shown: what the server answered for the place. */
    val spotDetail = spotCommand

    /** Scroll positions of the detail's carousels by section key, as the previous screen left them. */
    val scrollX = HashMap<String, Int>()

    /** A toggle of the detail's sections: the list starts over from the top. */
    val toggle = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Groups to save the spot to (null: the screen asks for them). */
    val addToGroup = MutableSharedFlow<List<String>?>(extraBufferCapacity = 1)

    /** Loads the place's detail: the spot detail query by the place's position and name. */
    fun refresh() {
        viewModelScope.launch {
            isLoading.value = true
            spotCommand.value = bffRepository.resolveSpotDetail(spotHolder.spot).article
            isLoading.value = false
        }
    }

    /** Clears what the last load left (FlagToggleLambda kind 1). */
    fun alterStateFlag() {
        viewModelScope.launch { FlagToggleLambda(this@SpotDetailViewModel, 1).toggle() }
    }
}
