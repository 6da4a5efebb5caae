/*
 * Supplies Moshi with a new RequestContainerAdapter.Factory on every call to adapter().
 */
package group.infotech.mp.requestcontainer;

import com.squareup.moshi.JsonAdapter;

public final class RequestContainerAdapterProvider {
    public final JsonAdapter.Factory adapter() {
        return new RequestContainerAdapter.Factory();
    }
}
