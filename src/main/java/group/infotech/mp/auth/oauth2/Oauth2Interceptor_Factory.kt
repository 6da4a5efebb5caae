package group.infotech.mp.auth.oauth2

import dagger.Lazy
import dagger.`internal`.DaggerGenerated
import dagger.`internal`.DoubleCheck
import dagger.`internal`.Factory
import dagger.`internal`.Provider
import group.infotech.mp.login.LoginManager
import javax.`annotation`.processing.Generated

@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev",
)
@SuppressWarnings(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
)
public class Oauth2Interceptor_Factory(
  private val tokenManager: Provider<Oauth2TokenManager>,
  private val loginManager: Provider<LoginManager>,
) : Factory<Oauth2Interceptor> {
  override fun `get`(): Oauth2Interceptor = newInstance(DoubleCheck.lazy(tokenManager),
      DoubleCheck.lazy(loginManager))

  public companion object {
    @JvmStatic
    public fun create(
      tokenManager: Provider<Oauth2TokenManager>,
      loginManager: Provider<LoginManager>,
    ): Oauth2Interceptor_Factory = Oauth2Interceptor_Factory(tokenManager, loginManager)

    public fun newInstance(tokenManager: Lazy<Oauth2TokenManager>,
        loginManager: Lazy<LoginManager>): Oauth2Interceptor = Oauth2Interceptor(tokenManager,
        loginManager)
  }
}
