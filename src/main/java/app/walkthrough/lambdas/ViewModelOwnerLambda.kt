/*
 * Resolves ownerLazy on each call and returns, from that owner, either its viewModelStore (targets
 * 0, 2 and 4) or its defaultViewModelCreationExtras (1, 3 and every other value, negatives
 * included).
 */
package app.walkthrough.lambdas

import common.LazyHolder
import app.navigation.l
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(
    val ownerLazy: LazyHolder,
    val target: Int
) : Lambda<Any>(0), Function0<Any> {

    override operator fun invoke(): Any =
        when (target) {
            0 -> (ownerLazy.value as l).viewModelStore
            1 -> (ownerLazy.value as l).defaultViewModelCreationExtras
            2 -> (ownerLazy.value as l).viewModelStore
            3 -> (ownerLazy.value as l).defaultViewModelCreationExtras
            4 -> (ownerLazy.value as l).viewModelStore
            else -> (ownerLazy.value as l).defaultViewModelCreationExtras
        }


}
