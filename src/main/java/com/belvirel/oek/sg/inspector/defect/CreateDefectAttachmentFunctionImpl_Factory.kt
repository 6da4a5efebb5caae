/*
 * Builds CreateDefectAttachmentFunctionImpl instances for Dagger from nine dependency providers.
 * create wraps the providers in a factory that stores them without resolving anything. Each get()
 * call then resolves every provider and hands the results to newInstance, which passes them by
 * position to the implementation's constructor. The parameter order is the same in the
 * constructor, create and newInstance, so adding or reordering a dependency means changing all
 * three together.
 */
package com.belvirel.oek.sg.inspector.defect

import android.app.Activity

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.foregroundservice.ForegroundServiceManager
import group.infotech.android.media.MediaService
import group.infotech.android.result.ActivityResultManager
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.map.GlobalMap
import group.infotech.mp.map.MapLocationController

/**
 * Implementing Factory lets component code obtain a new implementation through get() without
 * knowing its constructor.
 */
public class CreateDefectAttachmentFunctionImpl_Factory private constructor(
  mediaService: Provider<MediaService>,
  foregroundServiceManager: Provider<ForegroundServiceManager>,
  globalMap: Provider<GlobalMap>,
  mapLocationController: Provider<MapLocationController>,
  act: Provider<Activity>,
  activityResultManager: Provider<ActivityResultManager>,
  filestorage: Provider<FilestorageService>,
  functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
  c: Provider<FunctionImplContext>,
) : Factory<CreateDefectAttachmentFunctionImpl> {
  /**
   * Each field keeps the Provider rather than a value, so no dependency is obtained until get()
   * runs.
   */
  private val mediaService: Provider<MediaService> = mediaService

  private val foregroundServiceManager: Provider<ForegroundServiceManager> = foregroundServiceManager

  private val globalMap: Provider<GlobalMap> = globalMap

  private val mapLocationController: Provider<MapLocationController> = mapLocationController

  private val act: Provider<Activity> = act

  private val activityResultManager: Provider<ActivityResultManager> = activityResultManager

  private val filestorage: Provider<FilestorageService> = filestorage

  private val functionExecutionContextChanger: Provider<FunctionExecutionContextChanger> =
      functionExecutionContextChanger

  private val c: Provider<FunctionImplContext> = c

  /**
   * Every call resolves all nine providers in declaration order and constructs a new
   * implementation object; whether the dependencies themselves are shared between calls depends on
   * the providers passed to create.
   */
  override fun get(): CreateDefectAttachmentFunctionImpl = newInstance(mediaService.get(),
      foregroundServiceManager.get(), globalMap.get(), mapLocationController.get(), act.get(),
      activityResultManager.get(), filestorage.get(), functionExecutionContextChanger.get(),
      c.get())

  public companion object {
    // JvmStatic lets Java callers use create as a static method on the factory class instead of
    // going through Companion.
    @JvmStatic
    public fun create(
      mediaService: Provider<MediaService>,
      foregroundServiceManager: Provider<ForegroundServiceManager>,
      globalMap: Provider<GlobalMap>,
      mapLocationController: Provider<MapLocationController>,
      act: Provider<Activity>,
      activityResultManager: Provider<ActivityResultManager>,
      filestorage: Provider<FilestorageService>,
      functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
      c: Provider<FunctionImplContext>,
    ): CreateDefectAttachmentFunctionImpl_Factory = CreateDefectAttachmentFunctionImpl_Factory(
        mediaService, foregroundServiceManager, globalMap, mapLocationController, act,
        activityResultManager, filestorage, functionExecutionContextChanger, c)

    // Builds the implementation directly from dependencies that are already resolved; get()
    // delegates here so construction happens in one place.
    public fun newInstance(
      mediaService: MediaService,
      foregroundServiceManager: ForegroundServiceManager,
      globalMap: GlobalMap,
      mapLocationController: MapLocationController,
      act: Activity,
      activityResultManager: ActivityResultManager,
      filestorage: FilestorageService,
      functionExecutionContextChanger: FunctionExecutionContextChanger,
      c: FunctionImplContext,
    ): CreateDefectAttachmentFunctionImpl = CreateDefectAttachmentFunctionImpl(mediaService,
        foregroundServiceManager, globalMap, mapLocationController, act, activityResultManager,
        filestorage, functionExecutionContextChanger, c)
  }
}
