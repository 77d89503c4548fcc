/*
 * Turns one callback argument into a navigation step, chosen by type. Types 0 and 3 read the
 * argument as a NavController and call its i with key, the fragment's arguments and a built
 * config. Types 1 and 2 read it as a Boolean and navigate the fragment to key only on true. Any
 * other type reads it as LoginInfo and, when logged in, navigates with a fresh type-0 handler of
 * this class. Every branch casts arg with as, so an argument of the wrong kind throws.
 */
package app.content

import androidx.fragment.app.Fragment
import app.core2.safeNavigate
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.mycollection.DispatchFunction
import app.ui.compose.MultiActionFunction
import app.ui7.ConfigBuilder

//遷移先のIDとFragmentを保持し、typeごとの遷移処理を行う
class FragmentResultHandler(val key: Int,
                            val fragment: Fragment,
                            val type: Int): (Any?) -> Unit {

    /**
     * Takes the fragment first. UiCallbackHandler uses this form to build its type-1 handler for
     * the login result.
     */
    constructor(fragment: Fragment, key: Int, type: Int) : this(key, fragment, type)

    override fun invoke(arg: Any?) {
        when(type) {
            0 -> {
                val navController = arg as androidx.navigation.NavController
                val arguments =  this.fragment.arguments

                //GoTo
                navController.i(this.key,
                    arguments,
                    ConfigBuilder.build(DispatchFunction(this.key, 2)))
            }
            1 -> {
                val result = arg as Boolean
                if (result) {
                    this.fragment.safeNavigate(this.key, MultiActionFunction(20))
                }
            }
            2 -> {
                val result = arg as Boolean
                if (result) {
                    this.fragment.safeNavigate(this.key, MultiActionFunction(19))
                }
            }
            3 -> {
                val navController = arg as androidx.navigation.NavController
                val arguments =  this.fragment.arguments
                //GoTo
                navController.i(this.key,
                    arguments,
                    ConfigBuilder.build(DispatchFunction(this.key, 2)))
            }
            else -> {
                //ログイン済みの場合のみ遷移する
                val loginInfo = arg as LoginInfo
                if (loginInfo.loginStatus == LoginStatus.LoggedIn) {
                    fragment.safeNavigate(key, FragmentResultHandler(key, fragment, 0))
                }
            }
        }

    }

}
