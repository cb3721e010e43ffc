/*
 * Identifiers for the AppBaseTheme and AppTheme2 style resources.
 */
package tk.ralnefen.epg;

public final class R$style {
    public static final int AppBaseTheme = 2130968576;
    public static final int AppTheme2 = 2130968577;
}
