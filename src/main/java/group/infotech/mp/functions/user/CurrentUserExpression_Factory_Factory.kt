/*
 * Supplies CurrentUserExpression.Factory objects from a Provider<UserManager>. get() asks the
 * provider for a UserManager on every call and hands it to newInstance, so each call builds a new
 * Factory.
 */
package group.infotech.mp.functions.user

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.user.UserManager

public class CurrentUserExpression_Factory_Factory(
  private val userManager: Provider<UserManager>,
) : Factory<CurrentUserExpression.Factory> {
  public override fun `get`(): CurrentUserExpression.Factory = newInstance(userManager.get())

  public companion object {
    // create only stores the provider; nothing is resolved until get() runs.
    @JvmStatic
    public fun create(userManager: Provider<UserManager>): CurrentUserExpression_Factory_Factory =
        CurrentUserExpression_Factory_Factory(userManager)

    public fun newInstance(userManager: UserManager): CurrentUserExpression.Factory =
        CurrentUserExpression.Factory(userManager)
  }
}
