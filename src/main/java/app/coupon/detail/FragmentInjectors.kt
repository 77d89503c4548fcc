package app.coupon.detail

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface AppDetail2
interface BatchLambda
interface CameraEvent
interface CouponDetailInjector
