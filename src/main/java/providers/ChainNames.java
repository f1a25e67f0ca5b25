/*
 * Holds a fixed map from four chain keys to display names, built once when the class loads;
 * LinkedHashMap keeps insertion order, so iteration yields bsc, ethereum, bitcoin, ton.
 */
package providers;



import java.util.LinkedHashMap;

public final class ChainNames {
    public static final LinkedHashMap<String, String> NAMES;

    static {
        kotlin.Pair[] pairs = {new kotlin.Pair<>("bsc", "BNB Smart Chain"), new kotlin.Pair<>("ethereum", "Ethereum"), new kotlin.Pair<>("bitcoin", "Bitcoin"), new kotlin.Pair<>("ton", "TON")};
        LinkedHashMap<String, String> map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(4));
        kotlin.collections.MapsKt.putAll(map, pairs);
        NAMES = map;
    }

    // Kotlin callers read the map as chainNames.
    public static final LinkedHashMap<String, String> chainNames = NAMES;
}
