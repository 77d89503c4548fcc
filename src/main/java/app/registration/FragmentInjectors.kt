package app.registration

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface AppDetail2
interface BatchContinuation
interface BrileRexRepository
interface CameraEvent
interface ClearAction
interface FailureDetail
interface LifecycleEvent
interface RegistrationEntryPoint
interface ScreenStateMarker
interface UiStateMarker
