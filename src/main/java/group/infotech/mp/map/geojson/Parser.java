/*
 * Walks a GeoJSON geometry stored as SQLite JSONB bytes with one forward cursor, pos, which every
 * method reads and advances. The constructor calls type(), which reads the kind from the object's
 * two members in either order and leaves pos at the other member's value. One matching method then
 * reads from there: MultiPolygon calls Polygon, Polygon calls LineString, and LineString calls
 * Point, and each consumes exactly its element's bytes. Since pos is never reset, an instance
 * serves a single parse.
 */
package group.infotech.mp.map.geojson;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.PointKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.text.Charsets;

public final class Parser {
    /**
     * Offset of the next header to read; each parse method starts at a header and leaves pos just
     * past the element it read.
     */
    public int pos;
    public final byte[] value;
    /**
     * Kind found by readType: 1 point, 2 polygon, 3 multipolygon.
     */
    public final int type;

    public Parser(byte[] value) {
        this.value = (value);
        this.type = type();
    }

    public final int getType() {
        return this.type;
    }

    public final List<List<List<Point>>> MultiPolygon() {
        long h2 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(this.value, this.pos);
        this.pos += Header.getHeaderSize_impl(h2);
        // The first polygon is read before any check, so an array with one polygon never enters
        // the loop.
        int end = this.pos + Header.getValueSize_impl(h2) - 1;
        List<List<Point>> result = Polygon();
        if (this.pos >= end) {
            return Collections.singletonList(result);
        }
        List<List<List<Point>>> polygons = new ArrayList<>(4);
        polygons.add(result);
        while (this.pos < end) {
            polygons.add(Polygon());
        }
        return polygons;
    }

    public final List<List<Point>> Polygon() {
        long h = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(this.value, this.pos);
        this.pos += Header.getHeaderSize_impl(h);
        int end = this.pos + Header.getValueSize_impl(h) - 1;
        List<Point> result = LineString();
        // A single ring comes back as an immutable singleton list, while two or more go into a
        // mutable ArrayList.
        if (this.pos >= end) {
            return Collections.singletonList(result);
        }
        List<List<Point>> rings = new ArrayList<>(4);
        rings.add(result);
        while (this.pos < end) {
            rings.add(LineString());
        }
        return rings;
    }

    public final List<Point> LineString() {
        long h = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(this.value, this.pos);
        this.pos += Header.getHeaderSize_impl(h);
        // end is the payload's last byte. For example, a 40-byte payload whose header ends at 10
        // gives end 49, and points are read while pos is below 49; a zero-size array gives end 9
        // and an empty list.
        int end = this.pos + Header.getValueSize_impl(h) - 1;
        ArrayList<Point> points = new ArrayList<>(4);
        while (this.pos < end) {
            points.add(Point());
        }
        return points;
    }

    // a point is an array holding longitude and latitude as text
    public final Point Point() {
        byte[] bytes = this.value;
        long h2 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
        // Only the array's own header is skipped, and the two element headers that follow are read
        // in turn, so exactly two numbers are consumed.
        this.pos += Header.getHeaderSize_impl(h2);
        long h3 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
        int headerSize = Header.component1_impl(h3);
        int valueSize = Header.component3_impl(h3);
        this.pos += headerSize;
        // The number is UTF-8 text, so it is decoded and parsed; text that Double cannot parse
        // throws NumberFormatException.
        double longitude = Double.parseDouble(new String(bytes, this.pos, valueSize, Charsets.UTF_8));
        this.pos += valueSize;
        long h4 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
        int headerSize2 = Header.component1_impl(h4);
        int valueSize2 = Header.component3_impl(h4);
        this.pos += headerSize2;
        double latitude = Double.parseDouble(new String(bytes, this.pos, valueSize2, Charsets.UTF_8));
        this.pos += valueSize2;
        return PointKt.Point(longitude, latitude);
    }

    public final int type() {
        byte[] bytes = this.value;
        // skip the header of the outer object
        this.pos += Header.getHeaderSize_impl(SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, 0));
        long h1 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
        int headerSize = Header.component1_impl(h1);
        int valueSize = Header.component3_impl(h1);
        this.pos += headerSize;
        // a first key starting with 't' is taken as "type"
        boolean typeFirst = bytes[this.pos] == ((byte) 116);
        // pos is now past the first key, at the header of that key's value; afterFirstKey keeps
        // this spot for the other branch.
        this.pos += valueSize;
        int afterFirstKey = this.pos;
        if (typeFirst) {
            long h2 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
            int headerSize2 = Header.component1_impl(h2);
            int valueSize2 = Header.component3_impl(h2);
            this.pos += headerSize2;
            int readType = readType();
            this.pos += valueSize2;
            // This header belongs to the second key, and skipping its header and text leaves pos
            // on that key's value, where the geometry method starts.
            long h3 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
            int headerSize3 = Header.component1_impl(h3);
            int valueSize3 = Header.component3_impl(h3);
            this.pos += headerSize3;
            this.pos += valueSize3;
            return readType;
        }
        // Here the type came second: skip the first value and the second key, then step into the
        // type string's text.
        long h22 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
        int headerSize22 = Header.component1_impl(h22);
        this.pos += headerSize22;
        this.pos += Header.component3_impl(h22);
        long h33 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
        int headerSize33 = Header.component1_impl(h33);
        this.pos += headerSize33;
        this.pos += Header.component3_impl(h33);
        long h4 = SqliteJsonbGeoJsonParserKt._access$header_rto03Yo(bytes, this.pos);
        int headerSize4 = Header.component1_impl(h4);
        this.pos += headerSize4;
        int readType2 = readType();
        // Rewind to the first key's value, so pos ends at the other member's value, as in the
        // branch above.
        this.pos = afterFirstKey;
        return readType2;
    }

    // the fourth letter tells the names apart: Poi[n]t, Pol[y]gon, Mul[t]iPolygon
    public final int readType() {
        // pos must be at the first byte of the type string's text, not at its header.
        switch (this.value[this.pos + 3]) {
            case 110:
                return 1;
            case 116:
                return 3;
            case 121:
                return 2;
            default:
                throw new NotImplementedError("geojson type '" + new String(this.value, this.pos, 10, Charsets.UTF_8) + "' is not supported(yet)");
        }
    }
}
