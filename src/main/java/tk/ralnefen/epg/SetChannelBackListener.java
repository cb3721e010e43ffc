package tk.ralnefen.epg;

import android.view.View;

/**
 * Closes the channel settings screen without saving.
 */
final class SetChannelBackListener implements View.OnClickListener {

    /** The activity that registered this listener. */
    private ActivitySetChannel activity;

    /**
     * Constructor.
     *
     * @param set the {@link ActivitySetChannel} that registered this listener
     */
    SetChannelBackListener(final ActivitySetChannel set) {
        activity = set;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
