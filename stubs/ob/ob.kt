// ob: Lottie's LottieCompositionSpec: p_2(name) is the spec of an animation in the app's assets.
package ob

import com.airbnb.lottie.compose.LottieCompositionSpec

fun p_2(assetName: String): LottieCompositionSpec = LottieCompositionSpec.Asset(assetName)
