// app.navigation.NavHandle: androidx.navigation's NavController under another name, and its popBackStack as popBack.
package app.navigation

typealias NavHandle = androidx.navigation.NavController

fun NavHandle.popBack() {
    popBackStack()
}
