package tk.ralnefen.epg;

/**
 * Ignores every response it is handed.
 */
final class EmptyResponseListener implements com.a.a.s {

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} that registered this listener
     */
    EmptyResponseListener(final ActivityMain main) {
    }

    @Override
    public final void a(final Object responseHeader) {
    }
}
