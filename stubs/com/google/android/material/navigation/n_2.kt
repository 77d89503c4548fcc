// com.google.android.material.navigation.n_2: a renamed Material listener interface that MainInsetsListener (a merged class) also implements; none of its members is implemented or called, so it stands here with none.
package com.google.android.material.navigation

interface n_2
