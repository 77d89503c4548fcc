// animation.ComposeState: the crash reporter's session data (the most custom exception events and complete sessions
// kept) under its renamed name, mapped onto the served class.
package animation;

import com.google.firebase.crashlytics.internal.settings.Settings;

public final class ComposeState extends Settings.SessionData {
    public ComposeState(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        super(maxCustomExceptionEvents, maxCompleteSessionsCount);
    }
}
