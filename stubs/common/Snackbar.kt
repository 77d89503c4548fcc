// Maps common.Snackbar, the renamed name of the Material Components Snackbar.
package common

typealias Snackbar = com.google.android.material.snackbar.Snackbar
