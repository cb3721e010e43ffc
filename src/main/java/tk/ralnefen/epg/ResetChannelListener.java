package tk.ralnefen.epg;

import android.view.View;

/**
 * Puts back the known channel codes; inputs past the end of channelCodes are cleared.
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
        for (int i = 0; i < activity.channelInputs.length; i++) {
            if (i < activity.channelCodes.length) {
                activity.channelInputs[i].setText(activity.channelCodes[i]);
            } else {
                activity.channelInputs[i].setText("");
            }
        }
    }
}
