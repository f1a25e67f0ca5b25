package providers;

import runtime2.Pair2;

import collections.MapEntries;
import collections.MapSizing;

import java.util.LinkedHashMap;

public final class ChainNames {
    public static final LinkedHashMap<String, String> NAMES;

    static {
        Pair2[] pairs = {new Pair2<>("bsc", "BNB Smart Chain"), new Pair2<>("ethereum", "Ethereum"), new Pair2<>("bitcoin", "Bitcoin"), new Pair2<>("ton", "TON")};
        // LinkedHashMap keeps insertion order, so iteration runs bsc, ethereum, bitcoin, ton. The
        // capacity is sized for these four entries.
        LinkedHashMap<String, String> map = new LinkedHashMap<>(MapSizing.capacityFor(4));
        MapEntries.putAll(map, pairs);
        NAMES = map;
    }
}
