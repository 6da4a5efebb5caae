/*
 * Supplies a Moshi adapter for values declared as Object, registered through FACTORY. Reading
 * peeks at the next token and hands arrays, objects, strings, booleans and numbers to adapters
 * fetched once in the constructor. Whole numbers come back as Long instead of Double. Writing
 * picks an adapter from the value's runtime class, mapping any Map or Collection onto its
 * interface type.
 */
package com.squareup.moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Object adapter that returns whole numbers as Long and all other numbers as Double.
 */
public final class ObjectJsonAdapterWithNormalNumberParsing extends JsonAdapter<Object> {
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            // Returning null lets Moshi try its other factories, so annotated types and any type
            // other than Object are left to them.
            if (!annotations.isEmpty()) {
                return null;
            } else if (type == Object.class) {
                // nullSafe wraps the adapter so that JSON null and Java null are handled before
                // fromJson or toJson run.
                return (new ObjectJsonAdapterWithNormalNumberParsing(moshi)).nullSafe();
            } else {
                return null;
            }
        }
    };
    public final Moshi moshi;
    public final JsonAdapter listJsonAdapter;
    public final JsonAdapter mapAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter doubleAdapter;
    public final JsonAdapter booleanAdapter;

    public ObjectJsonAdapterWithNormalNumberParsing(Moshi moshi) {
        this.moshi = moshi;
        this.listJsonAdapter = moshi.adapter(List.class);
        this.mapAdapter = moshi.adapter(Map.class);
        this.stringAdapter = moshi.adapter(String.class);
        this.doubleAdapter = moshi.adapter(Double.class);
        this.booleanAdapter = moshi.adapter(Boolean.class);
    }

    public Object fromJson(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                return this.listJsonAdapter.fromJson(reader);
            case BEGIN_OBJECT:
                return this.mapAdapter.fromJson(reader);
            case STRING:
                return this.stringAdapter.fromJson(reader);
            case NUMBER:
                Double d = (Double) this.doubleAdapter.fromJson(reader);
                // A number is first read as a Double. 3.0 has no remainder and becomes the Long 3,
                // while 2.5 stays a Double.
                if (!(d % 1 == 0.0)) {
                    return d;
                } else {
                    return d.longValue();
                }
            case BOOLEAN:
                return this.booleanAdapter.fromJson(reader);
            case NULL:
                return reader.nextNull();
            default:
                throw new IllegalStateException("Expected a value but was " + reader.peek() + " at path " + reader.getPath());
        }
    }

    public void toJson(JsonWriter writer, Object value) throws IOException {
        Class type = value.getClass();
        // A bare Object has no fields, so it is written as an empty JSON object.
        if (type == Object.class) {
            writer.beginObject();
            writer.endObject();
        } else {
            // toJsonType widens the class, so a HashMap is written by Moshi's Map adapter and an
            // ArrayList by its Collection adapter. Other classes keep their own adapter.
            JsonAdapter<Object> delegate = this.moshi.adapter(this.toJsonType(type), Util.NO_ANNOTATIONS);
            delegate.toJson(writer, value);
        }
    }

    public final Class<?> toJsonType(Class<?> type) {
        if (Map.class.isAssignableFrom(type)) {
            return Map.class;
        } else {
            return Collection.class.isAssignableFrom(type) ? Collection.class : type;
        }
    }

    public String toString() {
        return "JsonAdapter(Object)";
    }
}
