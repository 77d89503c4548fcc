/*
 * Holds a fixed list of library names plus a name that can be changed.
 */
package app.modules

open class ModuleConfig(val libraryConfigs: List<String>) {
    var name: String = ""
}
