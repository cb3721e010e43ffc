/*
 * Caches a main row's number, name, program, time and progress views for reuse.
 */
package tk.ralnefen.epg;

import android.widget.ProgressBar;
import android.widget.TextView;

public final class MainViewHolder {
    TextView numberView;
    TextView nameView;
    TextView programView;
    TextView timeView;
    ProgressBar progressBar;
}
