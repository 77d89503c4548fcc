// serviceflags.FlagService: a library component over the provider of calendar.flags.FlagFactory that
// app/ui6/TabIndicatorHelper.kt's factory builds; a plain stand-in holding the provider.
package serviceflags

class FlagService(@JvmField val provider: Any?)
