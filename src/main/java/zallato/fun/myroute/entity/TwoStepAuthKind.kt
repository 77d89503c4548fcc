/*
 * Maps each two-step authentication kind to its string code.
 */
package zallato.`fun`.myroute.entity

enum class TwoStepAuthKind(val kind: String) {
    Phone("0"),
    Normal("1"),
    Login("2"),
    InboundPhone("3")
}
