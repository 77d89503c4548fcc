package mypage

import androidx.navigation.NavController

/** A My page row's screen: My page's content runs [navigate] on its navigation once (MyPageNavigationHandler's kinds take the same). */
class GoToPage(val navigate: (NavController) -> Any?) : GoTarget
