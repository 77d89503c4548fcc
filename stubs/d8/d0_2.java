// The renamed NavDirections of d8 (c the action id, b the arguments): the served androidx.navigation.NavDirections, in Java so that Java directions implement c and b alone.
package d8;

import android.os.Bundle;
import androidx.navigation.NavDirections;

public interface d0_2 extends NavDirections {
    int c();

    Bundle b();

    @Override
    default int getActionId() {
        return c();
    }

    @Override
    default Bundle getArguments() {
        return b();
    }
}
