/*
 * Integer identifiers for layout resources; the main list inflates list_main3 for each row and the
 * detail list inflates list_detail.
 */
package tk.ralnefen.epg;

public final class R$layout {
    public static final int activity_about = 2130903040;
    public static final int activity_feedback = 2130903041;
    public static final int activity_main = 2130903042;
    public static final int activity_splash = 2130903043;
    public static final int include_main = 2130903044;
    public static final int list_detail = 2130903045;
    public static final int list_main = 2130903046;
    public static final int list_main2 = 2130903047;
    public static final int list_main3 = 2130903048;
}
