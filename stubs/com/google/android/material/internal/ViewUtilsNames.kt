// com.google.android.material.internal.m_2: material's ViewUtils (e = dpToPx) under its renamed name, over the served one.
package com.google.android.material.internal

import android.content.Context

object m_2 {
    @JvmStatic fun e(context: Context, dp: Int): Float = ViewUtils.dpToPx(context, dp)
}
