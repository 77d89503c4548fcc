/*
 * Stores a shown flag through the fragment's view model preferences once a Task completes.
 */
package app.fragment2

import androidx.swiperefreshlayout.widget.j_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

/**
 * アプリ内UIの処理が完了時に呼び出されるコールバックリスナ
 */
class ShowInAppUiFlagListener(private val fragment: BrivoZoFragment) : OnCompleteListener<Any>, j_2 {

    /**
     * The task result is not read, so the flag is stored after any completion, whether it
     * succeeded or failed.
     */
    override fun onComplete(result: Task<Any>) {
        // アプリ内UIの表示済みフラグを保存
        fragment.viewModel.preferences.editor.putBoolean("showing_in_app_ui", true).apply()
    }
}
