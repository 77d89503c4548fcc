package app.lifecycle

/** The fragment component's (app.di5.FragmentComponent) view model entry point, which PresenterFactory unwraps it to. */
interface AvailableArea2
