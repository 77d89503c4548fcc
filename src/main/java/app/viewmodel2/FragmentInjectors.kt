package app.viewmodel2

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface ConfirmationAction
