// Maps the renamed AndroidX window-insets listener: insets.InsetsListener is androidx.core.view.OnApplyWindowInsetsListener.
package insets

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
