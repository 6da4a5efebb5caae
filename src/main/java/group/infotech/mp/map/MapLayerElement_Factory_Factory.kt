/*
 * A Dagger Factory that supplies MapLayerElement.Factory. It passes the Moshi provider on without
 * resolving it, which leaves the point where Moshi is obtained to MapLayerElement.Factory.
 */
package group.infotech.mp.map

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Provider

public class MapLayerElement_Factory_Factory(
  private val moshi: Provider<Moshi>,
) : Factory<MapLayerElement.Factory> {
  public override fun `get`(): MapLayerElement.Factory = newInstance(moshi)

  public companion object {
    @JvmStatic
    public fun create(moshi: Provider<Moshi>): MapLayerElement_Factory_Factory =
        MapLayerElement_Factory_Factory(moshi)

    public fun newInstance(moshi: Provider<Moshi>): MapLayerElement.Factory = MapLayerElement.Factory(moshi)
  }
}
