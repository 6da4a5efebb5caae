/*
 * Immutable holder for the login-load configuration, read from and written to JSON by the Moshi
 * adapters generated for it and for its nested Resource.
 */
package group.infotech.mp.config.loginload;

import com.squareup.moshi.JsonClass;

import group.infotech.mp.requestcontainer.RequestContainer;

import java.util.Set;

@JsonClass(generateAdapter = true)
final public class LoginLoadConfig {


    /**
     * Required when parsing: the adapter rejects a missing or null request.
     */
    public final RequestContainer request;


    /**
     * Null when the JSON omits it or sets it to null.
     */
    public final Resource resource;


    /**
     * Optional text; null when absent from the JSON.
     */
    public final String infoText;


    @JsonClass(generateAdapter = true)
    final public static class Resource {


        /**
         * Required by the Resource adapter; roles and updateRequest may be null.
         */
        final public String name;


        final public Set<String> roles;


        final public RequestContainer updateRequest;


        public Resource(String str, Set<String> set, RequestContainer requestContainer) {
            this.name = str;
            this.roles = set;
            this.updateRequest = requestContainer;
        }


        public String getName() {
            return this.name;
        }


        public Set<String> getRoles() {
            return this.roles;
        }


        public RequestContainer getUpdateRequest() {
            return this.updateRequest;
        }
    }


    public LoginLoadConfig(RequestContainer request, Resource resource, String infoText) {
        this.request = request;
        this.resource = resource;
        this.infoText = infoText;
    }


    public final RequestContainer getRequest() {
        return this.request;
    }


    public final Resource getResource() {
        return this.resource;
    }


    public final String getInfoText() {
        return this.infoText;
    }

}
