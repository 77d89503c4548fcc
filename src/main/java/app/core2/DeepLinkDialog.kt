package app.core2

import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

// region 능력을 중심으로 하는 함수들

/**
 * Fragment가 추가된 상태(`isAdded`가 `true`)일 때만 NavController를 반환하는 함수
 * 
 * @return NavController 인스턴스 또는 null
 */
fun Fragment.findNavControllerIfAdded(): NavController? {
    // Checking isAdded first returns null for a detached fragment instead of calling
    // findNavController on it.
    return if (isAdded) findNavController() else null
}

/**
 * DeepLink 네비게이션이 가능한지 확인하는 함수
 */
fun canNavigateDeepLink(navController: NavController, deepLink: String): Boolean {
    val graph = navController.graph
    // navigate(Uri) throws IllegalArgumentException when no destination matches. Callers check the
    // graph first and skip silently instead.
    return graph.matchDeepLink(NavDeepLinkRequest(deepLink.toUri(), null, null)) != null
}

// endregion

// region View를 중심으로 하는 함수들

/**
 * 명시적 파라미터를 사용하여 commonDialog DeepLink 호출
 * 
 * @receiver 사용할 View (Fragment 내 View에서 사용)
 * @param title 다이얼로그 제목 (기본값: 빈 문자열)
 * @param message 다이얼로그 메시지 (기본값: 빈 문자열)
 * @param positiveButton 확인 버튼 텍스트 (기본값: 빈 문자열)
 * @param negativeButton 취소 버튼 텍스트 (기본값: 빈 문자열)
 * @param themeResId 테마 리소스 ID (선택적, 기본값: 0)
 * @param resultKey 결과 전달용 키 (선택적, 기본값: 빈 문자열)
 */
fun View.showCommonDialog(
    title: String = "",
    message: String = "",
    positiveButton: String = "",
    negativeButton: String = "",
    themeResId: Int? = 0,
    resultKey: String = ""
) {
    // Percent-encoding keeps '&', '=', '?' or spaces in the text from splitting the query.
    // themeResId is appended raw, so a null one becomes the text null.
    val encodedTitle = Uri.encode(title)
    val encodedMessage = Uri.encode(message)
    val encodedPositive = Uri.encode(positiveButton)
    val encodedNegative = Uri.encode(negativeButton)
    val encodedResultKey = Uri.encode(resultKey)
    
    val deepLink = "deeplink-dialog://commonDialog?" +
            "title=$encodedTitle" +
            "&message=$encodedMessage" +
            "&positiveButton=$encodedPositive" +
            "&negativeButton=$encodedNegative" +
            "&overrideThemeResId=$themeResId" +
            "&resultKey=$encodedResultKey"
    
    if (canNavigateDeepLink(findNavController(), deepLink)) {
        findNavController().navigate(deepLink.toUri())
    }
}

/**
 * 명시적 파라미터를 사용하여 commonImagePopupDialog DeepLink 호출
 * 
 * @receiver 다이얼로그를 띄울 Fragment
 * @param imageResId 표시할 이미지 리소스 ID
 * @param title 다이얼로그 제목
 * @param contents 다이얼로그 내용 (기본값: 빈 문자열)
 * @param warningMessage 경고 메시지 (기본값: 빈 문자열)
 * @param actionButtonIconResId 액션 버튼 아이콘 리소스 ID (선택적)
 * @param actionButton 액션 버튼 텍스트 (기본값: 빈 문자열)
 * @param cancelButton 취소 버튼 텍스트 (기본값: 빈 문자열)
 * @param resultKey 결과 전달용 키 (선택적, 인코딩 없이 전달)
 * @param navOption 네비게이션 옵션 (선택적)
 */
fun Fragment.showImagePopupDialog(
    imageResId: Int,
    title: String,
    contents: String? = "",
    warningMessage: String = "",
    actionButtonIconResId: Int? = 0,
    actionButton: String = "",
    cancelButton: String = "",
    resultKey: String = "",
    navOption: NavOptions? = null
) {
    // Newlines become the two characters backslash and n before encoding, so the dialog gets an
    // escaped sequence. Null contents stays null, and Uri.encode(null) returns null, so the query
    // then carries the text null.
    val adjustedContents = contents?.replace("\n", "\\n")

    val encodedTitle = Uri.encode(title)
    val encodedContents = Uri.encode(adjustedContents)
    val encodedWarning = Uri.encode(warningMessage)
    val encodedActionButton = Uri.encode(actionButton)
    val encodedCancelButton = Uri.encode(cancelButton)
    
    val deepLink = "deeplink-dialog://commonImagePopupDialog?" +
            "imageResId=$imageResId" +
            "&title=$encodedTitle" +
            "&contents=$encodedContents" +
            "&warningMessage=$encodedWarning" +
            "&actionButtonIconResId=$actionButtonIconResId" +
            "&actionButton=$encodedActionButton" +
            "&cancelButton=$encodedCancelButton" +
            "&resultKey=$resultKey"

    // resultKey is appended without encoding, so this second pass is what escapes a newline in it.
    // The encoded parts carry none.
    val adjustedDeepLink = deepLink.replace("\n", "\\n")
    
    if (canNavigateDeepLink(findNavController(), adjustedDeepLink)) {
        findNavController().navigate(adjustedDeepLink.toUri(), navOption)
    }
}

// endregion

// region Fragment를 중심으로 하는 함수들

/**
 * 명시적 파라미터를 사용하여 commonDialog DeepLink 호출 (Fragment용)
 * 
 * @receiver NavController를 찾을 Fragment
 * @param title 다이얼로그 제목 (기본값: 빈 문자열)
 * @param message 다이얼로그 메시지 (기본값: 빈 문자열)
 * @param positiveButton 확인 버튼 텍스트 (기본값: 빈 문자열)
 * @param negativeButton 취소 버튼 텍스트 (기본값: 빈 문자열)
 * @param themeResId 테마 리소스 ID (선택적, 기본값: 0)
 * @param resultKey 결과 전달용 키 (선택적, 기본값: 빈 문자열)
 */
fun Fragment.showCommonDialogForFragment(
    title: String = "",
    message: String = "",
    positiveButton: String = "",
    negativeButton: String = "",
    themeResId: Int? = 0,
    resultKey: String = ""
) {
    val encodedTitle = Uri.encode(title)
    val encodedMessage = Uri.encode(message)
    val encodedPositive = Uri.encode(positiveButton)
    val encodedNegative = Uri.encode(negativeButton)
    val encodedResultKey = Uri.encode(resultKey)
    
    val deepLink = "deeplink-dialog://commonDialog?" +
            "title=$encodedTitle" +
            "&message=$encodedMessage" +
            "&positiveButton=$encodedPositive" +
            "&negativeButton=$encodedNegative" +
            "&overrideThemeResId=$themeResId" +
            "&resultKey=$encodedResultKey"
    
    // Unlike the View variant, this one returns quietly when the fragment is not added.
    val navController = findNavControllerIfAdded()
    if (navController != null && canNavigateDeepLink(navController, deepLink)) {
        findNavControllerIfAdded()?.navigate(deepLink.toUri())
    }
}

// endregion
