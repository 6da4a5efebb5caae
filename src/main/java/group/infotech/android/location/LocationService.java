package group.infotech.android.location;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LocationService {
    public boolean isLocationAvailable();
    public Object makeLocationAvailable(Continuation continuation);
    public Flow register_dWUq8MI(int p0, long p1, int p2, boolean p3);
}
