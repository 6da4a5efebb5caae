/*
 * Builds Oauth2TokenManager from providers of its three dependencies. create only wraps the
 * providers. Each call to get asks every provider for a value and passes the values to
 * newInstance, which calls the constructor directly, so whether instances are shared depends on
 * the providers.
 */
package group.infotech.mp.auth.oauth2

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.auth.Oauth2Feature

public class Oauth2TokenManager_Factory private constructor(
  private val oauth2Feature: Provider<Oauth2Feature>,
  private val authenticators: Provider<Map<String, Oauth2Authenticator>>,
  private val tokenRepository: Provider<Oauth2TokenRepository>,
) : Factory<Oauth2TokenManager> {

  override fun get(): Oauth2TokenManager {
    return newInstance(oauth2Feature.get(), authenticators.get(), tokenRepository.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      oauth2Feature: Provider<Oauth2Feature>,
      authenticators: Provider<Map<String, Oauth2Authenticator>>,
      tokenRepository: Provider<Oauth2TokenRepository>,
    ): Oauth2TokenManager_Factory {
      return Oauth2TokenManager_Factory(oauth2Feature, authenticators, tokenRepository)
    }

    public fun newInstance(
      oauth2Feature: Oauth2Feature,
      authenticators: Map<String, Oauth2Authenticator>,
      tokenRepository: Oauth2TokenRepository,
    ): Oauth2TokenManager {
      return Oauth2TokenManager(oauth2Feature, authenticators, tokenRepository)
    }
  }
}
