package group.infotech.mp.map.geojson;

import kotlin.UInt;
import kotlin.ULong;

public abstract class Header {

    public static final int getHeaderSize_impl(long $this) {
        return (int) ULong.constructor_impl($this & 7L);
    }

    public static final int getValueSize_impl(long $this) {
        return (int) ULong.constructor_impl($this >>> 6);
    }

    // packs header size (from bit 0), element type (from bit 3) and payload size (from bit 6) into one value
    public static long constructor_impl(int headerSize, int type, int valueSize) {
        return constructor_impl_2(ULong.constructor_impl(ULong.constructor_impl(UInt.constructor_impl(headerSize
                | UInt.constructor_impl(type << 3)) & 0xffffffffL)
                | ULong.constructor_impl(0xffffffffL & UInt.constructor_impl(valueSize << 6))));
    }

    public static final int component1_impl(long $this) {
        return getHeaderSize_impl($this);
    }

    public static final int component3_impl(long $this) {
        return getValueSize_impl($this);
    }

    public static long constructor_impl_2(long raw) {
        return raw;
    }
}
