package com.belvirel.oek.sg.inspector;

import android.app.Activity;

import androidx.work.WorkerParameters;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import group.infotech.android.activity.ActivityOrientationLockManagerImpl_Factory;
import group.infotech.android.filestorage.work.DownloadFileWorker;
import group.infotech.android.filestorage.work.DownloadFileWorker_Factory;
import group.infotech.android.filestorage.work.UploadFileWorker;
import group.infotech.android.filestorage.work.UploadFileWorker_Factory;
import group.infotech.android.media.CameraMediaStoreManager_Factory;
import group.infotech.android.media.FileMetadataManager_Factory;
import group.infotech.android.media.impl.MediaViewFileServiceImpl_Factory;
import group.infotech.android.media.impl.PhotoServiceImpl_Factory;
import group.infotech.android.result.ActivityResultManagerImpl_Factory;
import group.infotech.android.work.factory.WorkerFactoryComponent;
import group.infotech.mp.auth.oauth2.refresh.Oauth2TokenRefreshWorker;
import group.infotech.mp.auth.oauth2.refresh.Oauth2TokenRefreshWorker_Factory;
import group.infotech.mp.config.icon.AttrCache_Factory;
import group.infotech.mp.config.icon.IconManagerImpl_Factory;
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadWorker;
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadWorker_Factory;
import group.infotech.mp.config.reference.tracked.JobLoadTrackedObjectDiff;
import group.infotech.mp.config.reference.tracked.JobLoadTrackedObjectDiff_Factory;
import group.infotech.mp.config.reference.tracked.JobReloadTrackedObject;
import group.infotech.mp.config.reference.tracked.JobReloadTrackedObject_Factory;
import group.infotech.mp.config.sync.SyncWorker;
import group.infotech.mp.config.sync.SyncWorker_Factory;
import group.infotech.mp.dialog.DialogManagerImpl;
import group.infotech.mp.dialog.DialogManagerImpl_Factory;
import group.infotech.mp.functions.request.RequestEntitySyncManager;
import group.infotech.mp.functions.request.RequestEntitySyncManager_RequestWorker_Factory;
import group.infotech.mp.map.GlobalMapBinding;
import group.infotech.mp.map.GlobalMapBinding_Factory;
import group.infotech.mp.map.GlobalMapImpl;
import group.infotech.mp.map.GlobalMapImpl_Factory;
import group.infotech.mp.map.LocationProviderImpl_Factory;
import group.infotech.mp.map.MapFactoryImpl_Factory;
import group.infotech.mp.map.MapLocationControllerImpl_Factory;
import group.infotech.mp.map.MapMergingStateChangerImpl_Factory_Factory;
import group.infotech.mp.screen.container.ScreenContainerCoroutineScope_Factory;
import group.infotech.mp.screen.router.RouterNavigationContainerProvider;
import group.infotech.mp.screen.router.tablet.AggregatingTabletNavigation_Factory;
import group.infotech.mp.screen.router.tablet.CoordinatorImpl_Factory;
import group.infotech.mp.snack.SnackMessage;
import group.infotech.mp.snack.SnackMessage_Factory;
import group.infotech.mp.ui.ActivityCoroutineScope_Factory;
import group.infotech.mp.ui.UiCoroutineScope_Dependencies_Factory;
import group.infotech.mp.ui.UiErrorReporterImpl_Factory;

import java.util.Map;
import java.util.Optional;

import kotlinx.coroutines.CoroutineScope;

public abstract class DaggerApp_Component {
  public static final Provider ABSENT_JDK_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.empty());

  public static App.Component.Factory factory() {
    return new Factory();
  }

  public static Provider absentJdkOptionalProvider() {
    return ABSENT_JDK_OPTIONAL_PROVIDER;
  }

  public static final class WorkerFactoryComponentImpl implements WorkerFactoryComponent {
    public Provider downloadFileWorkerProvider;

    public Provider jobLoadTrackedObjectDiffProvider;

    public Provider jobReloadTrackedObjectProvider;

    public Provider notificationMarkReadWorkerProvider;

    public Provider oauth2TokenRefreshWorkerProvider;

    public Provider requestWorkerProvider;

    public Provider syncWorkerProvider;

    public Provider uploadFileWorkerProvider;

    public Provider workerParametersProvider;

    public final WorkerFactoryComponentImpl workerFactoryComponentImpl = this;

    public final ComponentImpl componentImpl;

    public WorkerFactoryComponentImpl(ComponentImpl componentImpl, WorkerParameters parameters) {
      this.componentImpl = componentImpl;
      initialize(parameters);
    }

    public final void initialize(WorkerParameters parameters) {
      this.workerParametersProvider = InstanceFactory.create(parameters);
      this.notificationMarkReadWorkerProvider = NotificationMarkReadWorker_Factory.create(componentImpl.ctxProvider, workerParametersProvider, componentImpl.requestManagerImplProvider, componentImpl.workInputManagerImplProvider, componentImpl.queryManagerImplProvider);
      this.requestWorkerProvider = RequestEntitySyncManager_RequestWorker_Factory.create(componentImpl.ctxProvider, workerParametersProvider, componentImpl.workInputManagerImplProvider, componentImpl.requestEntitySyncManagerProvider);
      this.jobLoadTrackedObjectDiffProvider = JobLoadTrackedObjectDiff_Factory.create(componentImpl.ctxProvider, workerParametersProvider, componentImpl.workInputManagerImplProvider, componentImpl.trackedObjectManagerProvider);
      this.jobReloadTrackedObjectProvider = JobReloadTrackedObject_Factory.create(componentImpl.ctxProvider, workerParametersProvider, componentImpl.trackedObjectManagerProvider);
      this.syncWorkerProvider = SyncWorker_Factory.create(componentImpl.ctxProvider, workerParametersProvider, componentImpl.workInputManagerImplProvider, componentImpl.syncConfigManagerProvider);
      this.oauth2TokenRefreshWorkerProvider = Oauth2TokenRefreshWorker_Factory.create(componentImpl.oauth2TokenManagerProvider, componentImpl.ctxProvider, workerParametersProvider);
      this.downloadFileWorkerProvider = DownloadFileWorker_Factory.create(componentImpl.ctxProvider, workerParametersProvider, componentImpl.fileCacheProvider, componentImpl.stateStorageProvider, componentImpl.filestorageWorkerManagerProvider, componentImpl.filestorageApiClientProvider, componentImpl.a6Provider);
      this.uploadFileWorkerProvider = UploadFileWorker_Factory.create(componentImpl.ctxProvider, workerParametersProvider, componentImpl.fileCacheProvider, componentImpl.stateStorageProvider, componentImpl.filestorageApiClientProvider, componentImpl.a6Provider);
    }

    @Override
    public Map workerFactories() {
      return MapBuilder.newMapBuilder(8).put(NotificationMarkReadWorker.class, notificationMarkReadWorkerProvider).put(RequestEntitySyncManager.RequestWorker.class, requestWorkerProvider).put(JobLoadTrackedObjectDiff.class, jobLoadTrackedObjectDiffProvider).put(JobReloadTrackedObject.class, jobReloadTrackedObjectProvider).put(SyncWorker.class, syncWorkerProvider).put(Oauth2TokenRefreshWorker.class, oauth2TokenRefreshWorkerProvider).put(DownloadFileWorker.class, downloadFileWorkerProvider).put(UploadFileWorker.class, uploadFileWorkerProvider).build();
    }
  }

  public static final class WorkerFactoryComponentBuilder implements
      WorkerFactoryComponent.Builder {
    public WorkerParameters workerParameters;

    public final ComponentImpl componentImpl;

    public WorkerFactoryComponentBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public WorkerFactoryComponentBuilder workerParameters(WorkerParameters workerParameters) {
      this.workerParameters = Preconditions.checkNotNull(workerParameters);
      return this;
    }

    @Override
    public WorkerFactoryComponent build() {
      Preconditions.checkBuilderRequirement(workerParameters, WorkerParameters.class);
      return new WorkerFactoryComponentImpl(componentImpl, workerParameters);
    }
  }

  public static final class UiComponentImpl implements App.UiComponent {
    public Provider actProvider;

    public Provider activityCoroutineScopeProvider;

    public Provider activityEventsInterceptorProvider;

    public Provider activityOrientationLockManagerImplProvider;

    public Provider activityResultManagerImplProvider;

    public Provider aggregatingTabletNavigationProvider;

    public Provider appUpdaterManagerProvider;

    public Provider attrCacheProvider;

    public Provider audioServiceImplProvider;

    public Provider cameraMediaStoreManagerProvider;

    public Provider composeScreenExceptionHandlerProvider;

    public Provider coordinatorImplProvider;

    public Provider dependenciesProvider;

    public Provider dialogManagerImplProvider;

    public Provider drawerConfigManagerProvider;

    public Provider drawerProvider;

    public Provider factoryProvider;

    public Provider fileMetadataManagerProvider;

    public Provider filestorageFileViewerProvider;

    public Provider galleryServiceImplProvider;

    public Provider globalMapBindingProvider;

    public Provider globalMapImplProvider;

    public Provider iconManagerImplProvider;

    public Provider inspectorInactivityManagerProvider;

    public Provider locationProviderImplProvider;

    public Provider loginUriLauncherProvider;

    public Provider mapFactoryImplProvider;

    public Provider mapLocationControllerImplProvider;

    public Provider mapOfIntegerAndProviderOfBootstraperProvider;

    public Provider mapOfIntegerAndProviderOfTabletNavigationProvider;

    public Provider mediaServiceComposerProvider;

    public Provider mediaViewFileServiceImplProvider;

    public Provider notificationPushUiManagerProvider;

    public Provider photoServiceImplProvider;

    public ScreenContainerCoroutineScope_Factory screenContainerCoroutineScopeProvider;

    public Provider screenContainerManagerProvider;

    public Provider screenLoadManagerImplProvider;

    public Provider screenRouterImplProvider;

    public Provider screenRouterTransitionAnimatorProvider;

    public Provider searchScreenManagerProvider;

    public Provider searchScreenProvider;

    public Provider setOfActivityOnNewIntentCallbackProvider;

    public Provider setOfActivityOnUserInteractionCallbackProvider;

    public Provider setOfDrawerItemProvider;

    public Provider setOfGlobalMapInitializerProvider;

    public Provider setOfLifecycleObserverProvider;

    public Provider setOfScreenRouterNavigationInterceptorProvider;

    public Provider settingFactoryImplProvider;

    public Provider shiftEndNavigationResetProvider;

    public Provider snackMessageProvider;

    public Provider uiErrorReporterImplProvider;

    public Provider videoServiceImplProvider;

    public final UiComponentImpl uiComponentImpl = this;

    public final ComponentImpl componentImpl;

    public final Activity act;

    public UiComponentImpl(ComponentImpl componentImpl, Activity act) {
      this.componentImpl = componentImpl;
      this.act = act;
      initialize(act);
      initialize2(act);
      initialize3(act);
    }

    public GlobalMapBinding globalMapBinding() {
      return new GlobalMapBinding((GlobalMapImpl) globalMapImplProvider.get(), (RouterNavigationContainerProvider) coordinatorImplProvider.get());
    }

    public SnackMessage snackMessage() {
      return new SnackMessage((CoroutineScope) activityCoroutineScopeProvider.get(), act, (DialogManagerImpl) dialogManagerImplProvider.get());
    }

    public Map mapOfIntegerAndProviderOfOnBackPressedCallback() {
      return MapBuilder.newMapBuilder(4).put(-12958785, componentImpl.loginViewModelProvider).put(-1259812, activityEventsInterceptorProvider).put(1000000000, screenRouterImplProvider).put(500000000, searchScreenManagerProvider).build();
    }

    public final void initialize(Activity activity) {
      this.actProvider = InstanceFactory.create(activity);
      this.attrCacheProvider = DoubleCheck.provider(AttrCache_Factory.create(actProvider));
      this.iconManagerImplProvider = DoubleCheck.provider(IconManagerImpl_Factory.create(actProvider, attrCacheProvider, componentImpl.implProvider));
      // The activity scope and the error reporter depend on each other; the delegate is set once the reporter exists.
      this.activityCoroutineScopeProvider = new DelegateFactory();
      this.uiErrorReporterImplProvider = DoubleCheck.provider(UiErrorReporterImpl_Factory.create(activityCoroutineScopeProvider, componentImpl.a1Provider7, componentImpl.ctxProvider));
      this.dependenciesProvider = UiCoroutineScope_Dependencies_Factory.create(uiErrorReporterImplProvider);
      DelegateFactory.setDelegate(activityCoroutineScopeProvider, DoubleCheck.provider(ActivityCoroutineScope_Factory.create(componentImpl.appCoroutineScopeProvider, dependenciesProvider)));
      this.locationProviderImplProvider = LocationProviderImpl_Factory.create(componentImpl.ctxProvider, activityCoroutineScopeProvider, componentImpl.locationServiceImplProvider);
      this.mapLocationControllerImplProvider = DoubleCheck.provider(MapLocationControllerImpl_Factory.create(actProvider, locationProviderImplProvider, componentImpl.locationServiceImplProvider));
      this.mapFactoryImplProvider = DoubleCheck.provider(MapFactoryImpl_Factory.create(activityCoroutineScopeProvider, actProvider, componentImpl.mapManagerImplProvider, componentImpl.styleCleanerProvider));
      this.setOfGlobalMapInitializerProvider = setOfGlobalMapInitializerBuilder(activity);
      this.globalMapImplProvider = DoubleCheck.provider(GlobalMapImpl_Factory.create(mapLocationControllerImplProvider, mapFactoryImplProvider, setOfGlobalMapInitializerProvider, SetFactory.empty(), MapMergingStateChangerImpl_Factory_Factory.create(), activityCoroutineScopeProvider, componentImpl.keyValueStorageImplProvider));
      // Bound ahead of its delegate so the global map binding can refer to it.
      this.coordinatorImplProvider = new DelegateFactory();
      this.globalMapBindingProvider = GlobalMapBinding_Factory.create(globalMapImplProvider, coordinatorImplProvider);
      this.mapOfIntegerAndProviderOfTabletNavigationProvider = mapOfIntegerAndProviderOfTabletNavigationBuilder(activity);
      this.aggregatingTabletNavigationProvider = DoubleCheck.provider(AggregatingTabletNavigation_Factory.create(activityCoroutineScopeProvider, componentImpl.ctxProvider, mapOfIntegerAndProviderOfTabletNavigationProvider));
      DelegateFactory.setDelegate(coordinatorImplProvider, DoubleCheck.provider(CoordinatorImpl_Factory.create(actProvider, activityCoroutineScopeProvider, componentImpl.loginManagerImplProvider, aggregatingTabletNavigationProvider)));
      this.activityOrientationLockManagerImplProvider = DoubleCheck.provider(ActivityOrientationLockManagerImpl_Factory.create(actProvider));
      this.dialogManagerImplProvider = DoubleCheck.provider(DialogManagerImpl_Factory.create(actProvider, activityOrientationLockManagerImplProvider));
      this.snackMessageProvider = SnackMessage_Factory.create(activityCoroutineScopeProvider, actProvider, dialogManagerImplProvider);
      this.fileMetadataManagerProvider = FileMetadataManager_Factory.create(componentImpl.ctxProvider);
      this.mediaViewFileServiceImplProvider = MediaViewFileServiceImpl_Factory.create(actProvider, fileMetadataManagerProvider);
      this.cameraMediaStoreManagerProvider = CameraMediaStoreManager_Factory.create(componentImpl.ctxProvider, componentImpl.permissionServiceImplProvider);
      this.activityResultManagerImplProvider = DoubleCheck.provider(ActivityResultManagerImpl_Factory.create(actProvider));
      this.photoServiceImplProvider = DoubleCheck.provider(PhotoServiceImpl_Factory.create(componentImpl.ctxProvider, cameraMediaStoreManagerProvider, activityResultManagerImplProvider));
    }
  }
}
