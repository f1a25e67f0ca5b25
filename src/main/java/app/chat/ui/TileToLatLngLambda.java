/*
 * Turns a tap on a tiled map view into geographic coordinates and reports them through a captured
 * callback that receives latitude, then longitude.
 */
package app.chat.ui;

public final class TileToLatLngLambda implements kotlin.jvm.functions.Function1 {
    public final double $startTileX;
    public final float $tilePixels;
    public final float $scale;
    public final double $startTileY;
    public final float $maxY;
    public final int $zoom;
    public final kotlin.jvm.functions.Function2 $onPickLocation;

    public TileToLatLngLambda(double d, float f, float f2, double d2, float f3, int i, kotlin.jvm.functions.Function2 function2) {
        this.$startTileX = d;
        this.$tilePixels = f;
        this.$scale = f2;
        this.$startTileY = d2;
        this.$maxY = f3;
        this.$zoom = i;
        this.$onPickLocation = function2;
    }

    // Converts a tapped position to tile coordinates, then to latitude/longitude (Web Mercator).
    @Override
    public final Object invoke(Object offset) {
        androidx.compose.ui.geometry.Offset pos = (androidx.compose.ui.geometry.Offset) offset;
        // The packed offset carries x in its high 32 bits and y in its low 32 bits as float bit
        // patterns. Despite its name, longitude holds a fractional tile column: the tap's x minus
        // half of $tilePixels, divided by scale, added to the starting tile.
        float unpackX = Float.intBitsToFloat((int) ((composeshim.OffsetPacking.packed(pos)) >> 32));
        float f = this.$tilePixels;
        double longitude = this.$startTileX + ((unpackX - (f / 2.0f)) / this.$scale);
        float unpackY = Float.intBitsToFloat((int) (composeshim.OffsetPacking.packed(pos)));
        float f2 = this.$maxY;
        double latitude = this.$startTileY + ((unpackY - (f2 / 2.0f)) / this.$scale);
        int i = this.$zoom;
        double mapSize = Math.pow(2.0d, i);
        // Example at zoom 2: mapSize is 4, so tile row 2 gives sinh(0) = 0 and a latitude of 0,
        // and tile column 2 gives 0.5 × 360 − 180 = 0 longitude.
        double latRadians = Math.atan(Math.sinh((1 - ((2.0 * latitude) / mapSize)) * 3.141592653589793d));
        double tileLat = Math.toDegrees(latRadians);
        Double clampedLat = kotlin.ranges.RangesKt.coerceIn(tileLat, -85.0511d, 85.0511d);
        double clamped = clampedLat.doubleValue();
        double t = longitude / mapSize;
        double T = (t * 360) - 180;
        // Adding 540 before the modulo keeps the operand positive for columns inside the map and
        // folds 180 onto −180. For example, column 4 gives (180 + 540) % 360 − 180 = −180.
        Double normalizedLng = (T + 540) % 360 - 180;
        this.$onPickLocation.invoke(Double.valueOf(clamped), normalizedLng);
        return kotlin.Unit.INSTANCE;
    }
}
