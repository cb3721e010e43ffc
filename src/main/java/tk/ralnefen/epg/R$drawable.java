/*
 * Integer identifiers for drawable resources. Most images come in pairs ending _n and _p, and most
 * btps_ names share a stem with such a pair, as btps_about_yellow does with about_yellow_n and
 * about_yellow_p.
 */
package tk.ralnefen.epg;

public final class R$drawable {
    public static final int about_yellow_n = 2130837504;
    public static final int about_yellow_p = 2130837505;
    public static final int btps_about_yellow = 2130837506;
    public static final int btps_mail_yellow = 2130837507;
    public static final int btps_ok_yellow = 2130837508;
    public static final int btps_playing = 2130837509;
    public static final int btps_refresh_yellow = 2130837510;
    public static final int btps_setting_yellow = 2130837511;
    /**
     * btps_thirty_after and btps_thirty_before share stems with the thirty_after and thirty_before
     * pairs below.
     */
    public static final int btps_thirty_after = 2130837512;
    public static final int btps_thirty_before = 2130837513;
    /**
     * The stem of btps_to_left_yellow matches toleft_yellow_n and toleft_yellow_p only when its
     * extra underscore is dropped.
     */
    public static final int btps_to_left_yellow = 2130837514;
    public static final int ic_launcher = 2130837515;
    public static final int jaketubiao = 2130837516;
    public static final int mail_yellow_n = 2130837517;
    public static final int mail_yellow_p = 2130837518;
    public static final int ok_yellow_n = 2130837519;
    public static final int ok_yellow_p = 2130837520;
    public static final int playing_n = 2130837521;
    public static final int playing_p = 2130837522;
    public static final int refresh_yellow_n = 2130837523;
    public static final int refresh_yellow_p = 2130837524;
    public static final int setting_yellow_n = 2130837525;
    public static final int setting_yellow_p = 2130837526;
    public static final int splash_epg = 2130837527;
    public static final int thirty_after_n = 2130837528;
    public static final int thirty_after_p = 2130837529;
    public static final int thirty_before_n = 2130837530;
    public static final int thirty_before_p = 2130837531;
    public static final int toleft_yellow_n = 2130837532;
    public static final int toleft_yellow_p = 2130837533;
}
