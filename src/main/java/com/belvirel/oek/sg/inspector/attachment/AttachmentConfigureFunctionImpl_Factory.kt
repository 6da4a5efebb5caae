/*
 * Builds AttachmentConfigureFunctionImpl instances for Dagger from four providers, one for each
 * constructor argument. get asks every provider for its value at the moment it is called and then
 * passes those values to newInstance. create only stores the providers, and newInstance calls the
 * constructor directly.
 */
package com.belvirel.oek.sg.inspector.attachment

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.dialog.DialogManager

/**
 * The four providers are held in the same order as the constructor parameters.
 */
public class AttachmentConfigureFunctionImpl_Factory private constructor(
    public val dialogManager:
            Provider<DialogManager>,
    public val functionExecutionContextChanger:
            Provider<FunctionExecutionContextChanger>,
    public val kv:
            Provider<KeyValueStorage>,
    public val c: Provider<FunctionImplContext>,
) : Factory<AttachmentConfigureFunctionImpl> {
  /**
   * Each call builds a new AttachmentConfigureFunctionImpl.
   */
  override fun `get`(): AttachmentConfigureFunctionImpl = newInstance(
      dialogManager.`get`(),
      functionExecutionContextChanger.`get`(),
      kv.`get`(),
      c.`get`())

  public companion object {
    // Nothing is resolved here; the providers are queried only when get is called.
    @JvmStatic
    public fun create(
      dialogManager: Provider<DialogManager>,
      functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
      storageProvider: Provider<KeyValueStorage>,
      contextProvider: Provider<FunctionImplContext>,
    ): AttachmentConfigureFunctionImpl_Factory =
        AttachmentConfigureFunctionImpl_Factory(dialogManager, functionExecutionContextChanger,
        storageProvider, contextProvider)

    // Bypasses the providers, so callers supply ready-made dependencies.
    public fun newInstance(
      dialogManager: DialogManager,
      functionExecutionContextChanger: FunctionExecutionContextChanger,
      storage: KeyValueStorage,
      context: FunctionImplContext,
    ): AttachmentConfigureFunctionImpl =
        AttachmentConfigureFunctionImpl(dialogManager, functionExecutionContextChanger, storage,
        context)
  }
}
