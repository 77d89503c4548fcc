/*
 * Wraps a composable lambda and a fixed key as a three-argument function. Before it calls the
 * lambda, it works out change flags for the value, and it skips the content group when those flags
 * and the composer allow skipping.
 */
package reflect.setters

import app.dispatch4.ComposableLambda
import runtime.snapshot.Composer

class ContentLambda(
    private val content: ComposableLambda,
    private val key: Int
) : (FacilityParcelCreator, Composer, Int) -> Unit {

    override fun invoke(value: FacilityParcelCreator, composer: Composer, changed: Int) {
        var resolvedChanged = changed
        // When none of the bits in 0x0e are set, the composer is asked whether the value changed:
        // 0x04 is added if it did, and 0x02 if it did not.
        if ((changed and 0x0000000e) == 0) {
            resolvedChanged = resolvedChanged or
                    if (composer.changed(value)) 0x00000004 else 0x00000002
        }
        // Skip the content only when nothing changed and the composer allows skipping.
        if (resolvedChanged and 0x0000005b != 0x00000012 || !composer.skipping) {
            // For example, changed=0x10 with an unchanged value resolves to 0x12, which skips when
            // the composer is skipping; changed=0 resolves to 0x02 and always runs.
            content.invoke(value, key, composer, resolvedChanged and 0x0000000e)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
