/*
 * Dagger-style factory for HttpStatusExceptionTextResolver, which takes no dependencies: create
 * returns a new factory, and get() returns a new resolver on every call.
 */
package group.infotech.mp.infr.exceptiontextresolver

import dagger.internal.Factory

public class HttpStatusExceptionTextResolver_Factory : Factory<HttpStatusExceptionTextResolver> {
  override fun `get`(): HttpStatusExceptionTextResolver = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): HttpStatusExceptionTextResolver_Factory = HttpStatusExceptionTextResolver_Factory()

    @JvmStatic
    public fun newInstance(): HttpStatusExceptionTextResolver = HttpStatusExceptionTextResolver()
  }
}
