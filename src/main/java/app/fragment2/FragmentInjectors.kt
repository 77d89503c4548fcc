package app.fragment2

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface AccountTypeRepository
interface CouponCompany
interface DialogMarker
interface FailureDetail
interface MenuActionType
interface ScreenMarker
interface SheetMarker
interface UiMarker
