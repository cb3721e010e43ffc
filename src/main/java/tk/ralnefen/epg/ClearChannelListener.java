package tk.ralnefen.epg;

import android.view.View;
import android.widget.EditText;

/**
 * Clears every channel number input, but saves nothing.
 */
final class ClearChannelListener implements View.OnClickListener {

    /** The activity that registered this listener. */
    private ActivitySetChannel activity;

    /**
     * Constructor.
     *
     * @param set the {@link ActivitySetChannel} that registered this listener
     */
    ClearChannelListener(final ActivitySetChannel set) {
        activity = set;
    }

    @Override
    public final void onClick(final View view) {
        for (EditText channelInput : activity.etChannels) {
            channelInput.setText("");
        }
    }
}
