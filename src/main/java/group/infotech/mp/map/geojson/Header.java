package group.infotech.mp.map.geojson;

public abstract class Header {

    public static final int getHeaderSize_impl(long $this) {
        return (int) ($this & 7L);
    }

    public static final int getValueSize_impl(long $this) {
        return (int) ($this >>> 7);
    }

    // packs header size (from bit 0), element type (from bit 3) and payload size (from bit 7, above the 4 type bits) into one value
    public static long constructor_impl(int headerSize, int type, int valueSize) {
        return constructor_impl_2((((headerSize
                | (type << 3)) & 0xffffffffL)
                | (0xffffffffL & (valueSize << 7))));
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
