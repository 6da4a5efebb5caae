/*
 * Extends Throwable directly, so catch blocks for Exception do not catch it.
 */
package group.infotech.mp.configs.extracter;

public final class ConfigNotFoundException extends Throwable {

    public ConfigNotFoundException(String message) {
        super(message);
    }
}
