/*
 * Immutable pair of a URL and a list of tracked object names, built from JSON by
 * ReferenceConfigJsonAdapter; the constructor stores the given list reference without copying it.
 */
package group.infotech.mp.config.reference;

import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class ReferenceConfig {

    public final String url;

    public final List<String> trackedObjects;

    public ReferenceConfig(String url, List<String> trackedObjects) {
        this.url = url;
        this.trackedObjects = trackedObjects;
    }

    public final String getUrl() {
        return url;
    }

    public final List<String> getTrackedObjects() {
        return trackedObjects;
    }

}
