/*
 * Opens the detail screen for a tapped channel row. The row's own "pos" string, parsed to an
 * Integer, is passed as the "pos" extra. The extra comes from the row map, not from the tapped
 * list position.
 */
package tk.ralnefen.epg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class MainItemClickListener implements AdapterView.OnItemClickListener {

    /** The activity that registered this listener. */
    private ActivityMain activity;

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} that registered this listener
     */
    MainItemClickListener(final ActivityMain main) {
        activity = main;
    }

    @Override
    public final void onItemClick(
            final AdapterView parent,
            final View view,
            final int position,
            final long rowId
    ) {
        Intent i = new Intent();
        i.setClass(activity, ActivityDetail.class);
        i.putExtra("pos", Integer.valueOf((String) ((Map) activity.rows.get(position))
                .get("pos")));
        activity.startActivity(i);
    }
}
