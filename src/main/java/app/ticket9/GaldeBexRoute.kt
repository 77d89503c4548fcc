package app.ticket9

/**
 * 定期券経路
 * @param commuter_pass_cd 定期券コード
 * @param route_name 経路名
 */
data class GaldeBexRoute(
    val commuter_pass_cd: String,
    val route_name: String,
)
