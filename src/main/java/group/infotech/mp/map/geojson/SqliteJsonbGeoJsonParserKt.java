/*
 * Decodes SQLite JSONB element headers. header_rto03Yo reads the first byte at a position and
 * packs the header's byte length, the element type and the payload size into a long. When the high
 * nibble calls for it, it also reads a big-endian size field of 1, 2 or 4 bytes. The access method
 * only forwards to it.
 */
package group.infotech.mp.map.geojson;

import kotlin.NotImplementedError;
import kotlin.UnsignedKt;

public abstract class SqliteJsonbGeoJsonParserKt {

    public static final long _access$header_rto03Yo(byte[] bytes, int pos) {
        return header_rto03Yo(bytes, pos);
    }

    // the low nibble holds the element type, the high nibble the payload size or how many bytes encode it
    public static final long header_rto03Yo(byte[] bytes, int pos) {
        byte first = bytes[pos];
        int type = (((byte) (first & 0xf)) & 0xff);
        int sizeType = ((((byte) (first
                & ~0xf)) & 0xff) >>> 4);
        // A high nibble of 0 to 11 is the payload size itself, with a one-byte header; for
        // example, first byte 0x5B gives type 11 and size 5.
        if (UnsignedKt.uintCompare(sizeType, 0) >= 0 && UnsignedKt.uintCompare(sizeType, 11) <= 0) {
            return Header.constructor_impl(1, type, sizeType);
        }
        if (sizeType == 12) {
            return Header.constructor_impl(2, type, readUIntBigEndian_mbSTycY(bytes, pos + 1, 1));
        } else if (sizeType == 13) {
            return Header.constructor_impl(3, type, readUIntBigEndian_mbSTycY(bytes, pos + 1, 2));
        } else if (sizeType == 14) {
            return Header.constructor_impl(5, type, readUIntBigEndian_mbSTycY(bytes, pos + 1, 4));
        } else if (sizeType == 15) {
            throw new NotImplementedError("8 byte header not implemented by SQLite");
        } else {
            throw new IllegalStateException("Unexpected jsonb parser state");
        }
    }

    public static final int readUIntBigEndian_mbSTycY(byte[] bytes, int pos, int size) {
        int n = 0;
        for (int i = 0; i < size; i++) {
            // The loop counts i from the last byte, so bytes 0x01 0x2C give 44 + 256 = 300; four
            // bytes with the top bit set come out negative in the int.
            n = (n + ((bytes[pos + size - 1 - i] & 0xff) << i * 8));
        }
        return n;
    }
}
