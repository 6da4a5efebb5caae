/*
 * Supplies CurrentUserHasRoleExpression.Factory objects from a Provider<UserManager>. Each get()
 * resolves a UserManager and passes it to newInstance, which builds a new Factory.
 */
package group.infotech.mp.functions.user

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.user.UserManager

public class CurrentUserHasRoleExpression_Factory_Factory(
  private val userManager: Provider<UserManager>,
) : Factory<CurrentUserHasRoleExpression.Factory> {
  public override fun `get`(): CurrentUserHasRoleExpression.Factory =
      newInstance(userManager.get())

  public companion object {
    // create only wraps the provider, while newInstance takes a UserManager directly and bypasses
    // any provider.
    @JvmStatic
    public fun create(userManager: Provider<UserManager>):
        CurrentUserHasRoleExpression_Factory_Factory =
        CurrentUserHasRoleExpression_Factory_Factory(userManager)

    public fun newInstance(userManager: UserManager): CurrentUserHasRoleExpression.Factory =
        CurrentUserHasRoleExpression.Factory(userManager)
  }
}
