package galdebex

/**
 * 通勤定期申込設定項目
 */
data class CPSettingItem(
    val index: Int,
    val name: String,
    val inputType: InputType,
    val message: String?,
    val options: List<InputOption>,
)
