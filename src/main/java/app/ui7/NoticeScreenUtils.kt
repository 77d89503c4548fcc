/*
 * Builds the notice screen's app bar and keeps a NavController attached to views as a tag. The tag
 * set by setNavController is found again by walking from a view up through its parents. The app
 * bar wires the back button to the left slot and an all-read text action to the right slot.
 */
package app.ui7

import android.view.View

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as ComposeModifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui3.TextItem
import app.ui3.ToolbarWithTitle
import app.ui8.appBarBackground

import jp.co.toyota.myroute.R

/**
 * 「通知」用のアプリバー.
 *
 * @param onBackButtonClicked アプリバーのボタンが押された時の処理
 */
@Composable
fun NoticeAppBar(
    onBackButtonClicked: () -> Unit,
    backButtonEnabled: Boolean,
    onRightButtonClicked: () -> Unit,
    allRead: Boolean,
) {
    // The back icon is used only through leftButtonPainter; backButtonEnabled and allRead are
    // passed through unchanged.
    ToolbarWithTitle(
        titleText = stringResource(id = R.string.ma_setting_notice),
        onLeftButtonClick = onBackButtonClicked,
        modifier = ComposeModifier
            .background(MaterialTheme.colorScheme.appBarBackground),
        isLeftButtonEnabled = backButtonEnabled,
        leftButtonPainter = painterResource(R.drawable.ic_common_back),
        rightContent = TextItem(stringResource(R.string.ma_setting_notice_all_read), onRightButtonClicked, allRead)
    )
}

/** R8's file class, as its callers call the view's navigation controller helpers. */
object NoticeScreenUtils {
    /**
     * このViewからナビゲーションコントローラーを探す.
     */
    fun findNavController(view: View): NavController {
        // The view itself is checked first, then each ancestor that is a View; the walk ends at a
        // non-View parent. The nearest tagged view wins. If none holds a NavController,
        // checkNotNull throws IllegalStateException with the message below.
        return checkNotNull(
            generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.nav_controller_view_tag) as? NavController }
                .firstOrNull()
        ) {
            "View $view does not have a NavController set"
        }
    }

    /**
     * このViewで利用するナビゲーションコントローラーを設定する.
     */
    fun setNavController(view: View, navController: NavController?) {
        // Passing null clears the tag, so a later lookup from this view continues up to its
        // ancestors.
        view.setTag(R.id.nav_controller_view_tag, navController)
    }
}
