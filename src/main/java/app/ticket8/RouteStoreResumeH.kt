/*
 * Resume state for store.uploadMemo. invokeSuspend stores the Result, sets the sign bit of label
 * and calls uploadMemo again with six null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteStoreResumeH(
    val store: MemoRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * title, cachedValue and the five text fields are public nullable vars. All of them start as
     * null.
     */
    var title: String?=null
    var cachedValue: Any? = null
    var result: Any? = null
    var label: Int = 0
    var firstText: String? = null
    var secondText: String? = null
    var thirdText: String? = null
    var fourthText: String? = null
    var fifthText: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        // Six null arguments come before this continuation. If uploadMemo's parameter list
        // changes, this call must change with it.
        return store.uploadMemo(null, null,null,null,null,null, this)  // 재호출
    }
}
