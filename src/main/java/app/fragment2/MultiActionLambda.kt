/*
 * Bundles many small one-argument callbacks into one class, and the caseIndex given at
 * construction picks which body invoke runs. The branches cover navigation options, back-stack
 * pops, a database read and delete on a DbConnection, copying dialog properties with a changed
 * count, clearing a text input, unwrapping a Context, and walking up navigation and view parents.
 * Each branch casts p1 to the type it expects, so passing another type for a given caseIndex
 * throws ClassCastException. Cases 0 and 1 work together: case 0 builds a popUpTo whose block is a
 * new instance running case 1.
 */
package app.fragment2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.coupon.CouponUseConfirmDialogProperties
import app.database.DbConnection
import app.hooks.CallHooks
import app.layout.LayoutEntry
import app.navigation.NavAnimBuilder
import app.navigation.NavControllerViewModel
import app.navigation.NavGraph
import app.core2.CursorColumns
import app.textfield.TextInputHandle
import zallato.`fun`.myroute.data.entity.memo.QuaneToEntity
import app.ui.scope.ContentScope
import app.ui.state.ScreenEvent
import app.viewmodel.ViewModelExtras
import jp.co.toyota.myroute.R
import kotlin.Unit

/** 複数の処理をまとめた関数オブジェクト */
class MultiActionLambda(private val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val myReceiver = p1 as NavOptionsBuilder
            // The block is a new MultiActionLambda(1), which sets inclusive, so
            // spotArticleFragment itself is popped along with everything above it.
            myReceiver.popUpTo(R.id.spotArticleFragment, MultiActionLambda(1))
            Unit
        }
        1 -> {
            val myReceiver = p1 as PopUpToBuilder
            myReceiver.inclusive = true
            Unit
        }
        2 -> {
            val myReceiver = p1 as NavController
            myReceiver.popBackStack()
            Unit
        }
        3 -> {
            val myReceiver = p1 as NavController
            // The dialog destination is opened with null arguments and null NavOptions.
            myReceiver.navigate(R.id.actionSpotFragmentRenewalToBenefitPromptDialog, null, null)
            Unit
        }
        4 -> {
            // Cases 4 to 8, 15, 16, 18 and 19 only check the argument's type and do nothing more;
            // all of them return Unit except case 8, which returns the string it was given.
            p1 as ScreenEvent
            Unit
        }
        5 -> {
            p1 as ScreenEvent
            Unit
        }
        6 -> {
            p1 as ScreenEvent
            Unit
        }
        7 -> {
            p1 as ContentScope
            Unit
        }
        8 -> {
            p1 as String
        }
        9 -> {
            val myReceiver = p1 as DbConnection
            // Rows come back newest updatedTime first, cut to the bound limit; with 10 stored
            // rows, only the 7 most recently updated are returned.
            val stmt = myReceiver.prepare("SELECT * FROM QuaneToEntity ORDER BY updatedTime DESC LIMIT ?")
            try {
                val result = mutableListOf<QuaneToEntity>()
                // Binds the single LIMIT placeholder at index 1 to 7.
                stmt.bindLong(1, 7)
                val _stmt = stmt
                // Each column index is looked up by name once before the loop, and a name that is
                // not found throws rather than reading a wrong column.
                val _columnIndex = CursorColumns.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndex_2 = CursorColumns.getColumnIndexOrThrow(_stmt, "title")
                val _columnIndex_3 = CursorColumns.getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndex_4 = CursorColumns.getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndex_5 = CursorColumns.getColumnIndexOrThrow(_stmt, "url")
                val _columnIndex_6 = CursorColumns.getColumnIndexOrThrow(_stmt, "updatedTime")
                // Each step moves to the next row and returns false after the last one, so an
                // empty table yields an empty list.
                while (_stmt.step()) {
                    val _tmp: String
                    // id and updatedTime are read with no null check, while title, notes, imageUrl
                    // and url turn SQL NULL into Kotlin null.
                    _tmp = _stmt.getText(_columnIndex)
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndex_2)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndex_2)
                    }
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndex_3)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndex_3)
                    }
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndex_4)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndex_4)
                    }
                    val _tmp_5: String?
                    if (_stmt.isNull(_columnIndex_5)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(_columnIndex_5)
                    }
                    val _tmp_6: Long
                    _tmp_6 = _stmt.getLong(_columnIndex_6)
                    result.add(QuaneToEntity(_tmp,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6))
                }
                result
            } finally {
                // The statement is closed whether reading finishes or throws.
                stmt.close()
            }
        }
        10 -> {
            val myReceiver = p1 as DbConnection
            // Deletes every row in the table; one step runs the statement, and finally closes it
            // even if the step throws.
            val stmt = myReceiver.prepare("DELETE FROM QuaneToEntity")
            try {
                stmt.step()
                Unit
            } finally {
                stmt.close()
            }
        }
        11 -> {
            val myReceiver = p1 as NavController
            myReceiver.popBackStack()
            Unit
        }
        12 -> {
            val myReceiver = p1 as NavController
            myReceiver.popBackStack()
            Unit
        }
        13 -> {
            val myReceiver = p1 as CouponUseConfirmDialogProperties
            // Returns a copy with selectedNumber one lower and leaves the input unchanged; case 14
            // does the same but one higher.
            myReceiver.copy(selectedNumber = myReceiver.selectedNumber - 1)
        }
        14 -> {
            val myReceiver = p1 as CouponUseConfirmDialogProperties
            myReceiver.copy(selectedNumber = myReceiver.selectedNumber + 1)
        }
        15 -> {
            p1 as Long
            Unit
        }
        16 -> {
            p1 as Long
            Unit
        }
        17 -> {
            val myReceiver = p1 as TextInputHandle
            myReceiver.setText(null)
            Unit
        }
        18 -> {
            p1 as List<*>
            Unit
        }
        19 -> {
            p1 as LayoutEntry
            Unit
        }
        20 -> {
            // Returns the base context one wrapper level down, or null when the context is not a
            // ContextWrapper; cases 21 and 25 behave the same way.
            val myReceiver = p1 as Context
            (myReceiver as? ContextWrapper)?.baseContext
        }
        21 -> {
            val myReceiver = p1 as Context
            (myReceiver as? ContextWrapper)?.baseContext
        }
        22 -> {
            val myReceiver = p1 as NavAnimBuilder
            myReceiver.enter = 0
            myReceiver.exit = 0
            Unit
        }
        23 -> {
            val myReceiver = p1 as PopUpToBuilder
            // saveState keeps the state of the popped destinations so it can be restored later.
            myReceiver.saveState = true
            Unit
        }
        24 -> {
            val myReceiver = p1 as ViewModelExtras
            // A new NavControllerViewModel is created on every call, whatever extras are passed.
            NavControllerViewModel()
        }
        25 -> {
            val myReceiver = p1 as Context
            (myReceiver as? ContextWrapper)?.baseContext
        }
        26 -> {
            val myReceiver = p1 as Context
            // Returns the context itself when it is an Activity, otherwise null.
            myReceiver as? Activity
        }
        27 -> {
            val myReceiver = p1 as NavBackStackEntry
            myReceiver.parent
        }
        28 -> {
            val myReceiver = p1 as NavBackStackEntry
            (myReceiver as? NavGraph)?.let { it.findNode(it.impl.startDestId) }
        }
        else -> {
            val view = p1 as View
            // The view is reported to CallHooks first, then its parent is returned, or null when
            // there is no parent or the parent is not a View.
            CallHooks.onCall(arrayOf<Any?>(view))
            view.parent as? View
        }
    }
}
