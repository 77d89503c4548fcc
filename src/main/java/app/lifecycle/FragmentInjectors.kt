package app.lifecycle

/**
 * The fragment component's (app.di5.FragmentComponent) view model entry point, which PresenterFactory unwraps it to;
 * Hilt's fragment component manager takes it as Hilt's FragmentComponent.
 */
interface AvailableArea2 : dagger.hilt.android.components.FragmentComponent
