package group.infotech.android.geo;

/**
 * Computes the quadkeys of the map tiles covering a bounding box.
 */
public interface QuadKeyService {
    
    public abstract java.util.List<java.lang.String> quadKeysForBbox(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Double> bbox, @org.jetbrains.annotations.Nullable()
    java.lang.Integer level);
}
