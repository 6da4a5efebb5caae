/*
 * Supplies SettingFactoryImpl instances to Dagger. get reads a DialogManager from the provider on
 * each call and passes it to newInstance, so every get builds a new SettingFactoryImpl, while
 * create only wraps the provider.
 */
package group.infotech.mp.settings

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.dialog.DialogManager

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
)
public class SettingFactoryImpl_Factory(
  private val `dialogManager`: Provider<DialogManager>
) : Factory<SettingFactoryImpl> {
  public override fun `get`(): SettingFactoryImpl =
      newInstance(dialogManager.get())

  public companion object {
    @JvmStatic
    public fun create(dialogManager: Provider<DialogManager>): SettingFactoryImpl_Factory =
        SettingFactoryImpl_Factory(dialogManager)

    public fun newInstance(dialogManager: DialogManager): SettingFactoryImpl =
        SettingFactoryImpl(dialogManager)
  }
}
