package app.registration

import androidx.navigation.NavController
import jp.co.toyota.myroute.R

// 退会確認ダイアログへ遷移する
val NavigationBlockLambda = {
        navController: NavController ->
    navController.navigate(R.id.actionRegistrationInfoToAccountWithdrawalDialog, null, null)
}
