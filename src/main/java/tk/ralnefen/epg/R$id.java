/*
 * Integer identifiers for views in the layouts, looked up with findViewById.
 */
package tk.ralnefen.epg;

public final class R$id {
    public static final int bt30After = 2131230738;
    public static final int bt30Before = 2131230736;
    public static final int btAbout = 2131230734;
    public static final int btBack = 2131230729;
    public static final int btFeedback = 2131230733;
    public static final int btNow = 2131230737;
    public static final int btOk = 2131230742;
    public static final int btSetting = 2131230732;
    public static final int btUpdate = 2131230731;
    public static final int check = 2131230722;
    public static final int content = 2131230727;
    public static final int d1 = 2131230749;
    public static final int email = 2131230728;
    public static final int feedback = 2131230726;
    public static final int introduction = 2131230721;
    public static final int jakeIcon = 2131230724;
    public static final int l1 = 2131230750;
    public static final int l2 = 2131230751;
    public static final int llPlay = 2131230735;
    public static final int lvEPG = 2131230740;
    public static final int m1 = 2131230752;
    public static final int notice = 2131230720;
    /**
     * pbPlay is the progress bar that the main list fills from each row's progress value.
     */
    public static final int pbPlay = 2131230757;
    public static final int r1 = 2131230753;
    public static final int r2 = 2131230754;
    public static final int tvAppName = 2131230730;
    /**
     * tvEPG and tvTime are looked up in both list_main3 and list_detail rows, where they hold a
     * program title and its time.
     */
    public static final int tvEPG = 2131230744;
    /**
     * tvName and tvNumber hold a main row's channel name and number.
     */
    public static final int tvName = 2131230756;
    public static final int tvNotice = 2131230741;
    public static final int tvNumber = 2131230755;
    public static final int tvTime = 2131230743;
    public static final int tvTitle = 2131230739;
    public static final int u1 = 2131230745;
    public static final int u2 = 2131230746;
    public static final int u3 = 2131230747;
    public static final int u4 = 2131230748;
    public static final int updateProgressBar = 2131230723;
    public static final int www = 2131230725;
}
