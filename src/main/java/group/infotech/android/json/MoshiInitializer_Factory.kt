/*
 * Builds MoshiInitializer instances, handing over the Moshi provider itself rather than a resolved
 * value, so nothing is obtained from it when the initializer is created.
 */
package group.infotech.android.json

import dagger.internal.Factory
import dagger.internal.Provider

public class MoshiInitializer_Factory(
  private val moshiProvider: Provider<*>,
) : Factory<MoshiInitializer> {
  override fun `get`(): MoshiInitializer = newInstance(moshiProvider)

  public companion object {
    @JvmStatic
    public fun create(moshiProvider: Provider<*>): MoshiInitializer_Factory =
        MoshiInitializer_Factory(moshiProvider)

    public fun newInstance(moshiProvider: Provider<*>): MoshiInitializer =
        MoshiInitializer(moshiProvider)
  }
}
