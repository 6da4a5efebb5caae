/*
 * Dagger factory for ExceptionTextResolverImpl taking two resolver sets and two Int-keyed resolver
 * maps. create only stores the four providers; get reads each provider's current value, checks it
 * against a raw Set or Map type, and passes it to newInstance, which narrows the element types and
 * calls the constructor.
 */
package group.infotech.android.exceptiontextresolver

import dagger.internal.Factory
import dagger.internal.Provider

public class ExceptionTextResolverImpl_Factory(
  public val resolvers: Provider<*>,
  public val resolvers2: Provider<*>,
  public val orderedResolvers: Provider<*>,
  public val orderedResolvers2: Provider<*>,
) : Factory<ExceptionTextResolverImpl> {
  /**
   * A provider that returns the wrong collection type fails here with ClassCastException.
   */
  override fun `get`(): ExceptionTextResolverImpl = newInstance(
      resolvers.`get`() as Set<*>,
      resolvers2.`get`() as Set<*>,
      orderedResolvers.`get`() as Map<*, *>,
      orderedResolvers2.`get`() as Map<*, *>)

  public companion object {
    @JvmStatic
    public fun create(
      resolvers: Provider<*>,
      resolvers2: Provider<*>,
      orderedResolvers: Provider<*>,
      orderedResolvers2: Provider<*>,
    ): ExceptionTextResolverImpl_Factory = ExceptionTextResolverImpl_Factory(resolvers,
        resolvers2, orderedResolvers, orderedResolvers2)

    // These casts narrow only generic element types, which are erased, so they are unchecked and a
    // wrong element type fails only when an element is used.
    @JvmStatic
    public fun newInstance(
      resolvers: Set<*>,
      resolvers2: Set<*>,
      orderedResolvers: Map<*, *>,
      orderedResolvers2: Map<*, *>,
    ): ExceptionTextResolverImpl = ExceptionTextResolverImpl(resolvers as
        Set<group.`infotech`.android.exceptiontextresolver.SingleExceptionTextResolver>,
        resolvers2 as
        Set<group.`infotech`.android.exceptiontextresolver.OrderedExceptionTextResolver>, orderedResolvers as
        Map<Int,
        group.`infotech`.android.exceptiontextresolver.SingleExceptionTextResolver>,
        orderedResolvers2 as
        Map<Int,
        group.`infotech`.android.exceptiontextresolver.OrderedExceptionTextResolver>)
  }
}
