package tk.ralnefen.epg;

import android.view.View;

/**
 * Puts back the known channel codes; inputs past the end of channelInside are cleared.
 */
final class ResetChannelListener implements View.OnClickListener {

    /** The activity that registered this listener. */
    private ActivitySetChannel activity;

    /**
     * Constructor.
     *
     * @param set the {@link ActivitySetChannel} that registered this listener
     */
    ResetChannelListener(final ActivitySetChannel set) {
        activity = set;
    }

    @Override
    public final void onClick(final View view) {
        for (int i = 0; i < activity.etChannels.length; i++) {
            if (i < activity.channelInside.length) {
                activity.etChannels[i].setText(activity.channelInside[i]);
            } else {
                activity.etChannels[i].setText("");
            }
        }
    }
}
