package group.infotech.mp.context;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt__MapsKt;

public abstract class MapMpContextKt {

    public static final MpContext toMpContext(final Map map) {
        return new MapMpContext(map);
    }

    public static final MpContext mpContextOf(Pair<String, ? extends Object>... pairs) {
        return toMpContext(MapsKt__MapsKt.toMap(pairs, new HashMap()));
    }
}
