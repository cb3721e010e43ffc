/*
 * Integer identifiers for color resources. The detail adapter tints program titles with text_blue
 * for the playing program, text_96 for past ones and text_32 for future ones.
 */
package tk.ralnefen.epg;

public final class R$color {
    public static final int div_line = 2131099648;
    public static final int main = 2131099649;
    public static final int text_32 = 2131099650;
    public static final int text_46 = 2131099651;
    public static final int text_64 = 2131099652;
    public static final int text_96 = 2131099653;
    public static final int text_black = 2131099654;
    public static final int text_blue = 2131099655;
    public static final int text_red = 2131099656;
    public static final int text_sky = 2131099657;
    public static final int text_white = 2131099658;
    public static final int white = 2131099659;
    public static final int white_e6 = 2131099660;
}
