/*
 * Feeds the main channel list from the activity's rows, one map per channel holding strings under
 * "num", "name", "program", "startEndTime" and "progress". Each row view is filled from its map,
 * and the progress string is parsed as an integer on a 0 to 100 scale. A MainViewHolder stored as
 * the view's tag saves repeated view lookups when a recycled view is reused.
 */
package tk.ralnefen.epg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;

final class MainAdapter extends BaseAdapter {

    /** The activity in which the ListView resides. */
    private ActivityMain activity;

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} in which the {@link ListView} resides
     */
    MainAdapter(final ActivityMain main) {
        activity = main;
    }

    @Override
    public final int getCount() {
        // One item per channel
        return activity.rows.size();
    }

    @Override
    public final Object getItem(final int position) {
        return getRow(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /**
     * Gets the row corresponding to the given position.
     *
     * @param  position     the row position
     * @return              the row corresponding to the given position
     */
    private Map getRow(final int position) {
        return (Map) activity.rows.get(position);
    }

    @Override
    public final View getView(
            final int position,
            final View convertView,
            final ViewGroup parent
    ) {
        View view = convertView;
        MainViewHolder holder;  // Reuse for performance
        // Position 0 always gets a freshly inflated view, even when a recycled one is offered;
        // other positions reuse convertView and its stored holder.
        if (position == 0  || convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.list_main3, null);
            holder = new MainViewHolder();
            holder.numberView = (TextView) view.findViewById(R.id.tvNumber);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.programView = (TextView) view.findViewById(R.id.tvEPG);
            holder.timeView = (TextView) view.findViewById(R.id.tvTime);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.pbPlay);
        } else {
            holder = (MainViewHolder) convertView.getTag();
        }
        final Map row = getRow(position);
        holder.numberView.setText((String) row.get("num"));
        holder.nameView.setText((String) row.get("name"));
        holder.programView.setText((String) row.get("program"));
        holder.timeView.setText((String) row.get("startEndTime"));
        // The progress string must parse as an integer; e.g. "42" fills 42 of the bar's 100 steps.
        holder.progressBar.setProgress(Integer.valueOf((String) row.get("progress")));
        holder.progressBar.setMax(100);
        // The tag is set on every call, so a later reuse of this view finds its holder.
        view.setTag(holder);
        return view;
    }
}
