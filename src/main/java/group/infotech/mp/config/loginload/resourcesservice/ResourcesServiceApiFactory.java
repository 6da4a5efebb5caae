/*
 * Builds a ResourcesServiceApi client for a given base URL by copying the shared Retrofit's
 * settings through newBuilder and replacing only the base URL, so the injected instance itself is
 * left unchanged.
 */
package group.infotech.mp.config.loginload.resourcesservice;

import kotlin.text.StringsKt;

import retrofit2.Retrofit;

public final class ResourcesServiceApiFactory {
    @org.jetbrains.annotations.NotNull
    public final Retrofit retrofit;

    public ResourcesServiceApiFactory(@org.jetbrains.annotations.NotNull
    Retrofit retrofit) {
        super();
        this.retrofit = retrofit;
    }

    @org.jetbrains.annotations.NotNull
    public final ResourcesServiceApi create(@org.jetbrains.annotations.NotNull
    java.lang.String baseUrl) {
        // Normalize the base URL so it always ends with exactly one slash
        return retrofit.newBuilder().baseUrl(StringsKt.removeSuffix(baseUrl, "/") + "/")
                .build().create(ResourcesServiceApi.class);
    }
}
