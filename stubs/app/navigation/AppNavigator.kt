// app.navigation.AppNavigator: androidx.navigation's NavController under another name (what onDestinationReached hands its action).
package app.navigation

typealias AppNavigator = androidx.navigation.NavController
