/*
 * Holds the spot-check screen state: the bottom sheet detail, the map markers and the selected
 * pin.
 */
package app.spotcheck

import app.map2.MapPinItem
import app.dalvonia.DalvoNiaDetailUiState

data class SpotCheckUiState(
    val sheetUiState: DalvoNiaDetailUiState, // BottomSheetに対応する詳細表示向けの情報
    val markerPositions: List<MapPinItem>, // 地図上に表示する対象スポット群
    val selectedPin: MapPinItem // 選択中のMapPinItem
)
