/*
 * A parsing function that turns context.json into a MapLayerElement through a Moshi adapter and
 * then applies context.base. A null parse result throws at the !! operator.
 */
package group.infotech.mp.map

import com.squareup.moshi.Moshi
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.element.ElementParsingContext
import javax.inject.Provider

class MapLayerElementFactoryClosure(private val moshi: Provider<Moshi>) : (ElementParsingContext) -> Element {
    override fun invoke(context: ElementParsingContext): Element = moshi.get().adapter(MapLayerElement::class.java).fromJsonValue(context.json)!!.withBase(context.base)
}
