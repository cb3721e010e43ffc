package tk.ralnefen.epg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

/**
 * Lists one channel's programs, coloring each by its "flag" value.
 */
final class DetailAdapter extends BaseAdapter {

    /** The activity in which the {@link ListView} resides. */
    private ActivityDetail activity;

    /**
     * Constructor.
     *
     * @param detail the {@link ActivityDetail} in which the {@link ListView} resides
     */
    DetailAdapter(final ActivityDetail detail) {
        activity = detail;
    }

    @Override
    public final int getCount() {
        // There is one item per program
        return activity.programList.size();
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
     * @return              the row at the given position
     */
    private Map getRow(final int position) {
        return (Map) activity.programList.get(position);
    }

    @Override
    public final View getView(
            final int position,
            final View convertView,
            final ViewGroup parent
    ) {
        View view = convertView;
        DetailViewHolder holder;  // Reuse for performance
        // Position 0 always gets a fresh row instead of a recycled one.
        if (position == 0 || convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.list_detail, null);
            holder = new DetailViewHolder();
            holder.timeView = (TextView) view.findViewById(R.id.tvTime);
            holder.programView = (TextView) view.findViewById(R.id.tvEPG);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }
        Map row = getRow(position);
        holder.timeView.setText((String) row.get("time"));
        holder.programView.setText((String) row.get("program"));
        // Each row needs a non-null "flag"; a missing one throws NullPointerException here.
        if (((String) row.get("flag")).equals("now")) {
            // Playing program is blue
            holder.programView.setTextColor(
                    activity.getResources().getColor(R.color.text_blue));
        } else if (((String) row.get("flag")).equals("old")) {
            // Past programs are grey
            holder.programView.setTextColor(
                    activity.getResources().getColor(R.color.text_96));
        } else {
            // Future programs are text color
            holder.programView.setTextColor(
                    activity.getResources().getColor(R.color.text_32));
        }
        // The holder is stored on the view so a later recycled row can fetch it with getTag.
        view.setTag(holder);
        return view;
    }
}
