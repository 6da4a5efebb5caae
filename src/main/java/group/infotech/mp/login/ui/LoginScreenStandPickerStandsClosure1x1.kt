package group.infotech.mp.login.ui

import com.typesafe.config.Config

/** Maps any Typesafe [Config] to an empty string. */
internal object LoginScreenStandPickerStandsClosure1x1 : (Config) -> String {
    override fun invoke(config: Config) = ""
}
