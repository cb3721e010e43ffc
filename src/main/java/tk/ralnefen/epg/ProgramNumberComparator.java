/*
 * Orders channel row maps by their "num" string read as an integer, in ascending order, so "10"
 * sorts after "9". An empty or non-numeric "num" makes Integer.valueOf throw NumberFormatException
 * instead of comparing.
 */
package tk.ralnefen.epg;

import java.util.Comparator;
import java.util.Map;

final class ProgramNumberComparator implements Comparator {

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} that created this comparator
     */
    ProgramNumberComparator(final ActivityMain main) {
    }

    @Override
    public final int compare(final Object obj1, final Object obj2) {
        Map map1 = (Map) obj1;
        Map map2 = (Map) obj2;
        return Integer.valueOf((String) map1.get("num")) >
                Integer.valueOf((String) map2.get("num"))
                ? 1
                : Integer.valueOf((String) map1.get("num")) <
                    Integer.valueOf((String) map2.get("num"))
                ? -1
                : 0;
    }
}
