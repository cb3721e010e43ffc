/*
 * Caches a detail row's time and program text views for reuse.
 */
package tk.ralnefen.epg;

import android.widget.TextView;

final class DetailViewHolder {
    TextView timeView;
    TextView programView;
}
