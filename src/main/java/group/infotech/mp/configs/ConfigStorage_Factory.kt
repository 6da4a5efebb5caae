/*
 * Builds ConfigStorage from providers. get resolves Moshi and Database on every call and passes
 * them through newInstance to the constructor, so each get yields a new instance; create only
 * wraps the providers.
 */
package group.infotech.mp.configs

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Provider

public class ConfigStorage_Factory(
  private val moshi: Provider<Moshi>,
  private val database: Provider<Database>,
) : Factory<ConfigStorage> {
  public override fun `get`(): ConfigStorage = newInstance(moshi.get(), database.get())

  public companion object {
    @JvmStatic
    public fun create(moshi: Provider<Moshi>, database: Provider<Database>): ConfigStorage_Factory
        = ConfigStorage_Factory(moshi, database)

    @JvmStatic
    public fun newInstance(moshi: Moshi, database: Database): ConfigStorage =
        ConfigStorage(moshi, database)
  }
}
