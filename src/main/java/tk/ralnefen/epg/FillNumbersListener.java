package tk.ralnefen.epg;

import android.view.View;

/**
 * Numbers the inputs 1..n in order.
 */
final class FillNumbersListener implements View.OnClickListener {

    /** The activity that registered this listener. */
    private ActivitySetChannel activity;

    /**
     * Constructor.
     *
     * @param set the {@link ActivitySetChannel} that registered this listener
     */
    FillNumbersListener(final ActivitySetChannel set) {
        activity = set;
    }

    @Override
    public final void onClick(final View view) {
        for (int i = 0; i < activity.etChannels.length; i++) {
            activity.etChannels[i].setText(String.valueOf(i + 1));
        }
    }
}
