// navigation: androidx.navigation's PopUpToBuilder (the popUpTo { } receiver) under its renamed package.
package navigation

typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
