/*
 * Holds the accounts service url and client id. They are given directly or read as the "url" and
 * "clientId" strings of the "accounts" object in a Typesafe Config.
 */
package group.infotech.mp.accounts;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;

public final class AccountsConfiguration {

    public final String url;
    public final String clientId;

    public final String getUrl() {
        return this.url;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public AccountsConfiguration(final String url, final String clientId) {
        super();
        this.url = url;
        this.clientId = clientId;
    }

    public AccountsConfiguration(Config config) {
        this(config.getObject("accounts"));
    }

    public AccountsConfiguration(ConfigObject config) {
        // A missing key or a non-string value makes getString throw, so construction fails instead
        // of leaving a null field.
        this(config.toConfig().getString("url"), config.toConfig().getString("clientId"));
    }

}
