// servicecore.CoreService: a library component of a kind number that app/ui6/TabIndicatorHelper.kt's factory builds; a plain
// stand-in.
package servicecore

class CoreService(@JvmField val kind: Int)
