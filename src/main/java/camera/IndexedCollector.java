/*
 * Runnable that calls h() on the stored i0_2 target; kind 1 skips the call when the target is
 * null, while every other kind calls it directly.
 */
package camera;

import androidx.camera.core.impl.i0_2;

public final class IndexedCollector implements Runnable {
    public final int kind;
    public final i0_2 target;

    public IndexedCollector(i0_2 processor, int kind) {
        this.kind = kind;
        this.target = processor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.target.h();
                break;
            case 1: {
                i0_2 processor = this.target;
                if (processor != null) {
                    processor.h();
                }
                break;
            }
            default:
                this.target.h();
                break;
        }
    }
}
