package app.benefit

import app.ticket8.RegionAreaManager

/**
 * エリアリポジトリの保持クラス
 *
 * @property areaRepository [RegionAreaManager]
 */
class AreaRepositoryHolder(
    val areaRepository: RegionAreaManager,
)
