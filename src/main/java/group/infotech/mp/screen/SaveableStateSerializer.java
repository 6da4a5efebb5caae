/*
 * Converts saveable UI state to and from a byte array. The state is a map from string keys to
 * lists, which is packed into an Android Bundle and marshalled through a Parcel taken from the
 * pool. deserialize reads the bundle with this class's class loader and rebuilds a HashMap of key
 * to ArrayList. Both methods catch any Throwable, log it and return null instead of throwing. Both
 * recycle the Parcel on the success path and on the failure path.
 */
package group.infotech.mp.screen;

import android.os.Bundle;
import android.os.Parcel;

import androidx.core.os.BundleCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SaveableStateSerializer {
    public final Logger log = LoggerFactory.getLogger(SaveableStateSerializer.class);

    public SaveableStateSerializer() {
    }

    /**
     * Each key must be a String and each value a List; a wrong type fails the cast and ends in the
     * catch, returning null. An ArrayList value is stored as it is, and any other List is first
     * copied into a new ArrayList, because putParcelableArrayList accepts only ArrayList.
     */
    public final byte[] serialize(Map state) {
        byte[] bArrMarshall;
        Parcel parcelObtain = Parcel.obtain();
        try {
            Bundle bundle = new Bundle();
            Iterator it = state.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                List value = (List) entry.getValue();
                ArrayList parcelableArrayList = value instanceof ArrayList ? (ArrayList) value : null;
                if (parcelableArrayList == null) {
                    parcelableArrayList = new ArrayList<>(value);
                }
                bundle.putParcelableArrayList((String) entry.getKey(), parcelableArrayList);
            }
            parcelObtain.writeBundle(bundle);
            bArrMarshall = parcelObtain.marshall();
        } catch (Throwable e) {
            try {
                this.log.error("Parcel failed", e);
            } finally {
                parcelObtain.recycle();
            }
            return null;
        }
        // The Parcel is recycled only after marshall() has produced the byte array, so the
        // returned bytes never depend on the pooled Parcel.
        parcelObtain.recycle();
        return bArrMarshall;
    }

    public final Map deserialize(byte[] data) {
        Map map;
        Parcel parcelObtain = Parcel.obtain();
        try {
            map = null;
            // A null array fails at data.length and is caught, so the method returns null. After
            // unmarshall the read position sits at the end of the data; resetting it to 0 lets
            // readBundle read from the start.
            parcelObtain.unmarshall(data, 0, data.length);
            parcelObtain.setDataPosition(0);
            Bundle bundle = parcelObtain.readBundle(SaveableStateSerializer.class.getClassLoader());
            // The result stays null when no bundle is read. It is also null when the key set is
            // null; an empty key set gives an empty map.
            if (bundle != null) {
                Set<String> setKeySet = bundle.keySet();
                if (setKeySet != null) {
                    map = new HashMap();
                    Iterator<String> it = setKeySet.iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        map.put(key, BundleCompat.getParcelableArrayList(bundle, key, Object.class));
                    }
                }
            }
        } catch (Throwable th) {
            try {
                this.log.error("Parcel failed", th);
            } finally {
                parcelObtain.recycle();
            }
            return null;
        }
        parcelObtain.recycle();
        return map;
    }
}
