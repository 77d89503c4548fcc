/*
 * Turns a speed into a scale distance by truncating it to an integer and reading a fixed table,
 * with fixed values outside it.
 */
package app.category

/**
 * スケール
 */
internal object ScaleTable {
    /**
     * 速度ごとのマップ
     */
    private val distanceByZoom: Map<Int, Int> =
        mapOf(
            9 to 50000,
            10 to 30000,
            11 to 15000,
            12 to 8000,
            13 to 4000,
            14 to 2000,
            15 to 800,
            16 to 500,
            17 to 300,
            18 to 150,
            19 to 60,
            20 to 40,
            21 to 20,
        )

    /**
     * 速度に応じたスケールを返す
     *
     * @param speed Float
     * @return Int
     */
    fun scaleForSpeed(speed: Float): Int =
        when {
            // Speeds are truncated first, so 8.9 still gives 100_000 and 12.9 reads key 12, giving
            // 8000.
            speed.toInt() in 0..<9 -> 100_000
            speed.toInt() in 9..<22 -> distanceByZoom[speed.toInt()]
            else -> 20
        } as Int
}
