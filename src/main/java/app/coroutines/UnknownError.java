package app.coroutines;

public final class UnknownError extends ErrorState {
    /**
     * Stateless, so equality is by identity. Always use the shared Instance.
     */
    public static final UnknownError Instance = new UnknownError();
}
