/*
 * Groups several composable content wrappers into one Function2 chosen by classId, each pairing a
 * c3.g_2 content with an optional body function. invoke casts p0 to the composer and p1 to Int
 * before the branch is picked, so every call needs an Int second argument. Branch 2 builds a
 * classId-3 wrapper, which in turn builds a classId-0 wrapper, so one call through 2 leads via 3
 * to 0 with the same content and body.
 */
package app.ui.compose4

class ContentWrapper : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 4 have their own branches. Any other value, including the 5 set by the first
     * constructor, runs content before body.
     */
    val classId: Int
    val content: c3.g_2
    /**
     * May be null: branch 0 checks it, branch 1 passes it on as is, and branch 4 and the fallback
     * require it non-null through !!.
     */
    val body: Function2<Any?, Any?, Any?>?

    constructor(content: c3.g_2, body: Function2<Any?, Any?, Any?>?) {
        classId = 5
        this.content = content
        this.body = body
    }

    constructor(content: c3.g_2, body: Function2<Any?, Any?, Any?>?, flags: Int) {
        // Fixes classId at 1; the flags parameter is not stored.
        classId = 1
        this.content = content
        this.body = body
    }

    constructor(body: Function2<Any?, Any?, Any?>?, content: c3.g_2, classId: Int) {
        this.classId = classId
        this.body = body
        this.content = content
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as s2.i0_2
        val changed = p1 as Int
        return when (this.classId) {
            0 -> {
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val body = this.body
                    val content = this.content
                    // Each path opens a replace group under its own key, followed by
                    // composer.q(false), so a body that switches between null and non-null does
                    // not reuse the other path's group.
                    if (body == null) {
                        composer.startReplaceGroup(1845819398)
                        g6_2.d(content, composer, 0)
                        composer.q(false)
                    } else {
                        composer.startReplaceGroup(1845823628)
                        g6_2.a(content, body, composer, 0)
                        composer.q(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Unlike the other branches, this one does no composer.V check and passes body
                // through even when it is null.
                g6_2.a(this.content, this.body, composer, s2.h_2.Q(1))
                Unit
            }
            2 -> {
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    s2.h_2.j(
                        u1_2.a.a(s1_2.D(composer)),
                        c3.h_2.f(
                            1236486620,
                            ContentWrapper(this.body, this.content, 3),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Reads a q8 from r8_2.b through consume and passes its j property to o8_2.a
                    // with the classId-0 wrapper as content.
                    o8_2.a(
                        (composer.consume(r8_2.b) as q8).j,
                        c3.h_2.f(
                            1789628237,
                            ContentWrapper(this.body, this.content, 0),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Branch 4 calls body then content; the fallback reverses this, calling
                    // content then body.
                    this.body!!.invoke(composer, 0)
                    this.content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    this.content.invoke(composer, 0)
                    this.body!!.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
