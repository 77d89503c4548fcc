package mypage

/**
 * Navigation to the member registration and login screen, My page's sign-up entry (MyPageViewModel.buyGoodsRegistration).
 */
internal data object GoToMemberRegist : GoTarget
