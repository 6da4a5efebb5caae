/*
 * Dagger factory for FcmMessageProcessor. create stores the PushServiceMessageProcessor provider,
 * and newInstance passes an instance straight to the constructor.
 */
package group.infotech.android.pushservice.fcm

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.pushservice.PushServiceMessageProcessor

class FcmMessageProcessor_Factory(
  private val pushMessageManager: Provider<PushServiceMessageProcessor>,
) : Factory<FcmMessageProcessor> {
  /**
   * Resolves the provider and builds a new FcmMessageProcessor on every call.
   */
  override fun `get`(): FcmMessageProcessor = newInstance(pushMessageManager.get())

  public companion object {
    @JvmStatic
    public fun create(pushMessageManager: Provider<PushServiceMessageProcessor>):
        FcmMessageProcessor_Factory = FcmMessageProcessor_Factory(pushMessageManager)

    @JvmStatic
    public fun newInstance(pushMessageManager: PushServiceMessageProcessor): FcmMessageProcessor =
        FcmMessageProcessor(pushMessageManager)
  }
}
