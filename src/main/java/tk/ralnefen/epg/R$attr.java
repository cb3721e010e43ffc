/*
 * Declares no attribute identifiers; the class is empty.
 */
package tk.ralnefen.epg;

public final class R$attr {
}
