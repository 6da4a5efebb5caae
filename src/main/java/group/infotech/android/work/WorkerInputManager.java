package group.infotech.android.work;

import kotlin.reflect.KType;

public interface WorkerInputManager {
    /** Saves object to repository. */
    void save(Object value, Object id, KType type);

    /** Retrieves object from repository. */
    Object retrieve(Object id, KType type);

    /** Clears all saved objects. */
    void clear();
}
