// app.screen.ScreenStateHolder: the Mobile Ads SDK's screen state (whether the user is present), which its screen receiver
// sets; a plain stand-in, as the SDK is not in the app.
package app.screen

class ScreenStateHolder {
    @JvmField var userPresent = false
}
