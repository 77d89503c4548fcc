// Maps the renamed AndroidX insets class: app.compat.view.WindowInsetsCompat is androidx.core.view.WindowInsetsCompat.
package app.compat.view

typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
