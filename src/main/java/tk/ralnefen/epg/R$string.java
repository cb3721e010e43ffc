/*
 * Integer identifiers for string resources used in toasts, labels and request parameters across
 * the screens.
 */
package tk.ralnefen.epg;

public final class R$string {
    public static final int about = 2131165184;
    /**
     * about_localVersion, about_newestVersion and about_alreadyLatest build the version line after
     * a version check; about_needUpdata and about_needNotUpdata are that check's toasts.
     */
    public static final int about_alreadyLatest = 2131165185;
    public static final int about_byJake = 2131165186;
    public static final int about_checkUpdata = 2131165187;
    public static final int about_jakeEmail = 2131165188;
    public static final int about_jakeWeb = 2131165189;
    public static final int about_jakeWeb2 = 2131165190;
    public static final int about_localVersion = 2131165191;
    public static final int about_needNotUpdata = 2131165192;
    public static final int about_needUpdata = 2131165193;
    public static final int about_newestVersion = 2131165194;
    public static final int alreadyBroadcast = 2131165195;
    public static final int app_name = 2131165196;
    public static final int btClear = 2131165197;
    public static final int btDTH = 2131165198;
    public static final int btn123 = 2131165199;
    public static final int custom_notice = 2131165200;
    public static final int feedback_appName = 2131165201;
    /**
     * feedback_atLeastTwoWords and feedback_beyondWordLimit are shown when feedback content is
     * under 2 or over 100 characters, or the contact exceeds 30.
     */
    public static final int feedback_atLeastTwoWords = 2131165202;
    public static final int feedback_beyondWordLimit = 2131165203;
    public static final int feedback_content = 2131165204;
    public static final int feedback_email = 2131165205;
    public static final int feedback_feedback = 2131165206;
    public static final int jakeWeb = 2131165207;
    public static final int limit = 2131165208;
    public static final int new_epgService = 2131165209;
    public static final int new_epgUpdate = 2131165210;
    public static final int new_feedback = 2131165211;
    public static final int new_update = 2131165212;
    public static final int noNet = 2131165213;
    /**
     * numFalse is toasted when a channel input is not all digits; saved is toasted after a
     * successful channel save.
     */
    public static final int numFalse = 2131165214;
    public static final int order_program = 2131165215;
    public static final int playing = 2131165216;
    public static final int programNotBegin = 2131165217;
    public static final int saved = 2131165218;
    public static final int setting = 2131165219;
    public static final int sp = 2131165220;
    public static final int todayProgram = 2131165221;
    /**
     * unregister_user is sent as the feedback request's userName parameter.
     */
    public static final int unregister_user = 2131165222;
    public static final int update = 2131165223;
    /**
     * update_failed and update_success report the outcome of a manual program-guide refresh.
     */
    public static final int update_failed = 2131165224;
    public static final int update_success = 2131165225;
}
