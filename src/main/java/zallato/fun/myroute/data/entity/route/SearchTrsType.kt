/*
 * Maps each search transport mode to its string code; codes don't follow declaration order.
 */
package zallato.`fun`.myroute.data.entity.route

enum class SearchTrsType(val type: String) {
    TRAIN_AND_BUS("1"),
    CAR("2"),
    WALKING("3"),
    BICYCLE("4"),
    KICKBOARD("6"),
    MULTIPLE_MODE("5")
}
