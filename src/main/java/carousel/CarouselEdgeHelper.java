/*
 * Supplies parent edge positions for a CarouselLayoutManager. Each edge query is answered from the
 * manager's fields and methods according to orientation: 0 takes the first branch, and every other
 * value takes the default branch.
 */
package carousel;

import app.bridge.AnalyticsConfig;

import androidx.recyclerview.widget.x1_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselEdgeHelper extends AnalyticsConfig {
    public final int orientation;
    public final CarouselLayoutManager layoutManager;

    public CarouselEdgeHelper(CarouselLayoutManager manager, int orientation) {
        // The superclass receives 0 when orientation is 1 and 1 for any other value, along with a
        // fixed 5.
        super(orientation == 1 ? 0 : 1, 5);
        this.orientation = orientation;
        layoutManager = manager;
    }


    @Override
    public final int getParentBottom() {
        // For orientation 1 the result is o minus U(); for 0 it is o alone.
        switch(this.orientation) {
            case 0:
                return this.layoutManager.o;
            default:
                x1_2 manager = this.layoutManager;
                return manager.o - manager.U();
        }
    }

    @Override
    public final int getParentLeft() {
        switch(this.orientation) {
            case 0:
                return this.layoutManager.V();
            default:
                return 0;
        }
    }

    /**
     * For orientation 0 the right edge is n minus W(); for any other value it is n itself.
     */
    @Override
    public final int getParentRight() {
        switch(this.orientation) {
            case 0:
                x1_2 manager = this.layoutManager;
                return manager.n - manager.W();
            default:
                return this.layoutManager.n;
        }
    }

    /**
     * Outside orientation 0, h1 decides between n and 0, so the start position can be at either
     * end.
     */
    @Override
    public final int getParentStart() {
        switch(this.orientation) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager manager = this.layoutManager;
                return manager.h1() ? manager.n : 0;
        }
    }

    @Override
    public final int getParentTop() {
        switch(this.orientation) {
            case 0:
                return 0;
            default:
                return this.layoutManager.X();
        }
    }
}
