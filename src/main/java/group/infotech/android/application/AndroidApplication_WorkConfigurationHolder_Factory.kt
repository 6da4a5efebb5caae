/*
 * Supplies AndroidApplication.WorkConfigurationHolder instances to Dagger, each wrapping an
 * injected Optional WorkManager Configuration that may be empty.
 */
package group.infotech.android.application

import androidx.work.Configuration
import dagger.internal.Factory
import dagger.internal.Provider
import java.util.Optional

public class AndroidApplication_WorkConfigurationHolder_Factory(
  private val workConfiguration: Provider<Optional<Configuration>>,
) : Factory<AndroidApplication.WorkConfigurationHolder> {
  /**
   * Each call resolves the Optional again and returns a new holder, since this factory keeps no
   * instance between calls. An empty Optional is passed through as it is.
   */
  override fun get(): AndroidApplication.WorkConfigurationHolder =
    newInstance(workConfiguration.get())

  public companion object {
    @JvmStatic
    public fun create(
      workConfiguration: Provider<Optional<Configuration>>,
    ): AndroidApplication_WorkConfigurationHolder_Factory =
      AndroidApplication_WorkConfigurationHolder_Factory(workConfiguration)

    public fun newInstance(
      workConfiguration: Optional<Configuration>,
    ): AndroidApplication.WorkConfigurationHolder =
      AndroidApplication.WorkConfigurationHolder(workConfiguration)
  }
}
