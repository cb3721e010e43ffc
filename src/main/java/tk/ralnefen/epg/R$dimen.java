/*
 * Identifiers for the activity's horizontal and vertical margin dimensions.
 */
package tk.ralnefen.epg;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131034112;
    public static final int activity_vertical_margin = 2131034113;
}
