/*
 * An IllegalArgumentException whose message names the given request container's type and code.
 */
package group.infotech.mp.requestcontainer;

public final class RequestContainerUnexpectedTypeException extends IllegalArgumentException {
    public RequestContainerUnexpectedTypeException(RequestContainer container) {
        super("Unexpected request-container type: type=" + container.getType() + ", code=" + container.getCode());
    }
}
