package app.handler

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface AddMySpotComponent
interface CertificateInfoAdapter
interface DialogState
interface InviteFriendCampaignComponent
interface MySpotInjector
interface OutingSettingComponent
interface SpecialCouponComponent
