/*
 * Thrown when a request-container value cannot be parsed. It is an IllegalArgumentException, and
 * its message embeds the offending value as rendered by valueToJsonString.
 */
package group.infotech.mp.requestcontainer;

import group.infotech.mp.json.JsonDeserializatoinUtilsKt;

public final class RequestContainerUnexpectedValueException extends IllegalArgumentException {
    public RequestContainerUnexpectedValueException(Object value) {
        super("Failed to parse request-container: value=" + JsonDeserializatoinUtilsKt.valueToJsonString(value));
    }
}
