/*
 * Wraps a provider as a function that casts whatever it supplies to LogoutStep.
 */
package group.infotech.mp.login

import javax.inject.Provider

public object LoginManagerImplLogoutOrderedStepsClosure : (Provider<*>) -> LogoutStep {
    override fun invoke(provider: Provider<*>): LogoutStep {
        return provider.get() as LogoutStep
    }
}
