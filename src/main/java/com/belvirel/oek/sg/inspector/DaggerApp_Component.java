/*
 * Builds the application's object graph with Dagger. factory() turns a Context into a
 * ComponentImpl, whose initialize steps assign one Provider field per binding, and each factory
 * receives the providers of its own dependencies. UiComponentImpl (one per Activity) and
 * ScreenComponentImpl (one per screen) extend that graph by reading the parent's fields directly;
 * worker, SQLite and function-creation components are built on request from factories. Dependency
 * cycles are closed with DelegateFactory placeholders whose delegates are set later in the same
 * constructor, so no get() may run until it returns. Wiring creates only factories; bound objects
 * appear on their first get().
 */
package com.belvirel.oek.sg.inspector;

import android.app.Activity;
import android.content.Context;

import androidx.work.WorkerParameters;

import com.belvirel.oek.sg.inspector.attachment.AttachmentConfigureFunctionImpl;
import com.belvirel.oek.sg.inspector.attachment.AttachmentConfigureFunctionImpl_Factory;
import com.belvirel.oek.sg.inspector.attachment.AttachmentConfigureFunctionImpl_Factory_Factory;
import com.belvirel.oek.sg.inspector.datasync.DataSyncManager_Factory;
import com.belvirel.oek.sg.inspector.datasync.DataSyncProcessor_Factory;
import com.belvirel.oek.sg.inspector.defect.CreateDefectAttachmentFunctionImpl;
import com.belvirel.oek.sg.inspector.defect.CreateDefectAttachmentFunctionImpl_Factory;
import com.belvirel.oek.sg.inspector.defect.CreateDefectAttachmentFunctionImpl_Factory_Factory;
import com.belvirel.oek.sg.inspector.defect.DefectManager_Factory;
import com.belvirel.oek.sg.inspector.event.DeviceEventManager_Factory;
import com.belvirel.oek.sg.inspector.event.LastLocationExpression_Factory;
import com.belvirel.oek.sg.inspector.event.LastLocationExpression_Factory_Factory;
import com.belvirel.oek.sg.inspector.filter.FilterManager_Factory;
import com.belvirel.oek.sg.inspector.localtime.InspectorInactivityManager_Factory;
import com.belvirel.oek.sg.inspector.localtime.LocalTimeManager_Factory;
import com.belvirel.oek.sg.inspector.map.SgMap_Factory;
import com.belvirel.oek.sg.inspector.periodicity.LoClassIconLoader_Factory;
import com.belvirel.oek.sg.inspector.periodicity.LoIconMapInitializer_Factory;
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager_Factory;
import com.belvirel.oek.sg.inspector.screens.DdyNotify_Factory;
import com.belvirel.oek.sg.inspector.screens.DefectCreate_Factory;
import com.belvirel.oek.sg.inspector.screens.DefectDetail_Factory;
import com.belvirel.oek.sg.inspector.screens.DefectUpdate_Factory;
import com.belvirel.oek.sg.inspector.screens.DiscrepancyCreate_Factory;
import com.belvirel.oek.sg.inspector.screens.DiscrepancyDetail_Factory;
import com.belvirel.oek.sg.inspector.screens.MassDefect_Factory;
import com.belvirel.oek.sg.inspector.screens.PlannedStreetPartDetail_Factory;
import com.belvirel.oek.sg.inspector.screens.PlannedStreetPartFilter_Factory;
import com.belvirel.oek.sg.inspector.screens.PlanningFilter_Factory;
import com.belvirel.oek.sg.inspector.screens.Planning_Factory;
import com.belvirel.oek.sg.inspector.screens.QuickDefect_Factory;
import com.belvirel.oek.sg.inspector.screens.Shift_Factory;
import com.belvirel.oek.sg.inspector.screens.StreetPartHistoryDetail_Factory;
import com.belvirel.oek.sg.inspector.screens.StreetPartHistory_Factory;
import com.belvirel.oek.sg.inspector.screens.StreetPartLoDetail_Factory;
import com.belvirel.oek.sg.inspector.settings.CompactPlannedStreetPartsSetting_Factory;
import com.belvirel.oek.sg.inspector.settings.ShowLoCodesSetting_Factory;
import com.belvirel.oek.sg.inspector.shift.DayShiftEndIdleReset_Factory;
import com.belvirel.oek.sg.inspector.shift.NightShiftEndIdleReset_Factory;
import com.belvirel.oek.sg.inspector.shift.ShiftEndNavigationReset_Factory;
import com.belvirel.oek.sg.inspector.shift.ShiftEndTimestamp_Factory_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import group.infotech.android.activity.ActivityBackgroundManagerImpl_Factory;
import group.infotech.android.activity.ActivityOrientationLockManagerImpl_Factory;
import group.infotech.android.activity.AndroidActivity;
import group.infotech.android.activity.AndroidActivity_MembersInjector;
import group.infotech.android.apkupdater.ApkUpdaterClientInterceptor_Factory;
import group.infotech.android.apkupdater.ApkUpdaterClient_Factory_Factory;
import group.infotech.android.apkupdater.ApkUpdaterConfig_Factory;
import group.infotech.android.apkupdater.ApkUpdaterIntentManager_Factory;
import group.infotech.android.apkupdater.ApkUpdater_Factory;
import group.infotech.android.application.AndroidApplicationManager;
import group.infotech.android.application.AndroidApplicationManager_Factory;
import group.infotech.android.application.AndroidApplication_WorkConfigurationHolder_Factory;
import group.infotech.android.application.ProfileinstallerManager_Factory;
import group.infotech.android.exceptiontextresolver.ExceptionTextResolverImpl_Factory;
import group.infotech.android.filestorage.FilestorageApiClient_Factory;
import group.infotech.android.filestorage.FilestorageDatabase_Factory;
import group.infotech.android.filestorage.FilestorageDatabase_Schema_Factory;
import group.infotech.android.filestorage.FilestorageService;
import group.infotech.android.filestorage.FilestorageServiceImpl_Factory;
import group.infotech.android.filestorage.cache.FileCache_Factory;
import group.infotech.android.filestorage.state.FileStateManager_Factory;
import group.infotech.android.filestorage.state.StateStorage_Factory;
import group.infotech.android.filestorage.work.DownloadFileWorker;
import group.infotech.android.filestorage.work.DownloadFileWorker_Factory;
import group.infotech.android.filestorage.work.FilestorageWorkerManager_Factory;
import group.infotech.android.filestorage.work.UploadFileWorker;
import group.infotech.android.filestorage.work.UploadFileWorker_Factory;
import group.infotech.android.foregroundservice.ForegroundServiceManagerImpl_Factory;
import group.infotech.android.geo.QuadKeyServiceImpl_Factory;
import group.infotech.android.httpclient.BaseClientProvider_Factory;
import group.infotech.android.httpclient.BaseRetrofitProvider_Factory;
import group.infotech.android.httpclient.HttpClientConfig_Factory;
import group.infotech.android.httpclient.JsonExceptionMapper_Factory;
import group.infotech.android.httpclient.Retrofit204And205Fix_Factory;
import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter_Factory;
import group.infotech.android.json.IICPSingleton_A0Factory;
import group.infotech.android.json.IICPSingleton_A10Factory;
import group.infotech.android.json.IICPSingleton_A1Factory;
import group.infotech.android.json.IICPSingleton_A2Factory;
import group.infotech.android.json.IICPSingleton_A3Factory;
import group.infotech.android.json.IICPSingleton_A4Factory;
import group.infotech.android.json.IICPSingleton_A5Factory;
import group.infotech.android.json.IICPSingleton_A6Factory;
import group.infotech.android.json.IICPSingleton_A7Factory;
import group.infotech.android.json.IICPSingleton_A8Factory;
import group.infotech.android.json.IICPSingleton_A9Factory;
import group.infotech.android.json.MoshiInitializer_Factory;
import group.infotech.android.json.MoshiProvider_Factory;
import group.infotech.android.json.adapters.UUIDAdapter_Factory_Factory;
import group.infotech.android.kv.KeyValueStorageImpl_Factory;
import group.infotech.android.location.LocationServiceImpl_Factory;
import group.infotech.android.logstash.LogstashClient_Factory;
import group.infotech.android.logstash.LogstashClient_Factory_Impl;
import group.infotech.android.logstash.LogstashConfig_Factory;
import group.infotech.android.logstash.LogstashConfig_Url_Factory;
import group.infotech.android.logstash.LogstashLogCollector_Factory;
import group.infotech.android.logstash.LogstashLogRepository_Factory;
import group.infotech.android.logstash.LogstashLogRepository_Factory_Impl;
import group.infotech.android.logstash.LogstashManagerImpl_Factory;
import group.infotech.android.media.CameraMediaStoreManager_Factory;
import group.infotech.android.media.FileMetadataManager_Factory;
import group.infotech.android.media.MediaServiceComposer_Factory;
import group.infotech.android.media.impl.AudioServiceImpl_Factory;
import group.infotech.android.media.impl.GalleryServiceImpl_Factory;
import group.infotech.android.media.impl.MediaViewFileServiceImpl_ExceptionTextResolver_Factory;
import group.infotech.android.media.impl.MediaViewFileServiceImpl_Factory;
import group.infotech.android.media.impl.PhotoServiceImpl_Factory;
import group.infotech.android.media.impl.VideoServiceImpl_Factory;
import group.infotech.android.network.SimpleNetworkMonitor_Factory;
import group.infotech.android.night.DesignDarkModeManagerImpl_Factory;
import group.infotech.android.permission.PermissionServiceImpl_Factory;
import group.infotech.android.pushservice.PushServiceConfigurationFactory_Factory;
import group.infotech.android.pushservice.PushServiceMessageProcessor_Factory;
import group.infotech.android.pushservice.PushServiceRegistrationImpl_Factory;
import group.infotech.android.pushservice.api.PushServiceApiFactory_Factory;
import group.infotech.android.pushservice.fcm.FcmMessageProcessor;
import group.infotech.android.pushservice.fcm.FcmMessageProcessor_Factory;
import group.infotech.android.result.ActivityResultManager;
import group.infotech.android.result.ActivityResultManagerImpl_Background_Factory;
import group.infotech.android.result.ActivityResultManagerImpl_ExceptionTextResolver_Factory;
import group.infotech.android.result.ActivityResultManagerImpl_Factory;
import group.infotech.android.slf4j.Slf4jConfig_Factory;
import group.infotech.android.slf4j.Slf4jManager_Factory;
import group.infotech.android.sqldelight.SqlDelightSchemaMigrationManager_Factory;
import group.infotech.android.sqlite.SQLiteSimpleConfiguration;
import group.infotech.android.sqlite.SQLiteSimpleDatabase;
import group.infotech.android.sqlite.SQLiteSimpleDatabaseFactoryImpl_Factory;
import group.infotech.android.sqlite.SQLiteSimpleDatabaseFinalizer_Factory;
import group.infotech.android.sqlite.SQLiteSimpleDatabaseImpl_Factory;
import group.infotech.android.sqlite.SQLiteSimpleDatabaseState_Factory;
import group.infotech.android.sqlite.SQLiteSimplePreparedStatementFactory_Factory;
import group.infotech.android.sqlite.SQLiteSimplePreparedStatementLruCache_Factory;
import group.infotech.android.sqlite.SQLiteSimplePreparedStatementManagerImplSynchronized_Factory;
import group.infotech.android.sqlite.di.SQLiteSimpleDatabaseFactoryComponent;
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransactionImpl_Factory;
import group.infotech.android.work.WorkInputManagerImpl_Factory;
import group.infotech.android.work.WorkManagerManager_Factory;
import group.infotech.android.work.factory.DaggerWorkerFactory_Factory;
import group.infotech.android.work.factory.WorkerFactoryComponent;
import group.infotech.mp.accounts.AccountsAuthenticator_Factory;
import group.infotech.mp.accounts.AccountsConfiguration_Factory;
import group.infotech.mp.accounts.AccountsUserProvider_Factory;
import group.infotech.mp.accounts.CodeFlowApiProvider_Factory;
import group.infotech.mp.accounts.CodeFlowBuilder_Factory;
import group.infotech.mp.app.runtime.ConfigProvider_Factory;
import group.infotech.mp.app.runtime.MARRCPSingleton_ProvideConfigFactory;
import group.infotech.mp.appupdater.AppUpdaterClientProvider_Factory;
import group.infotech.mp.appupdater.AppUpdaterManager_Factory;
import group.infotech.mp.appupdater.MAUIRCPSingleton_ProvideClientFactory;
import group.infotech.mp.auth.Oauth2Feature_Factory;
import group.infotech.mp.auth.oauth2.Oauth2Interceptor_Factory;
import group.infotech.mp.auth.oauth2.Oauth2TokenManager_Factory;
import group.infotech.mp.auth.oauth2.Oauth2TokenRepository_Factory;
import group.infotech.mp.auth.oauth2.refresh.Oauth2TokenRefreshManager_Factory;
import group.infotech.mp.auth.oauth2.refresh.Oauth2TokenRefreshWorker;
import group.infotech.mp.auth.oauth2.refresh.Oauth2TokenRefreshWorker_Factory;
import group.infotech.mp.backend.MBICPSingleton_A0Factory;
import group.infotech.mp.backend.MBICPSingleton_A1Factory;
import group.infotech.mp.backend.MpBackendDeviceApiProvider_Factory;
import group.infotech.mp.backend.MpBackendRequestaggregateExecutor_Factory;
import group.infotech.mp.coil.CoilProvider_Factory;
import group.infotech.mp.config.data.DataConfigManager_Factory;
import group.infotech.mp.config.dictionary.DictionaryImpl_Factory;
import group.infotech.mp.config.drawer.DrawerConfigItem_Screen_Factory_Factory;
import group.infotech.mp.config.drawer.DrawerConfigManager_Factory;
import group.infotech.mp.config.element.ElementsElement_Factory_Factory;
import group.infotech.mp.config.function.FunctionAdapter_Factory_Factory;
import group.infotech.mp.config.function.FunctionImplContext;
import group.infotech.mp.config.function.FunctionManagerImpl_Factory;
import group.infotech.mp.config.function.MultipleFunctionsFunction;
import group.infotech.mp.config.function.MultipleFunctionsFunction_Factory_Factory;
import group.infotech.mp.config.function.UndefinedFunction;
import group.infotech.mp.config.function.UndefinedFunctionImpl_Factory;
import group.infotech.mp.config.function.creation.FunctionCreator_Factory;
import group.infotech.mp.config.function.creation.ScreenFunctionCreationComponent;
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent;
import group.infotech.mp.config.function.execution.ExceptionsHandler_Factory;
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger;
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor;
import group.infotech.mp.config.function.execution.FunctionImplExecutor_Factory;
import group.infotech.mp.config.function.execution.MultipleFunctionsFunctionImpl_Factory;
import group.infotech.mp.config.function.execution.ScreenExceptionsHandler_Factory;
import group.infotech.mp.config.function.execution.ScreenFunctionImplExecutor_Factory;
import group.infotech.mp.config.globalcontext.GlobalContextConfigManager_Factory;
import group.infotech.mp.config.globalcontext.GlobalContextConfigManager_InitConstants_Factory;
import group.infotech.mp.config.globalcontext.GlobalContextConfigManager_InitExpressions_Factory;
import group.infotech.mp.config.icon.AttrCache_Factory;
import group.infotech.mp.config.icon.IconManager;
import group.infotech.mp.config.icon.IconManagerImpl_Factory;
import group.infotech.mp.config.icon.IconManagerImpl_Impl_Factory;
import group.infotech.mp.config.loginload.LoginLoadConfigManager_Factory;
import group.infotech.mp.config.loginload.resourcesservice.ResourcesServiceApiFactory_Factory;
import group.infotech.mp.config.notificationpush.NotificationArchiveUnreadCount_Factory;
import group.infotech.mp.config.notificationpush.NotificationPushIntentManager_Factory;
import group.infotech.mp.config.notificationpush.NotificationPushManager_Factory;
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager;
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager_Factory;
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadWorker;
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadWorker_Factory;
import group.infotech.mp.config.notificationpush.ui.NotificationPushUiIntentManager_Factory;
import group.infotech.mp.config.notificationpush.ui.NotificationPushUiManager_Factory;
import group.infotech.mp.config.query.QueryManager;
import group.infotech.mp.config.query.QueryManagerImpl_Factory;
import group.infotech.mp.config.query.QueryResultCache_Factory;
import group.infotech.mp.config.query.QuerySystemServiceWrapper_Factory;
import group.infotech.mp.config.query.QueryUpdatesFactoryImpl_Factory;
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor_Factory;
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor_QueryContextProvider_Factory;
import group.infotech.mp.config.reference.ReferenceApiFactory_Factory;
import group.infotech.mp.config.reference.tracked.JobLoadTrackedObjectDiff;
import group.infotech.mp.config.reference.tracked.JobLoadTrackedObjectDiff_Factory;
import group.infotech.mp.config.reference.tracked.JobReloadTrackedObject;
import group.infotech.mp.config.reference.tracked.JobReloadTrackedObject_Factory;
import group.infotech.mp.config.reference.tracked.ReferenceTrackedObjectManager_Factory;
import group.infotech.mp.config.reference.tracked.TrackedObjectManager_Factory;
import group.infotech.mp.config.request.HttpRequestClientProvider_Factory;
import group.infotech.mp.config.request.RequestManagerImpl_Factory;
import group.infotech.mp.config.requestaggregate.RequestaggregateConfigManager_Factory;
import group.infotech.mp.config.requestchain.RequestChainConfigAdapter_Factory_Factory;
import group.infotech.mp.config.requestchain.RequestChainConfigManager_Factory;
import group.infotech.mp.config.screen.ConfigScreenContainer_Dependencies_Factory;
import group.infotech.mp.config.screen.ElementsImpl_Factory;
import group.infotech.mp.config.screen.FunctionsImpl_Factory;
import group.infotech.mp.config.screen.GraphicsImpl;
import group.infotech.mp.config.screen.GraphicsImpl_Factory;
import group.infotech.mp.config.screen.Queries;
import group.infotech.mp.config.screen.QueriesImpl_Factory;
import group.infotech.mp.config.screen.ScreenCalculationsManager_Factory;
import group.infotech.mp.config.screen.Screens;
import group.infotech.mp.config.screen.ScreensImpl_Factory;
import group.infotech.mp.config.screen.StatesImpl_Factory;
import group.infotech.mp.config.screen.creation.ScreenCreator_Factory;
import group.infotech.mp.config.screen.element.ElementCreator_Factory;
import group.infotech.mp.config.screen.elements.attribute.AttributeElement_Factory_Factory;
import group.infotech.mp.config.screen.filestorage.FilestorageFileViewer;
import group.infotech.mp.config.screen.filestorage.FilestorageFileViewer_Factory;
import group.infotech.mp.config.screen.function.FunctionExecutorImpl_Factory;
import group.infotech.mp.config.screen.list.ListElement_Factory_Factory;
import group.infotech.mp.config.screen.list.ListsImpl_Factory;
import group.infotech.mp.config.screen.list.paging.PagingManagerImpl_Factory;
import group.infotech.mp.config.screenload.ScreenLoadConfig_Factory_Factory;
import group.infotech.mp.config.screenload.ScreenLoadConfig_StackScreen_Factory_Factory;
import group.infotech.mp.config.screenload.ScreenLoadLoadScreen;
import group.infotech.mp.config.screenload.ScreenLoadLoadScreen_Factory;
import group.infotech.mp.config.screenload.ScreenLoadManagerImpl_Factory;
import group.infotech.mp.config.service.ServiceConfigManager_Factory;
import group.infotech.mp.config.sync.SyncConfigManager_Factory;
import group.infotech.mp.config.sync.SyncConfigRecalculateManager_Factory;
import group.infotech.mp.config.sync.SyncConfig_Factory_Factory;
import group.infotech.mp.config.sync.SyncWorker;
import group.infotech.mp.config.sync.SyncWorker_Factory;
import group.infotech.mp.config.table.SqlBuilder_Factory;
import group.infotech.mp.config.table.TableConfigManagerImpl_Factory;
import group.infotech.mp.config.table.TableRowRepositoryImpl_Factory;
import group.infotech.mp.configs.ConfigStorage_Factory;
import group.infotech.mp.configs.ConfigsDatabase_Factory;
import group.infotech.mp.configs.ConfigsDatabase_Schema_Factory;
import group.infotech.mp.configs.ConfigsRemoteManager_Factory;
import group.infotech.mp.configs.MCCPSingleton_A0Factory;
import group.infotech.mp.configs.MCCPSingleton_A1Factory;
import group.infotech.mp.db.DataRowAdapter_Factory_Factory;
import group.infotech.mp.db.MCICPSingleton_A3Factory;
import group.infotech.mp.db.MCICPSingleton_A5Factory;
import group.infotech.mp.db.MCICPSingleton_A6Factory;
import group.infotech.mp.db.MCICPSingleton_A7Factory;
import group.infotech.mp.db.MCICPSingleton_A8Factory;
import group.infotech.mp.db.MCICPSingleton_A9Factory;
import group.infotech.mp.db.MpDatabaseProvider_Factory;
import group.infotech.mp.debug.DbStateChangeDebugger_Factory;
import group.infotech.mp.debug.DebugHttpLogClientBaseContributor_Factory;
import group.infotech.mp.debug.FeaturesScreen;
import group.infotech.mp.debug.FeaturesScreen_Factory;
import group.infotech.mp.debug.FeaturesSetting_Factory;
import group.infotech.mp.debug.LogstashClientProvider_Factory;
import group.infotech.mp.debug.MDIRCPSingleton_ProvideClientFactory;
import group.infotech.mp.debug.TestFeature1_Factory;
import group.infotech.mp.dialog.DialogManagerImpl;
import group.infotech.mp.dialog.DialogManagerImpl_Factory;
import group.infotech.mp.entitysyncstatus.EntitySyncDatabase_Factory;
import group.infotech.mp.entitysyncstatus.EntitySyncDatabase_Schema_Factory;
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorageImpl_Factory;
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorageImpl_Logout_Factory;
import group.infotech.mp.expression.ExpressionAdapter_Factory_Factory;
import group.infotech.mp.expression.ExpressionManagerImpl_Factory;
import group.infotech.mp.expressions.ExpressionsProvider_Factory;
import group.infotech.mp.expressions.MEICPSingleton_ProvideExpressionsFactory;
import group.infotech.mp.feature.FeatureManagerImpl_Factory;
import group.infotech.mp.filestorage.FilestorageConfig_Factory;
import group.infotech.mp.filestorage.FilestorageManager;
import group.infotech.mp.functions.FunctionsModule_FactoriesFactory;
import group.infotech.mp.functions.controlflow.AssertFunctionImpl;
import group.infotech.mp.functions.controlflow.AssertFunctionImpl_Factory;
import group.infotech.mp.functions.controlflow.CaseFunctionImpl;
import group.infotech.mp.functions.controlflow.CaseFunctionImpl_Factory;
import group.infotech.mp.functions.controlflow.EachFunctionImpl;
import group.infotech.mp.functions.controlflow.EachFunctionImpl_Factory;
import group.infotech.mp.functions.controlflow.IfFunctionImpl;
import group.infotech.mp.functions.controlflow.IfFunctionImpl_Factory;
import group.infotech.mp.functions.controlflow.TryFunctionImpl;
import group.infotech.mp.functions.controlflow.TryFunctionImpl_Factory;
import group.infotech.mp.functions.data.DeleteRowFunctionImpl;
import group.infotech.mp.functions.data.DeleteRowFunctionImpl_Factory;
import group.infotech.mp.functions.data.DeleteRowsFunctionImpl;
import group.infotech.mp.functions.data.DeleteRowsFunctionImpl_Factory;
import group.infotech.mp.functions.data.InsertRowFunctionImpl;
import group.infotech.mp.functions.data.InsertRowFunctionImpl_Factory;
import group.infotech.mp.functions.data.QueryRowExpression_Factory_Factory;
import group.infotech.mp.functions.data.QueryRowsExpression_Factory_Factory;
import group.infotech.mp.functions.data.QueryScalarExpression_Factory_Factory;
import group.infotech.mp.functions.data.SelectRowExpression_Factory_Factory;
import group.infotech.mp.functions.data.SelectRowsExpression_Factory_Factory;
import group.infotech.mp.functions.data.SelectScalarExpression_Factory_Factory;
import group.infotech.mp.functions.data.UpdateRowFunctionImpl;
import group.infotech.mp.functions.data.UpdateRowFunctionImpl_Factory;
import group.infotech.mp.functions.datetime.DateTimeFunctionsModule_FactoriesFactory;
import group.infotech.mp.functions.datetime.SelectDateFunction;
import group.infotech.mp.functions.datetime.SelectDateFunctionImpl_Factory;
import group.infotech.mp.functions.datetime.SelectDateTimeFunction;
import group.infotech.mp.functions.datetime.SelectDateTimeFunctionImpl_Factory;
import group.infotech.mp.functions.datetime.SelectDurationFunctionImpl;
import group.infotech.mp.functions.datetime.SelectDurationFunctionImpl_Factory;
import group.infotech.mp.functions.entitysyncstatus.SyncStatusReset;
import group.infotech.mp.functions.entitysyncstatus.SyncStatusReset_Factory;
import group.infotech.mp.functions.file.CreateFileFunction;
import group.infotech.mp.functions.file.CreateFileFunctionImpl_Factory;
import group.infotech.mp.functions.file.GetContentsFunctionImpl;
import group.infotech.mp.functions.file.GetContentsFunctionImpl_Factory;
import group.infotech.mp.functions.geo.BboxToGeoIndexesExpression_Factory_Factory;
import group.infotech.mp.functions.geo.BboxToGeorangeExpression_Factory_Factory;
import group.infotech.mp.functions.geo.GeoIndexesToGeorangeExpression_Factory_Factory;
import group.infotech.mp.functions.interaction.AlertDialogFunctionImpl;
import group.infotech.mp.functions.interaction.AlertDialogFunctionImpl_Factory;
import group.infotech.mp.functions.interaction.SnackFunctionImpl;
import group.infotech.mp.functions.interaction.SnackFunctionImpl_Factory;
import group.infotech.mp.functions.navigation.DialogScreenFunctionImpl;
import group.infotech.mp.functions.navigation.DialogScreenFunctionImpl_Factory;
import group.infotech.mp.functions.navigation.GoBackFunctionImpl;
import group.infotech.mp.functions.navigation.GoBackFunctionImpl_Factory;
import group.infotech.mp.functions.navigation.GoToScreenFunctionImpl;
import group.infotech.mp.functions.navigation.GoToScreenFunctionImpl_Factory;
import group.infotech.mp.functions.navigation.ReplaceTopFunctionImpl;
import group.infotech.mp.functions.navigation.ReplaceTopFunctionImpl_Factory;
import group.infotech.mp.functions.other.CallFunctionImpl;
import group.infotech.mp.functions.other.CallFunctionImpl_Factory;
import group.infotech.mp.functions.request.MRFICPSingleton_A0Factory;
import group.infotech.mp.functions.request.MRFICPSingleton_A1Factory;
import group.infotech.mp.functions.request.RequestCancelFunction;
import group.infotech.mp.functions.request.RequestCancelFunctionImpl_Factory;
import group.infotech.mp.functions.request.RequestDatabase_Factory;
import group.infotech.mp.functions.request.RequestDatabase_Schema_Factory;
import group.infotech.mp.functions.request.RequestEntitySyncCancellation_Factory;
import group.infotech.mp.functions.request.RequestEntitySyncManager;
import group.infotech.mp.functions.request.RequestEntitySyncManager_Factory;
import group.infotech.mp.functions.request.RequestEntitySyncManager_RequestWorker_Factory;
import group.infotech.mp.functions.request.RequestEntitySyncMergeBodyStorage_Factory;
import group.infotech.mp.functions.request.RequestEntitySyncPendingStorage_Factory;
import group.infotech.mp.functions.request.RequestForegroundFunction;
import group.infotech.mp.functions.request.RequestForegroundFunctionImpl_Factory;
import group.infotech.mp.functions.request.RequestFunction;
import group.infotech.mp.functions.request.RequestFunctionImpl_Factory;
import group.infotech.mp.functions.request.RequestFunctionsModule_FactoriesFactory;
import group.infotech.mp.functions.screenload.ScreenLoadFunction;
import group.infotech.mp.functions.screenload.ScreenLoadFunctionImpl_Factory;
import group.infotech.mp.functions.search.SearchFunction;
import group.infotech.mp.functions.search.SearchFunctionImpl_Factory;
import group.infotech.mp.functions.search.SearchFunction_Factory_Factory;
import group.infotech.mp.functions.search.SearchScreenManager_Factory;
import group.infotech.mp.functions.search.SearchScreen_Factory;
import group.infotech.mp.functions.state.SetKvFunctionImpl;
import group.infotech.mp.functions.state.SetKvFunctionImpl_Factory;
import group.infotech.mp.functions.state.SetStateFromKvFunctionImpl;
import group.infotech.mp.functions.state.SetStateFromKvFunctionImpl_Factory;
import group.infotech.mp.functions.state.SetStateFunctionImpl;
import group.infotech.mp.functions.state.SetStateFunctionImpl_Factory;
import group.infotech.mp.functions.state.SpreadStateFunctionImpl;
import group.infotech.mp.functions.state.SpreadStateFunctionImpl_Factory;
import group.infotech.mp.functions.state.WithKvFunctionImpl;
import group.infotech.mp.functions.state.WithKvFunctionImpl_Factory;
import group.infotech.mp.functions.state.WithStateFunctionImpl;
import group.infotech.mp.functions.state.WithStateFunctionImpl_Factory;
import group.infotech.mp.functions.text.FormatTextExpression_Factory_Factory;
import group.infotech.mp.functions.text.FormatTimestampTextExpression_Factory_Factory;
import group.infotech.mp.functions.text.SelectTextFunctionImpl;
import group.infotech.mp.functions.text.SelectTextFunctionImpl_Factory;
import group.infotech.mp.functions.user.CurrentUserExpression_Factory_Factory;
import group.infotech.mp.functions.user.CurrentUserHasRoleExpression_Factory_Factory;
import group.infotech.mp.httpvisualizer.HttpVisualizerCurlSharer_Factory;
import group.infotech.mp.httpvisualizer.HttpVisualizerDatabase_Factory;
import group.infotech.mp.httpvisualizer.HttpVisualizerDatabase_Schema_Factory;
import group.infotech.mp.httpvisualizer.HttpVisualizerInterceptor_Factory;
import group.infotech.mp.httpvisualizer.HttpVisualizerManager;
import group.infotech.mp.httpvisualizer.HttpVisualizerManager_Factory;
import group.infotech.mp.httpvisualizer.HttpVisualizerNotificationManager_Factory;
import group.infotech.mp.httpvisualizer.MHVICPSingleton_ProvideDatabaseFactory;
import group.infotech.mp.httpvisualizer.MHVICPSingleton_ProvideSchemaFactory;
import group.infotech.mp.infr.AppCoroutineScope_Factory;
import group.infotech.mp.infr.HttpStatusException_Adapter_Factory_Factory;
import group.infotech.mp.infr.MIICPSingleton_A0Factory;
import group.infotech.mp.infr.MIICPSingleton_A1Factory;
import group.infotech.mp.infr.MIICPSingleton_A2Factory;
import group.infotech.mp.infr.MIICPSingleton_A3Factory;
import group.infotech.mp.infr.MIICPSingleton_A4Factory;
import group.infotech.mp.infr.MIICPSingleton_A5Factory;
import group.infotech.mp.infr.MpInfrHeadersInterceptor_Factory;
import group.infotech.mp.infr.WorkIntegrationManager_Factory;
import group.infotech.mp.infr.exceptiontextresolver.DefaultExceptionTextResovler_Factory;
import group.infotech.mp.infr.exceptiontextresolver.HttpExceptionTextResolver_Factory;
import group.infotech.mp.infr.exceptiontextresolver.HttpStatusExceptionTextResolver_Factory;
import group.infotech.mp.infr.exceptiontextresolver.IoExceptionTextResovler_Factory;
import group.infotech.mp.jsonparser.JsonParserManager_Factory;
import group.infotech.mp.jsonparser.JsonStreamEntityParserMoshi_Factory;
import group.infotech.mp.login.LoginManagerImpl_Factory;
import group.infotech.mp.login.session.LoginSessionManager_Factory;
import group.infotech.mp.login.ui.LoginScreen_Factory;
import group.infotech.mp.login.ui.LoginScreen_LoginExceptionTextResolver_Factory;
import group.infotech.mp.login.ui.LoginUiConfiguration_Factory;
import group.infotech.mp.login.ui.LoginUriLauncher_Factory;
import group.infotech.mp.login.ui.LoginViewModel_Factory;
import group.infotech.mp.login.ui.UiLogoutStep_Factory;
import group.infotech.mp.map.BboxExpression_Factory_Factory;
import group.infotech.mp.map.BboxZoomExpression_Factory_Factory;
import group.infotech.mp.map.CenterMap;
import group.infotech.mp.map.CenterMap_Factory;
import group.infotech.mp.map.CenterMap_Factory_Factory;
import group.infotech.mp.map.GlobalMap;
import group.infotech.mp.map.GlobalMapBinding;
import group.infotech.mp.map.GlobalMapBinding_Factory;
import group.infotech.mp.map.GlobalMapImpl;
import group.infotech.mp.map.GlobalMapImpl_Factory;
import group.infotech.mp.map.LocationProviderImpl_Factory;
import group.infotech.mp.map.MapFactoryImpl_Factory;
import group.infotech.mp.map.MapFactoryImpl_StyleCleaner_Factory;
import group.infotech.mp.map.MapLayerElement_Factory_Factory;
import group.infotech.mp.map.MapLocationControllerImpl_Factory;
import group.infotech.mp.map.MapLoggerImpl_Factory;
import group.infotech.mp.map.MapManagerImpl_Factory;
import group.infotech.mp.map.MapMergingStateChangerImpl_Factory_Factory;
import group.infotech.mp.map.MapboxValueAdapter_Factory_Factory;
import group.infotech.mp.map.Maps;
import group.infotech.mp.map.MapsImpl;
import group.infotech.mp.map.geojson.GeoJSONDatarowParser;
import group.infotech.mp.notificationarchive.NotificationArchive;
import group.infotech.mp.notificationarchive.NotificationArchive_Factory;
import group.infotech.mp.push.logout.PushLogoutManager_Factory;
import group.infotech.mp.push.service.PushManager_Factory;
import group.infotech.mp.requestcontainer.RequestContainerAdapterProvider_Factory;
import group.infotech.mp.requestcontainer.RequestContainerManagerImpl_Factory;
import group.infotech.mp.screen.MUSICPSingleton_A0Factory;
import group.infotech.mp.screen.MUSICPSingleton_A1Factory;
import group.infotech.mp.screen.SaveableStateSerializer_Factory;
import group.infotech.mp.screen.Screen;
import group.infotech.mp.screen.ScreenAdapter_Factory_Factory;
import group.infotech.mp.screen.ScreenDatabase_Factory;
import group.infotech.mp.screen.ScreenDatabase_Schema_Factory;
import group.infotech.mp.screen.ScreenRepositoryImpl_Factory;
import group.infotech.mp.screen.ScreenStateManager;
import group.infotech.mp.screen.ScreenStateManagerImpl_ActivityEventsInterceptor_Factory;
import group.infotech.mp.screen.ScreenStateManagerImpl_Factory;
import group.infotech.mp.screen.ScreenStateRepository;
import group.infotech.mp.screen.ScreenStateRepositoryImpl_FactoryImpl_Factory;
import group.infotech.mp.screen.compose.ComposeScreenExceptionHandler_Factory;
import group.infotech.mp.screen.container.ComposeScreenContainer_Dependencies_Factory;
import group.infotech.mp.screen.container.EmptyScreenContainer;
import group.infotech.mp.screen.container.EmptyScreenContainer_Factory;
import group.infotech.mp.screen.container.ErrorScreenContainer;
import group.infotech.mp.screen.container.ErrorScreenContainer_Factory;
import group.infotech.mp.screen.container.ErrorScreenContainer_Factory_Impl;
import group.infotech.mp.screen.container.ScreenContainerCoroutineScope_Factory;
import group.infotech.mp.screen.container.ScreenContainerCoroutineScope_Factory_Impl;
import group.infotech.mp.screen.container.ScreenContainerManager_Factory;
import group.infotech.mp.screen.container.ScreenContainer_Dependencies_Factory;
import group.infotech.mp.screen.router.RouterNavigationContainerProvider;
import group.infotech.mp.screen.router.ScreenRouter;
import group.infotech.mp.screen.router.ScreenRouterImpl_CurrentScreen_Factory;
import group.infotech.mp.screen.router.ScreenRouterImpl_Factory;
import group.infotech.mp.screen.router.ScreenRouterTransitionAnimator_Factory;
import group.infotech.mp.screen.router.drawer.DrawerController;
import group.infotech.mp.screen.router.drawer.Drawer_Factory;
import group.infotech.mp.screen.router.drawer.Drawer_LogoutSignal_Factory;
import group.infotech.mp.screen.router.tablet.AggregatingTabletNavigation_Factory;
import group.infotech.mp.screen.router.tablet.CoordinatorImpl_Factory;
import group.infotech.mp.settings.DarkModeSetting_Factory;
import group.infotech.mp.settings.SettingFactoryImpl_Factory;
import group.infotech.mp.settings.SettingsScreen;
import group.infotech.mp.settings.SettingsScreen_Factory;
import group.infotech.mp.snack.SnackManager;
import group.infotech.mp.snack.SnackMessage;
import group.infotech.mp.snack.SnackMessage_Factory;
import group.infotech.mp.sqlite.extensions.sqlite_extension_functions_SqliteExtension_Factory;
import group.infotech.mp.stand.StandConfiguration_Factory;
import group.infotech.mp.stand.StandManagerImpl_Factory;
import group.infotech.mp.stand.baseurl.BaseUrlBuilder_Factory;
import group.infotech.mp.stand.baseurl.StandBaseUrlManagerImpl_Factory;
import group.infotech.mp.ui.ActivityCoroutineScope_Factory;
import group.infotech.mp.ui.UiCoroutineScope;
import group.infotech.mp.ui.UiCoroutineScope_Dependencies_Factory;
import group.infotech.mp.ui.UiErrorReporter;
import group.infotech.mp.ui.UiErrorReporterImpl_Factory;
import group.infotech.mp.user.UserManagerImpl_Factory;

import java.util.Map;
import java.util.Optional;

import kotlinx.coroutines.CoroutineScope;

public abstract class DaggerApp_Component {
  /**
   * Static, so every graph built in this process shares this one provider of the same empty
   * Optional. Bindings with no implementation, such as optionalOfExpressionDebuggerProvider in
   * initialize9, point here instead of wrapping anything in PresentJdkOptionalInstanceProvider.
   */
  public static final Provider ABSENT_JDK_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.empty());

  /**
   * Each call returns a new, stateless Factory. All per-graph state lives in the ComponentImpl
   * that create() builds, so holding on to the Factory keeps nothing alive.
   */
  public static App.Component.Factory factory() {
    return new Factory();
  }

  public static Provider absentJdkOptionalProvider() {
    return ABSENT_JDK_OPTIONAL_PROVIDER;
  }

  /**
   * Calling create twice yields two independent graphs: every DoubleCheck-wrapped binding
   * (key-value storage, HTTP client, login manager) exists once per ComponentImpl, not once per
   * process.
   */
  public static final class Factory implements App.Component.Factory {
    @Override
    public App.Component create(Context context) {
      return new ComponentImpl(context);
    }
  }

  /**
   * Application-wide graph. Fields are public and non-final because the initialize steps assign
   * them one after another and the child components (UI, screen, worker, SQLite and function
   * creation) read them directly. A field read before its initialize step has run is still null,
   * and a factory that captured that null keeps it.
   */
  public static final class ComponentImpl implements App.Component {
    /**
     * Built in initialize from ExpressionsProvider_Factory. setOfExpressionFactoryBuilder adds it
     * with addCollectionProvider, so its value is a collection whose elements are merged into the
     * expression-factory set rather than added as one element.
     */
    public Provider a0Provider;

    public Provider a0Provider10;

    public Provider a0Provider11;

    /**
     * DoubleCheck over MARRCPSingleton_ProvideConfigFactory(ConfigProvider_Factory). Slf4j,
     * Logstash, accounts, stand, HTTP client, APK updater, request-aggregate and login-UI
     * configuration all derive from this one memoised value.
     */
    public Provider a0Provider2;

    public Provider a0Provider3;

    public Provider a0Provider4;

    public Provider a0Provider5;

    public Provider a0Provider6;

    public Provider a0Provider7;

    public Provider a0Provider8;

    public Provider a0Provider9;

    /**
     * Placeholder that initialize3 creates and resolves in the same method. WorkIntegrationManager
     * must capture it before workManagerManagerProvider exists; its delegate is then a DoubleCheck
     * over IICPSingleton_A10Factory built from that manager.
     */
    public Provider a10Provider;

    public Provider a1Provider;

    public Provider a1Provider2;

    public Provider a1Provider3;

    public Provider a1Provider4;

    public Provider a1Provider5;

    public Provider a1Provider6;

    public Provider a1Provider7;

    public Provider a2Provider;

    public Provider a2Provider2;

    public Provider a3Provider;

    public Provider a3Provider2;

    public Provider a3Provider3;

    /**
     * DelegateFactory from initialize2 until initialize8, where it becomes a DoubleCheck over
     * IICPSingleton_A4Factory(baseClientProvider). Retrofit, code-flow, backend, push, map,
     * file-storage and updater bindings capture it in between. That works only because nothing in
     * the initialize steps calls get().
     */
    public Provider a4Provider;

    public Provider a4Provider2;

    public Provider a5Provider;

    public Provider a5Provider2;

    public Provider a5Provider3;

    /**
     * Placeholder from the first initialize step until initialize10, where it becomes a
     * DoubleCheck over IICPSingleton_A6Factory(moshiProvider). Key-value storage, JSON exception
     * mapping, config storage and many other bindings capture it earlier. The field must only
     * receive its delegate and must never be reassigned to a new object.
     */
    public Provider a6Provider;

    /**
     * Memoised over MCICPSingleton_A6Factory(mpDatabaseProvider) and distinct from a6Provider. The
     * table, query, sync, request and function-executor bindings take this one.
     */
    public Provider a6Provider2;

    public Provider a7Provider;

    public Provider a7Provider2;

    public Provider a8Provider;

    public Provider a8Provider2;

    public Provider a9Provider;

    public Provider a9Provider2;

    public Provider accountsAuthenticatorProvider;

    public Provider accountsConfigurationProvider;

    public Provider accountsUserProvider;

    public Provider activityBackgroundManagerImplProvider;

    public Provider androidApplicationManagerProvider;

    public Provider apkUpdaterClientInterceptorProvider;

    public Provider apkUpdaterConfigProvider;

    public Provider apkUpdaterIntentManagerProvider;

    public Provider apkUpdaterProvider;

    public Provider appCoroutineScopeProvider;

    public Provider appUpdaterClientProvider;

    public Provider backgroundProvider;

    public Provider baseClientProvider;

    public Provider baseRetrofitProvider;

    public Provider baseUrlBuilderProvider;

    public Provider codeFlowApiProvider;

    public Provider codeFlowBuilderProvider;

    public Provider coilProvider;

    public Provider configStorageProvider;

    public Provider configsDatabaseProvider;

    public Provider configsRemoteManagerProvider;

    /**
     * Wraps the constructor's Context. InstanceFactory.create rejects null, so building
     * ComponentImpl with a null Context fails in the first initialize step before any other
     * binding is wired.
     */
    public Provider ctxProvider;

    public Provider currentScreenProvider;

    public Provider daggerWorkerFactoryProvider;

    public Provider dataConfigManagerProvider;

    public Provider dataSyncManagerProvider;

    public Provider dataSyncProcessorProvider;

    public Provider dayShiftEndIdleResetProvider;

    public Provider dbStateChangeDebuggerProvider;

    public Provider defaultExceptionTextResovlerProvider;

    public Provider defectManagerProvider;

    public Provider designDarkModeManagerImplProvider;

    public Provider deviceEventManagerProvider;

    public Provider dictionaryImplProvider;

    public Provider elementCreatorProvider;

    public Provider entitySyncDatabaseProvider;

    public Provider entitySyncStatusStorageImplProvider;

    public Provider exceptionTextResolverImplProvider;

    public Provider exceptionTextResolverProvider;

    public Provider expressionManagerImplProvider;

    /**
     * ScreenStateRepositoryImpl factory, created unscoped in initialize10. ScreenRepositoryImpl,
     * ScreenContainerManager, ScreenRouterImpl and GoBackFunctionImpl all reach it through this
     * field.
     */
    public Provider factoryImplProvider;

    public Provider factoryProvider;

    public Provider factoryProvider10;

    public Provider factoryProvider11;

    public Provider factoryProvider12;

    public Provider factoryProvider13;

    public Provider factoryProvider14;

    public Provider factoryProvider15;

    public Provider factoryProvider16;

    public Provider factoryProvider17;

    public Provider factoryProvider18;

    public Provider factoryProvider19;

    public Provider factoryProvider2;

    public Provider factoryProvider20;

    public Provider factoryProvider3;

    public Provider factoryProvider4;

    public Provider factoryProvider5;

    public Provider factoryProvider6;

    public Provider factoryProvider7;

    public Provider factoryProvider8;

    public Provider factoryProvider9;

    public Provider fcmMessageProcessorProvider;

    public Provider featureManagerImplProvider;

    public Provider fileCacheProvider;

    public Provider fileStateManagerProvider;

    public Provider filestorageApiClientProvider;

    public Provider filestorageConfigProvider;

    public Provider filestorageDatabaseProvider;

    public Provider filestorageServiceImplProvider;

    public Provider filestorageWorkerManagerProvider;

    public Provider foregroundServiceManagerImplProvider;

    public Provider functionCreatorProvider;

    public Provider functionImplExecutorProvider;

    public Provider functionManagerImplProvider;

    public Provider globalContextConfigManagerProvider;

    public Provider httpClientConfigProvider;

    public Provider httpExceptionMapperCallAdapterProvider;

    public Provider httpExceptionTextResolverProvider;

    public Provider httpRequestClientProvider;

    public Provider httpVisualizerCurlSharerProvider;

    public Provider httpVisualizerDatabaseProvider;

    public Provider httpVisualizerInterceptorProvider;

    public Provider httpVisualizerManagerProvider;

    public Provider httpVisualizerNotificationManagerProvider;

    public Provider implProvider;

    public Provider initConstantsProvider;

    public Provider initExpressionsProvider;

    public Provider ioExceptionTextResovlerProvider;

    public Provider jsonExceptionMapperProvider;

    public Provider jsonParserManagerProvider;

    public Provider keyValueStorageImplProvider;

    public Provider lastLocationExpressionProvider;

    public Provider loClassIconLoaderProvider;

    public Provider localTimeManagerProvider;

    public Provider locationServiceImplProvider;

    public Provider loginLoadConfigManagerProvider;

    /**
     * Every binding wired between initialize6 and the end of initialize7 (login session, map
     * manager, notification intents, UI logout step) captures the DelegateFactory object itself,
     * not the DoubleCheck later installed as its delegate. The field must therefore keep that same
     * object.
     */
    public Provider loginManagerImplProvider;

    public Provider loginSessionManagerProvider;

    public Provider loginUiConfigurationProvider;

    public Provider loginViewModelProvider;

    public Provider logoutProvider;

    public Provider logoutSignalProvider;

    public Provider logstashClientProvider;

    /**
     * Typed as LogstashClient_Factory rather than Provider. initialize8 passes it to
     * LogstashClient_Factory_Impl.createFactoryProvider, and the result becomes factoryProvider
     * for LogstashManagerImpl.
     */
    public LogstashClient_Factory logstashClientProvider2;

    public Provider logstashConfigProvider;

    public Provider logstashLogCollectorProvider;

    /**
     * Concrete LogstashLogRepository_Factory, turned into factoryProvider2 by
     * LogstashLogRepository_Factory_Impl.createFactoryProvider in initialize8.
     */
    public LogstashLogRepository_Factory logstashLogRepositoryProvider;

    public Provider logstashManagerImplProvider;

    public Provider mapManagerImplProvider;

    /**
     * One entry, keyed Integer.MAX_VALUE, holding the default exception-text resolver.
     * ExceptionTextResolverImpl receives it beside the unkeyed six-entry resolver set.
     */
    public Provider mapOfIntegerAndFunction1OfThrowableAndStringProvider;

    /**
     * Integer-keyed map of login-step providers built in initialize7. Its values stay Providers,
     * so building or passing the map creates no step.
     */
    public Provider mapOfIntegerAndProviderOfLoginStepProvider;

    public Provider mapOfIntegerAndProviderOfLogoutStepProvider;

    public Provider mapOfStringAndOauth2AuthenticatorProvider;

    public Provider mapOfStringAndProviderOfPushMessageProcessorOfProvider;

    public Provider moshiInitializerProvider;

    public Provider moshiProvider;

    public Provider mpBackendDeviceApiProvider;

    public Provider mpBackendRequestaggregateExecutorProvider;

    public Provider mpDatabaseProvider;

    public Provider namedMapOfIntegerAndProviderOfLifecycleObserverProvider;

    public Provider namedSetOfLifecycleObserverProvider;

    public Provider nightShiftEndIdleResetProvider;

    public Provider notificationArchiveUnreadCountProvider;

    public Provider notificationMarkReadManagerProvider;

    public Provider notificationPushIntentManagerProvider;

    public Provider notificationPushManagerProvider;

    public Provider notificationPushUiIntentManagerProvider;

    public Provider oauth2FeatureProvider;

    public Provider oauth2InterceptorProvider;

    public Provider oauth2TokenManagerProvider;

    public Provider oauth2TokenRefreshManagerProvider;

    public Provider oauth2TokenRepositoryProvider;

    /**
     * Present optionals wrap a live provider in PresentJdkOptionalInstanceProvider, and each get()
     * produces Optional.of of a fresh delegate result. Absent ones reuse
     * ABSENT_JDK_OPTIONAL_PROVIDER.
     */
    public Provider optionalOfConfigurationBuilderProvider;

    public Provider optionalOfConfigurationProvider;

    public Provider optionalOfExpressionDebuggerProvider;

    public Provider optionalOfRequestaggregateExecutorProvider;

    public Provider pagingManagerImplProvider;

    public Provider periodicityDictionaryManagerProvider;

    public Provider permissionServiceImplProvider;

    public Provider profileinstallerManagerProvider;

    public Provider pushLogoutManagerProvider;

    public Provider pushManagerProvider;

    public Provider pushServiceApiFactoryProvider;

    public Provider pushServiceMessageProcessorProvider;

    public Provider pushServiceRegistrationImplProvider;

    public Provider quadKeyServiceImplProvider;

    public Provider queryManagerImplProvider;

    public Provider queryResultCacheProvider;

    public Provider querySystemServiceWrapperProvider;

    public Provider queryUpdatesFactoryImplProvider;

    public Provider referenceApiFactoryProvider;

    public Provider referenceTrackedObjectManagerProvider;

    public Provider requestChainConfigManagerProvider;

    public Provider requestContainerManagerImplProvider;

    public Provider requestDatabaseProvider;

    public Provider requestEntitySyncCancellationProvider;

    public Provider requestEntitySyncManagerProvider;

    public Provider requestEntitySyncMergeBodyStorageProvider;

    public Provider requestEntitySyncPendingStorageProvider;

    public Provider requestManagerImplProvider;

    public Provider requestaggregateConfigManagerProvider;

    public Provider resourcesServiceApiFactoryProvider;

    public Provider sQLiteSimpleDatabaseFactoryComponentFactoryProvider;

    public Provider sQLiteSimpleDatabaseFactoryImplProvider;

    public Provider screenCreatorProvider;

    public Provider screenDatabaseProvider;

    public Provider screenRepositoryImplProvider;

    public Provider serviceConfigManagerProvider;

    public Provider setOfClassOfProvider;

    public Provider setOfElementConfigFactoryProvider;

    public Provider setOfElementConfigFactorySimpleProvider;

    public Provider setOfExpressionFactoryProvider;

    public Provider setOfExternallyManagedTablesProvider;

    public Provider setOfFunction1OfLoggingEventAndUnitProvider;

    public Provider setOfFunction1OfThrowableAndStringProvider;

    public Provider setOfFunctionFactoryProvider;

    public Provider setOfHttpClientConfiguratorProvider;

    public Provider setOfHttpExceptionMapperProvider;

    public Provider setOfInterceptorProvider;

    public Provider setOfJsonAdapterFactoryProvider;

    public Provider setOfLoginSessionProvider;

    public Provider setOfLoginStepProvider;

    public Provider setOfLogoutStepProvider;

    public Provider setOfQueryComponentFactoryProvider;

    public Provider setOfSQLiteSimpleExtensionProvider;

    public Provider setOfUserProvider;

    public Provider simpleNetworkMonitorProvider;

    public Provider singletonFunctionCreationComponentFactoryProvider;

    public Provider slf4jConfigProvider;

    public Provider slf4jManagerProvider;

    public Provider sqlBuilderProvider;

    public Provider sqlDelightSchemaMigrationManagerProvider;

    public Provider standBaseUrlManagerImplProvider;

    public Provider standConfigurationProvider;

    public Provider standManagerImplProvider;

    public Provider stateStorageProvider;

    public Provider styleCleanerProvider;

    public Provider syncConfigManagerProvider;

    public Provider syncConfigRecalculateManagerProvider;

    public Provider tableConfigManagerImplProvider;

    public Provider tableRowRepositoryImplProvider;

    public Provider testFeature1Provider;

    public Provider trackedObjectManagerProvider;

    /**
     * String-keyed map of schema providers, one per store name, built in initialize2 and handed to
     * SqlDelightSchemaMigrationManager. MapFactory calls get on every value when the map itself is
     * requested.
     */
    public Provider typedMapOfStringAndObjectProvider;

    public Provider uiLogoutStepProvider;

    public Provider urlProvider;

    public Provider userManagerImplProvider;

    public Provider workConfigurationHolderProvider;

    public Provider workInputManagerImplProvider;

    public Provider workIntegrationManagerProvider;

    public Provider workManagerManagerProvider;

    public Provider workerFactoryComponentBuilderProvider;

    /**
     * Self reference handed to the anonymous providers and nested factories (SQLite, worker,
     * singleton function creation), so they hold the graph itself rather than the enclosing
     * anonymous Provider.
     */
    public final ComponentImpl componentImpl = this;

    /**
     * The eleven steps run in a fixed order, and each reads fields assigned by earlier ones.
     * Moving a binding to an earlier step would hand its factory a null field. Every
     * DelegateFactory created here has its delegate set by the end of initialize11, and no get()
     * runs before then.
     */
    public ComponentImpl(Context ctx) {
      initialize(ctx);
      initialize2(ctx);
      initialize3(ctx);
      initialize4(ctx);
      initialize5(ctx);
      initialize6(ctx);
      initialize7(ctx);
      initialize8(ctx);
      initialize9(ctx);
      initialize10(ctx);
      initialize11(ctx);
    }

    /**
     * Builds a fresh map on each call, with the same two entries as
     * namedMapOfIntegerAndProviderOfLifecycleObserverBuilder. -2147483648 equals Integer.MIN_VALUE
     * and -2147483647 is one above it, so these observers take the two smallest int keys. The
     * values are the Provider objects, not observer instances.
     */
    public Map namedMapOfIntegerAndProviderOfLifecycleObserver() {
      return MapBuilder.newMapBuilder(2).put(-2147483647, moshiInitializerProvider).put(-2147483648, slf4jManagerProvider).build();
    }

    public final void initialize(final Context ctx) {
      // The placeholder must exist before keyValueStorageImplProvider, moshiInitializerProvider
      // and JsonExceptionMapper capture it below; a null here would stay in those factories for
      // good.
      this.a6Provider = new DelegateFactory();
      // Unscoped: each get() runs the factory again. setOfJsonAdapterFactoryBuilder adds it first,
      // so it must exist before initialize10.
      this.a9Provider = MCICPSingleton_A9Factory.create(RequestContainerAdapterProvider_Factory.create());
      this.a0Provider = MEICPSingleton_ProvideExpressionsFactory.create(ExpressionsProvider_Factory.create());
      // Memoised, so every binding that takes the application scope shares one CoroutineScope
      // within this graph, including the parent scope that ActivityCoroutineScope receives in each
      // UiComponentImpl.
      this.appCoroutineScopeProvider = DoubleCheck.provider(AppCoroutineScope_Factory.create());
      // Resolved in initialize10. a7Provider captures the placeholder on the next line, which lets
      // the database chain be wired before the JSON adapter set exists.
      this.moshiProvider = new DelegateFactory();
      this.a7Provider = IICPSingleton_A7Factory.create(moshiProvider);
      this.ctxProvider = InstanceFactory.create(ctx);
      // Not memoised: each get() returns a new SQLiteSimpleDatabaseFactoryComponentFactory bound
      // to this graph. Each create() on it builds a separate
      // SQLiteSimpleDatabaseFactoryComponentImpl with its own transaction, statement and finalizer
      // singletons.
      this.sQLiteSimpleDatabaseFactoryComponentFactoryProvider = new Provider<SQLiteSimpleDatabaseFactoryComponent.Factory>() {
        @Override
        public SQLiteSimpleDatabaseFactoryComponent.Factory get() {
          return new SQLiteSimpleDatabaseFactoryComponentFactory(componentImpl);
        }
      };
      // The SQLite extension set must be built before the database factory below captures it.
      this.setOfSQLiteSimpleExtensionProvider = setOfSQLiteSimpleExtensionBuilder(ctx);
      // SetFactory.empty() fills the third argument and the extension set the fourth. DoubleCheck
      // makes the database factory, and so mpDatabaseProvider built on it, one instance per graph.
      this.sQLiteSimpleDatabaseFactoryImplProvider = DoubleCheck.provider(SQLiteSimpleDatabaseFactoryImpl_Factory.create(ctxProvider, sQLiteSimpleDatabaseFactoryComponentFactoryProvider, SetFactory.empty(), setOfSQLiteSimpleExtensionProvider));
      this.mpDatabaseProvider = DoubleCheck.provider(MpDatabaseProvider_Factory.create(a7Provider, sQLiteSimpleDatabaseFactoryImplProvider));
      this.a5Provider = DoubleCheck.provider(MCICPSingleton_A5Factory.create(mpDatabaseProvider));
      // Takes a5Provider (memoised from the main database) and the a6Provider placeholder. This
      // one memoised instance backs feature flags, tokens, stand selection, schema migrations, the
      // current screen and many settings across all scopes.
      this.keyValueStorageImplProvider = DoubleCheck.provider(KeyValueStorageImpl_Factory.create(a5Provider, a6Provider));
      this.globalContextConfigManagerProvider = DoubleCheck.provider(GlobalContextConfigManager_Factory.create(keyValueStorageImplProvider));
      // Unscoped. It sits at key Integer.MIN_VALUE + 1 in both lifecycle-observer maps, so a new
      // MoshiInitializer is made wherever one of those entries is got.
      this.moshiInitializerProvider = MoshiInitializer_Factory.create(a6Provider);
      this.a0Provider2 = DoubleCheck.provider(MARRCPSingleton_ProvideConfigFactory.create(ConfigProvider_Factory.create()));
      this.slf4jConfigProvider = Slf4jConfig_Factory.create(a0Provider2);
      // Memoised network monitor; Logstash collection, list paging and foreground requests all
      // share it.
      this.simpleNetworkMonitorProvider = DoubleCheck.provider(SimpleNetworkMonitor_Factory.create(ctxProvider));
      this.logstashLogCollectorProvider = LogstashLogCollector_Factory.create(simpleNetworkMonitorProvider);
      this.logstashConfigProvider = LogstashConfig_Factory.create(a0Provider2);
      this.urlProvider = LogstashConfig_Url_Factory.create(a0Provider2);
      // Memoised and shared widely: it is an application lifecycle observer, is injected into each
      // AndroidActivity, and feeds permissions, location, time, updater, dark mode and map
      // bounding boxes.
      this.activityBackgroundManagerImplProvider = DoubleCheck.provider(ActivityBackgroundManagerImpl_Factory.create(ctxProvider));
      this.permissionServiceImplProvider = DoubleCheck.provider(PermissionServiceImpl_Factory.create(ctxProvider, activityBackgroundManagerImplProvider));
      // Unscoped; HttpVisualizerManager below is memoised, so in practice one notification manager
      // is made, on the manager's first get().
      this.httpVisualizerNotificationManagerProvider = HttpVisualizerNotificationManager_Factory.create(appCoroutineScopeProvider, permissionServiceImplProvider, ctxProvider);
      this.httpVisualizerCurlSharerProvider = HttpVisualizerCurlSharer_Factory.create(ctxProvider);
    }

    public final void initialize2(final Context ctx) {
      // The six schema providers built here are the values of typedMapOfStringAndObjectBuilder,
      // which runs right after them. Calling that builder any earlier would capture null values.
      this.a1Provider = MRFICPSingleton_A1Factory.create(RequestDatabase_Schema_Factory.create());
      this.a1Provider2 = MUSICPSingleton_A1Factory.create(ScreenDatabase_Schema_Factory.create());
      this.a1Provider3 = MHVICPSingleton_ProvideSchemaFactory.create(HttpVisualizerDatabase_Schema_Factory.create());
      this.a8Provider = MCICPSingleton_A8Factory.create(EntitySyncDatabase_Schema_Factory.create());
      this.a1Provider4 = MCCPSingleton_A1Factory.create(ConfigsDatabase_Schema_Factory.create());
      this.a3Provider = IICPSingleton_A3Factory.create(FilestorageDatabase_Schema_Factory.create());
      this.typedMapOfStringAndObjectProvider = typedMapOfStringAndObjectBuilder(ctx);
      // Needs a5Provider, the schema map and key-value storage, all assigned above. It is
      // unscoped, but the DoubleCheck on the next line memoises what is built from it.
      this.sqlDelightSchemaMigrationManagerProvider = SqlDelightSchemaMigrationManager_Factory.create((Provider) a5Provider, (Provider) typedMapOfStringAndObjectProvider, (Provider) keyValueStorageImplProvider);
      // The HTTP-visualizer, file-storage, configs, entity-sync, request and screen databases all
      // take this one memoised provider, so all six share a single instance of it.
      this.a8Provider2 = DoubleCheck.provider(IICPSingleton_A8Factory.create(sqlDelightSchemaMigrationManagerProvider));
      this.httpVisualizerDatabaseProvider = 
          HttpVisualizerDatabase_Factory.create((Provider) a8Provider2);
      this.a0Provider3 = 
          MHVICPSingleton_ProvideDatabaseFactory.create((Provider) httpVisualizerDatabaseProvider);
      // Memoised. It is exposed through getHttpVisualizerManager and feeds the interceptor below,
      // so both see the same manager.
      this.httpVisualizerManagerProvider = DoubleCheck.provider(HttpVisualizerManager_Factory.create(httpVisualizerNotificationManagerProvider, httpVisualizerCurlSharerProvider, appCoroutineScopeProvider, a0Provider3));
      this.httpVisualizerInterceptorProvider = HttpVisualizerInterceptor_Factory.create(httpVisualizerManagerProvider);
      // Must follow httpVisualizerInterceptorProvider, which the configurator set captures as one
      // of its three entries.
      this.setOfHttpClientConfiguratorProvider = setOfHttpClientConfiguratorBuilder(ctx);
      // Resolved at the end of initialize7. LocalTimeManager needs loginManagerImplProvider, yet
      // it is also a login step, a logout step and an HTTP interceptor, so those collections must
      // capture a placeholder before the manager can be built.
      this.localTimeManagerProvider = new DelegateFactory<>();
      this.featureManagerImplProvider = FeatureManagerImpl_Factory.create(keyValueStorageImplProvider);
      this.oauth2FeatureProvider = Oauth2Feature_Factory.create(featureManagerImplProvider);
      this.accountsConfigurationProvider = AccountsConfiguration_Factory.create(a0Provider2);
      // The URL builder and the stand manager combine into standBaseUrlManagerImplProvider below.
      // Code flow, backend APIs, file storage, push, maps, drawer, settings and login all take
      // that single memoised instance.
      this.baseUrlBuilderProvider = DoubleCheck.provider(BaseUrlBuilder_Factory.create());
      this.standConfigurationProvider = DoubleCheck.provider(StandConfiguration_Factory.create(a0Provider2));
      this.standManagerImplProvider = DoubleCheck.provider(StandManagerImpl_Factory.create(a0Provider2, standConfigurationProvider, keyValueStorageImplProvider));
      this.standBaseUrlManagerImplProvider = DoubleCheck.provider(StandBaseUrlManagerImpl_Factory.create(baseUrlBuilderProvider, standManagerImplProvider));
      this.codeFlowBuilderProvider = DoubleCheck.provider(CodeFlowBuilder_Factory.create(ctxProvider, accountsConfigurationProvider, standBaseUrlManagerImplProvider));
      // Placeholder for a4Provider; see its field note for where it is resolved.
      this.a4Provider = new DelegateFactory<>();
      this.jsonExceptionMapperProvider = JsonExceptionMapper_Factory.create((Provider) a6Provider);
    }

    @SuppressWarnings("unchecked")
    public final void initialize3(Context context) {
      // Must follow jsonExceptionMapperProvider from initialize2, its only entry.
      this.setOfHttpExceptionMapperProvider = setOfHttpExceptionMapperBuilder(context);
      this.a5Provider2 = MIICPSingleton_A5Factory.create(HttpStatusExceptionTextResolver_Factory.create());
      this.setOfClassOfProvider = setOfClassOfBuilder(context);
      // Kept in a local so the same factory object goes into both the field and
      // BaseRetrofitProvider on the next lines.
      HttpExceptionMapperCallAdapter_Factory create = HttpExceptionMapperCallAdapter_Factory.create(this.setOfHttpExceptionMapperProvider, this.setOfClassOfProvider);
      this.httpExceptionMapperCallAdapterProvider = create;
      // Captures the a6Provider and a4Provider placeholders; neither is resolved yet, which is
      // fine because this factory is not called during wiring.
      Provider provider = BaseRetrofitProvider_Factory.create(this.a6Provider, this.a4Provider, create);
      this.baseRetrofitProvider = provider;
      // Memoised, so code-flow, backend, file-storage, push, reference, resources and updater
      // clients all start from one base Retrofit object.
      this.a5Provider3 = DoubleCheck.provider(IICPSingleton_A5Factory.create(provider));
      this.codeFlowApiProvider = CodeFlowApiProvider_Factory.create(this.standBaseUrlManagerImplProvider, this.a5Provider3, this.a4Provider);
      this.a0Provider4 = DoubleCheck.provider(MBICPSingleton_A0Factory.create(this.codeFlowApiProvider));
      this.mpBackendDeviceApiProvider = MpBackendDeviceApiProvider_Factory.create(this.standBaseUrlManagerImplProvider, this.a5Provider3, this.a4Provider);
      this.a1Provider5 = DoubleCheck.provider(MBICPSingleton_A1Factory.create(this.mpBackendDeviceApiProvider));
      // Unscoped. It is reachable only through the "accounts" entry of the authenticator map built
      // next, which is why that map is built after it.
      this.accountsAuthenticatorProvider = AccountsAuthenticator_Factory.create(this.codeFlowBuilderProvider, this.a0Provider4, this.accountsConfigurationProvider, this.a1Provider5);
      this.mapOfStringAndOauth2AuthenticatorProvider = mapOfStringAndOauth2AuthenticatorBuilder(context);
      this.oauth2TokenRepositoryProvider = DoubleCheck.provider(Oauth2TokenRepository_Factory.create(this.keyValueStorageImplProvider));
      // Memoised token manager. It is a login step (key 100), a logout step (key 100), the UI
      // logout step's input, the OAuth2 interceptor's input and the refresh worker's input, all
      // sharing one instance.
      this.oauth2TokenManagerProvider = DoubleCheck.provider(Oauth2TokenManager_Factory.create(this.oauth2FeatureProvider, this.mapOfStringAndOauth2AuthenticatorProvider, this.oauth2TokenRepositoryProvider));
      // Each get() returns a new builder. Builders keep a mutable workerParameters field, so a
      // fresh one per request keeps one worker's parameters out of the next build.
      this.workerFactoryComponentBuilderProvider = new Provider<WorkerFactoryComponent.Builder>() {

        @Override
        public WorkerFactoryComponent.Builder get() {
          return new WorkerFactoryComponentBuilder(ComponentImpl.this.componentImpl);
        }
      };
      // DoubleCheck keeps one worker factory per graph; only the builder it pulls from the
      // provider above changes per worker.
      this.daggerWorkerFactoryProvider = DoubleCheck.provider(DaggerWorkerFactory_Factory.create(this.workerFactoryComponentBuilderProvider));
      this.workInputManagerImplProvider = WorkInputManagerImpl_Factory.create(this.a5Provider);
      this.a3Provider2 = DoubleCheck.provider(MIICPSingleton_A3Factory.create(this.appCoroutineScopeProvider));
      // Local kept so the same placeholder object is both the field and the argument to
      // WorkIntegrationManager.
      DelegateFactory delegateFactory = new DelegateFactory();
      this.a10Provider = delegateFactory;
      this.workIntegrationManagerProvider = DoubleCheck.provider(WorkIntegrationManager_Factory.create(this.workInputManagerImplProvider, this.a3Provider2, delegateFactory));
      this.a4Provider2 = MIICPSingleton_A4Factory.create(this.workIntegrationManagerProvider);
      // Present optional; each get() calls a4Provider2 anew, since that factory is unscoped.
      this.optionalOfConfigurationBuilderProvider = PresentJdkOptionalInstanceProvider.of(this.a4Provider2);
      // Unscoped. WorkManagerManager is rebuilt on every get, but the a10Provider delegate set
      // next memoises what is derived from it.
      this.workManagerManagerProvider = WorkManagerManager_Factory.create(this.ctxProvider, this.daggerWorkerFactoryProvider, this.optionalOfConfigurationBuilderProvider);
      // Closes the loop opened above: WorkIntegrationManager → a10Provider → WorkManagerManager →
      // configuration optional → a4Provider2 → WorkIntegrationManager.
      DelegateFactory.setDelegate(this.a10Provider, DoubleCheck.provider(IICPSingleton_A10Factory.create(this.workManagerManagerProvider)));
      // Must follow the setDelegate above only by convention; the placeholder object was already
      // captured and is valid once its delegate is set.
      this.oauth2TokenRefreshManagerProvider = DoubleCheck.provider(Oauth2TokenRefreshManager_Factory.create(this.oauth2TokenManagerProvider, this.a10Provider));
    }

    @SuppressWarnings("unchecked")
    public final void initialize4(Context context) {
      this.a2Provider = DoubleCheck.provider(MIICPSingleton_A2Factory.create(this.appCoroutineScopeProvider));
      // Unscoped database wrapper over the shared a8Provider2; a2Provider2 builds on it for
      // StateStorage.
      this.filestorageDatabaseProvider = FilestorageDatabase_Factory.create(this.a8Provider2);
      this.a2Provider2 = IICPSingleton_A2Factory.create(this.filestorageDatabaseProvider);
      // Memoised and read by five file-storage bindings below. It is also exposed to UI code
      // through getFilestorageConfig, cast to FilestorageManager.
      this.filestorageConfigProvider = DoubleCheck.provider(FilestorageConfig_Factory.create(this.a4Provider, this.standBaseUrlManagerImplProvider));
      this.stateStorageProvider = DoubleCheck.provider(StateStorage_Factory.create(this.a2Provider2, this.a5Provider, this.filestorageConfigProvider));
      this.filestorageWorkerManagerProvider = DoubleCheck.provider(FilestorageWorkerManager_Factory.create(this.a10Provider, this.stateStorageProvider));
      this.fileCacheProvider = DoubleCheck.provider(FileCache_Factory.create(this.ctxProvider, this.filestorageConfigProvider));
      // Combines state storage, the worker manager and the file cache, all built on the lines
      // above; reordering these lines would pass nulls.
      this.fileStateManagerProvider = DoubleCheck.provider(FileStateManager_Factory.create(this.stateStorageProvider, this.filestorageWorkerManagerProvider, this.fileCacheProvider));
      this.a0Provider5 = MIICPSingleton_A0Factory.create(this.filestorageConfigProvider);
      this.a1Provider6 = MIICPSingleton_A1Factory.create(this.filestorageConfigProvider);
      this.filestorageApiClientProvider = DoubleCheck.provider(FilestorageApiClient_Factory.create(this.filestorageConfigProvider, this.a0Provider5, this.a1Provider6, this.a4Provider, this.a5Provider3));
      // Memoised file-storage service. The periodicity dictionary, icon loader, tracked objects
      // and file functions all share it, and it is exposed through getFilestorageService.
      this.filestorageServiceImplProvider = DoubleCheck.provider(FilestorageServiceImpl_Factory.create(this.fileStateManagerProvider, this.fileCacheProvider, this.stateStorageProvider, this.a10Provider, this.filestorageWorkerManagerProvider, this.filestorageApiClientProvider));
      this.a6Provider2 = DoubleCheck.provider(MCICPSingleton_A6Factory.create(this.mpDatabaseProvider));
      this.sqlBuilderProvider = DoubleCheck.provider(SqlBuilder_Factory.create());
      this.dbStateChangeDebuggerProvider = DoubleCheck.provider(DbStateChangeDebugger_Factory.create());
      this.accountsUserProvider = AccountsUserProvider_Factory.create(this.a1Provider5);
      // Built after accountsUserProvider, its one entry; UserManagerImpl below receives the set.
      this.setOfUserProvider = setOfUserProviderBuilder(context);
      this.userManagerImplProvider = DoubleCheck.provider(UserManagerImpl_Factory.create(this.setOfUserProvider, this.keyValueStorageImplProvider));
      this.setOfQueryComponentFactoryProvider = setOfQueryComponentFactoryBuilder(context);
      this.configsDatabaseProvider = ConfigsDatabase_Factory.create(this.a8Provider2);
      this.a0Provider6 = MCCPSingleton_A0Factory.create(this.configsDatabaseProvider);
      // Memoised config storage taking the a6Provider placeholder. It is one of the most widely
      // shared bindings, used by query, table, request, dictionary, screen and element creation.
      this.configStorageProvider = DoubleCheck.provider(ConfigStorage_Factory.create(this.a6Provider, this.a0Provider6));
      this.querySystemServiceWrapperProvider = DoubleCheck.provider(QuerySystemServiceWrapper_Factory.create(this.userManagerImplProvider, this.setOfQueryComponentFactoryProvider, this.configStorageProvider));
      // Resolved in initialize5. JsonParserManager, RequestManagerImpl and
      // SyncConfigRecalculateManager capture this placeholder before then.
      this.tableConfigManagerImplProvider = new DelegateFactory();
      this.serviceConfigManagerProvider = DoubleCheck.provider(ServiceConfigManager_Factory.create(this.standBaseUrlManagerImplProvider, this.configStorageProvider));
    }

    @SuppressWarnings("unchecked")
    public final void initialize5(Context context) {
      this.httpRequestClientProvider = HttpRequestClientProvider_Factory.create(this.a5Provider3);
      this.a3Provider3 = DoubleCheck.provider(MCICPSingleton_A3Factory.create(this.httpRequestClientProvider));
      // Resolved in initialize9. Request, chain, aggregate and global-context bindings capture it
      // first.
      this.expressionManagerImplProvider = new DelegateFactory();
      // Unscoped. Each get() builds a new parser manager that holds the
      // tableConfigManagerImplProvider placeholder and a new JsonStreamEntityParserMoshi factory.
      this.jsonParserManagerProvider = JsonParserManager_Factory.create(this.a6Provider2, this.sqlBuilderProvider, this.tableConfigManagerImplProvider, JsonStreamEntityParserMoshi_Factory.create());
      this.requestManagerImplProvider = DoubleCheck.provider(RequestManagerImpl_Factory.create(this.globalContextConfigManagerProvider, this.tableConfigManagerImplProvider, this.serviceConfigManagerProvider, this.a3Provider3, this.a2Provider, this.configStorageProvider, this.expressionManagerImplProvider, this.jsonParserManagerProvider, this.a6Provider));
      this.requestChainConfigManagerProvider = DoubleCheck.provider(RequestChainConfigManager_Factory.create(this.a6Provider2, this.a2Provider, this.requestManagerImplProvider, this.globalContextConfigManagerProvider, this.a6Provider, this.expressionManagerImplProvider, this.configStorageProvider));
      this.mpBackendRequestaggregateExecutorProvider = MpBackendRequestaggregateExecutor_Factory.create(this.a0Provider2, this.a1Provider5);
      // Present optional around an unscoped executor, so each get() builds a new
      // MpBackendRequestaggregateExecutor inside a new Optional.
      this.optionalOfRequestaggregateExecutorProvider = PresentJdkOptionalInstanceProvider.of(this.mpBackendRequestaggregateExecutorProvider);
      this.requestaggregateConfigManagerProvider = DoubleCheck.provider(RequestaggregateConfigManager_Factory.create(this.optionalOfRequestaggregateExecutorProvider, this.globalContextConfigManagerProvider, this.expressionManagerImplProvider, this.jsonParserManagerProvider, this.a2Provider, this.requestManagerImplProvider, this.configStorageProvider));
      this.requestContainerManagerImplProvider = DoubleCheck.provider(RequestContainerManagerImpl_Factory.create(this.requestManagerImplProvider, this.requestChainConfigManagerProvider, this.requestaggregateConfigManagerProvider));
      this.dictionaryImplProvider = DoubleCheck.provider(DictionaryImpl_Factory.create(this.configStorageProvider));
      this.resourcesServiceApiFactoryProvider = ResourcesServiceApiFactory_Factory.create(this.a5Provider3);
      // Local placeholder so LoginLoadConfigManager can capture the table-row repository before
      // its delegate is set later in this method.
      DelegateFactory delegateFactory = new DelegateFactory();
      this.tableRowRepositoryImplProvider = delegateFactory;
      this.loginLoadConfigManagerProvider = DoubleCheck.provider(LoginLoadConfigManager_Factory.create(this.requestContainerManagerImplProvider, this.dictionaryImplProvider, this.standBaseUrlManagerImplProvider, this.userManagerImplProvider, this.resourcesServiceApiFactoryProvider, delegateFactory, this.keyValueStorageImplProvider, this.configStorageProvider));
      // Unscoped; the externally managed table set and the logout-step set each receive a new
      // DefectManager every time they are built.
      this.defectManagerProvider = DefectManager_Factory.create(this.a5Provider);
      this.referenceApiFactoryProvider = DoubleCheck.provider(ReferenceApiFactory_Factory.create(this.a5Provider3));
      this.referenceTrackedObjectManagerProvider = DoubleCheck.provider(ReferenceTrackedObjectManager_Factory.create(this.referenceApiFactoryProvider, this.serviceConfigManagerProvider, this.tableRowRepositoryImplProvider, this.jsonParserManagerProvider, this.configStorageProvider, this.keyValueStorageImplProvider));
      // Needs loginLoadConfigManagerProvider, defectManagerProvider and
      // referenceTrackedObjectManagerProvider, all assigned above in this method.
      this.setOfExternallyManagedTablesProvider = setOfExternallyManagedTablesBuilder(context);
      // TableConfigManagerImpl and TableRowRepositoryImpl take each other, so both placeholders
      // must exist before either setDelegate. The order of the two calls is free, since neither
      // calls get(); setting the same delegate twice would throw.
      DelegateFactory.setDelegate(this.tableConfigManagerImplProvider, DoubleCheck.provider(TableConfigManagerImpl_Factory.create(this.a6Provider2, this.querySystemServiceWrapperProvider, this.configStorageProvider, this.setOfExternallyManagedTablesProvider, this.tableRowRepositoryImplProvider, this.sqlBuilderProvider, this.keyValueStorageImplProvider)));
      DelegateFactory.setDelegate(this.tableRowRepositoryImplProvider, DoubleCheck.provider(TableRowRepositoryImpl_Factory.create(this.a6Provider2, SetFactory.empty(), this.sqlBuilderProvider, this.dbStateChangeDebuggerProvider, this.tableConfigManagerImplProvider)));
      this.periodicityDictionaryManagerProvider = DoubleCheck.provider(PeriodicityDictionaryManager_Factory.create(this.ctxProvider, this.filestorageServiceImplProvider, this.activityBackgroundManagerImplProvider, this.a6Provider2, this.tableRowRepositoryImplProvider));
      // Resolved in initialize9. setOfLoginSessionBuilder in initialize6 captures this placeholder
      // as a login session.
      this.deviceEventManagerProvider = new DelegateFactory();
      this.dayShiftEndIdleResetProvider = DayShiftEndIdleReset_Factory.create(this.activityBackgroundManagerImplProvider);
      this.nightShiftEndIdleResetProvider = NightShiftEndIdleReset_Factory.create(this.activityBackgroundManagerImplProvider);
      this.queryUpdatesFactoryImplProvider = QueryUpdatesFactoryImpl_Factory.create(this.a6Provider2);
    }

    public final void initialize6(final Context context) {
      // Memoised query result cache. QueryManagerImpl takes it, and it is also a logout step, so
      // both refer to one cache.
      this.queryResultCacheProvider = DoubleCheck.provider(QueryResultCache_Factory.create(a6Provider2, appCoroutineScopeProvider, ctxProvider));
      // Memoised query manager; the fourth argument is an empty set. It is shared by sync,
      // devices, paging, maps, search, workers, drawer and every screen's queries.
      this.queryManagerImplProvider = DoubleCheck.provider(QueryManagerImpl_Factory.create(appCoroutineScopeProvider, globalContextConfigManagerProvider, querySystemServiceWrapperProvider, SetFactory.empty(), queryUpdatesFactoryImplProvider, a6Provider2, queryResultCacheProvider));
      this.syncConfigRecalculateManagerProvider = SyncConfigRecalculateManager_Factory.create(a6Provider2, queryManagerImplProvider, tableConfigManagerImplProvider, sqlBuilderProvider);
      this.entitySyncDatabaseProvider = EntitySyncDatabase_Factory.create(a8Provider2);
      this.a7Provider2 = MCICPSingleton_A7Factory.create(entitySyncDatabaseProvider);
      // Unscoped, so SyncConfigManager, RequestEntitySyncManager, DataSyncProcessor,
      // SyncStatusReset and the logout provider each receive a separate instance.
      this.entitySyncStatusStorageImplProvider = EntitySyncStatusStorageImpl_Factory.create(a7Provider2, a6Provider2, dbStateChangeDebuggerProvider);
      this.exceptionTextResolverProvider = MediaViewFileServiceImpl_ExceptionTextResolver_Factory.create(ctxProvider);
      this.httpExceptionTextResolverProvider = HttpExceptionTextResolver_Factory.create(ctxProvider);
      this.ioExceptionTextResovlerProvider = IoExceptionTextResovler_Factory.create(ctxProvider);
      // Needs the three resolver providers from the lines above; the other three entries are
      // created inside the builder.
      this.setOfFunction1OfThrowableAndStringProvider = setOfFunction1OfThrowableAndStringBuilder(context);
      this.defaultExceptionTextResovlerProvider = DefaultExceptionTextResovler_Factory.create(ctxProvider);
      this.mapOfIntegerAndFunction1OfThrowableAndStringProvider = mapOfIntegerAndFunction1OfThrowableAndStringBuilder(context);
      // Takes the six-entry resolver set, an empty set, the one-entry map keyed Integer.MAX_VALUE
      // and an empty map. Memoised, and shared through a1Provider7 with sync, requests, UI errors
      // and snacks.
      this.exceptionTextResolverImplProvider = DoubleCheck.provider(ExceptionTextResolverImpl_Factory.create(setOfFunction1OfThrowableAndStringProvider, SetFactory.empty(), mapOfIntegerAndFunction1OfThrowableAndStringProvider, MapFactory.emptyMapProvider()));
      this.a1Provider7 = IICPSingleton_A1Factory.create(exceptionTextResolverImplProvider);
      // Unscoped, with eleven dependencies. It is both a login session entry and the SyncWorker's
      // input, and each of those gets a new SyncConfigManager.
      this.syncConfigManagerProvider = SyncConfigManager_Factory.create(a10Provider, workInputManagerImplProvider, a6Provider2, syncConfigRecalculateManagerProvider, queryUpdatesFactoryImplProvider, globalContextConfigManagerProvider, requestContainerManagerImplProvider, configStorageProvider, queryManagerImplProvider, entitySyncStatusStorageImplProvider, a1Provider7);
      // Five entries, including the deviceEventManagerProvider placeholder; that placeholder is
      // resolved in initialize9, before any session can be got.
      this.setOfLoginSessionProvider = setOfLoginSessionBuilder(context);
      // Placeholder for the login manager; its delegate is set in initialize7 to break the dependency cycle.
      this.loginManagerImplProvider = new DelegateFactory<>();
      // Memoised session manager. It appears as a login step, a logout step and an application
      // lifecycle observer, all sharing this instance.
      this.loginSessionManagerProvider = DoubleCheck.provider(LoginSessionManager_Factory.create(a2Provider, setOfLoginSessionProvider, oauth2TokenManagerProvider, loginManagerImplProvider));
      this.pushServiceApiFactoryProvider = DoubleCheck.provider(PushServiceApiFactory_Factory.create(a5Provider3, a4Provider));
      this.pushServiceRegistrationImplProvider = DoubleCheck.provider(PushServiceRegistrationImpl_Factory.create(appCoroutineScopeProvider, ctxProvider, pushServiceApiFactoryProvider, SetFactory.empty(), keyValueStorageImplProvider));
      // PushServiceConfigurationFactory_Factory is unscoped, but PushManager is memoised, so one
      // configuration factory object is built on its first get().
      this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(standManagerImplProvider, standBaseUrlManagerImplProvider, pushServiceRegistrationImplProvider, (Provider) PushServiceConfigurationFactory_Factory.create()));
      // Four entries: the localTimeManagerProvider placeholder, the token refresh manager, the
      // session manager and the push manager.
      this.setOfLoginStepProvider = setOfLoginStepBuilder(context);
      this.loClassIconLoaderProvider = LoClassIconLoader_Factory.create(filestorageServiceImplProvider, a5Provider);
      this.configsRemoteManagerProvider = ConfigsRemoteManager_Factory.create(a0Provider2, a1Provider5, configStorageProvider);
      this.dataConfigManagerProvider = DataConfigManager_Factory.create(configStorageProvider, jsonParserManagerProvider);
    }

    public final void initialize7(final Context context) {
      // Both global-context initialisers are unscoped login steps, keyed 210 and 290 in the
      // login-step map.
      this.initConstantsProvider = GlobalContextConfigManager_InitConstants_Factory.create(configStorageProvider, globalContextConfigManagerProvider);
      this.initExpressionsProvider = GlobalContextConfigManager_InitExpressions_Factory.create(configStorageProvider, globalContextConfigManagerProvider, expressionManagerImplProvider);
      this.trackedObjectManagerProvider = DoubleCheck.provider(TrackedObjectManager_Factory.create(filestorageServiceImplProvider, jsonParserManagerProvider, referenceTrackedObjectManagerProvider, a10Provider, workInputManagerImplProvider));
      // Unscoped map manager and login step 300; MapLoggerImpl_Factory is cast to Provider only to
      // match the parameter type.
      this.mapManagerImplProvider = MapManagerImpl_Factory.create(ctxProvider, a4Provider, a5Provider3, loginManagerImplProvider, (Provider) MapLoggerImpl_Factory.create(), standBaseUrlManagerImplProvider);
      // Needs login-step providers from initialize6 and from the lines above; built before the
      // login manager's delegate so it can be passed in.
      this.mapOfIntegerAndProviderOfLoginStepProvider = mapOfIntegerAndProviderOfLoginStepBuilder(context);
      this.notificationPushIntentManagerProvider = DoubleCheck.provider(NotificationPushIntentManager_Factory.create(loginManagerImplProvider, a6Provider, ctxProvider));
      this.notificationMarkReadManagerProvider = DoubleCheck.provider(NotificationMarkReadManager_Factory.create(ctxProvider, a10Provider, workInputManagerImplProvider, notificationPushIntentManagerProvider));
      this.notificationPushUiIntentManagerProvider = DoubleCheck.provider(NotificationPushUiIntentManager_Factory.create(ctxProvider, notificationPushIntentManagerProvider));
      this.notificationArchiveUnreadCountProvider = NotificationArchiveUnreadCount_Factory.create(appCoroutineScopeProvider, requestContainerManagerImplProvider);
      // Memoised; the last argument is an empty map. It is a logout step and the
      // "mp-backend-notification-push" message processor, sharing one instance.
      this.notificationPushManagerProvider = DoubleCheck.provider(NotificationPushManager_Factory.create(appCoroutineScopeProvider, permissionServiceImplProvider, activityBackgroundManagerImplProvider, ctxProvider, notificationMarkReadManagerProvider, notificationPushUiIntentManagerProvider, notificationArchiveUnreadCountProvider, MapFactory.emptyMapProvider()));
      this.styleCleanerProvider = DoubleCheck.provider(MapFactoryImpl_StyleCleaner_Factory.create());
      // Memoised IconManagerImpl_Impl over config storage. Every UiComponentImpl's IconManagerImpl
      // takes it, and it is also a logout step.
      this.implProvider = DoubleCheck.provider(IconManagerImpl_Impl_Factory.create(configStorageProvider));
      this.requestDatabaseProvider = RequestDatabase_Factory.create(a8Provider2);
      this.a0Provider7 = MRFICPSingleton_A0Factory.create(requestDatabaseProvider);
      this.requestEntitySyncPendingStorageProvider = RequestEntitySyncPendingStorage_Factory.create(a0Provider7);
      this.requestEntitySyncCancellationProvider = RequestEntitySyncCancellation_Factory.create(a0Provider7);
      this.requestEntitySyncMergeBodyStorageProvider = DoubleCheck.provider(RequestEntitySyncMergeBodyStorage_Factory.create(a6Provider2, a0Provider7));
      // Memoised with eleven dependencies. RequestWorker, the request and cancel functions and the
      // logout set all share this one manager.
      this.requestEntitySyncManagerProvider = DoubleCheck.provider(RequestEntitySyncManager_Factory.create(ctxProvider, a10Provider, workInputManagerImplProvider, a6Provider2, a1Provider7, requestManagerImplProvider, requestContainerManagerImplProvider, entitySyncStatusStorageImplProvider, requestEntitySyncPendingStorageProvider, requestEntitySyncCancellationProvider, requestEntitySyncMergeBodyStorageProvider));
      this.logoutSignalProvider = DoubleCheck.provider(Drawer_LogoutSignal_Factory.create());
      this.logoutProvider = EntitySyncStatusStorageImpl_Logout_Factory.create(entitySyncStatusStorageImplProvider);
      // Nineteen entries. Several also appear among login steps (token refresh, session, push) and
      // sit there as the same memoised objects.
      this.setOfLogoutStepProvider = setOfLogoutStepBuilder(context);
      // Memoised. It is the Integer.MIN_VALUE entry of both the logout-step map and each
      // activity's bootstrapper map, so one instance serves both roles.
      this.uiLogoutStepProvider = DoubleCheck.provider(UiLogoutStep_Factory.create(appCoroutineScopeProvider, activityBackgroundManagerImplProvider, oauth2TokenManagerProvider, loginManagerImplProvider));
      this.mapOfIntegerAndProviderOfLogoutStepProvider = mapOfIntegerAndProviderOfLogoutStepBuilder(context);
      // The cast matches LoginManagerImpl_Factory's parameter type;
      // mapOfIntegerAndProviderOfLogoutStepBuilder already returns a MapProviderFactory.
      DelegateFactory.setDelegate(loginManagerImplProvider, DoubleCheck.provider(LoginManagerImpl_Factory.create(appCoroutineScopeProvider, a5Provider, setOfLoginStepProvider, mapOfIntegerAndProviderOfLoginStepProvider, setOfLogoutStepProvider, (MapProviderFactory) mapOfIntegerAndProviderOfLogoutStepProvider, keyValueStorageImplProvider)));
      // Resolved only now because LocalTimeManager needs the login manager, whose delegate was set
      // on the line above.
      DelegateFactory.setDelegate(localTimeManagerProvider, DoubleCheck.provider(LocalTimeManager_Factory.create(ctxProvider, appCoroutineScopeProvider, activityBackgroundManagerImplProvider, loginManagerImplProvider)));
    }

    public final void initialize8(Context context) {
      this.oauth2InterceptorProvider = DoubleCheck.provider(Oauth2Interceptor_Factory.create(this.oauth2TokenManagerProvider,
          this.loginManagerImplProvider));
      // Four entries; it needs oauth2InterceptorProvider from the line above and the
      // localTimeManagerProvider placeholder resolved in initialize7.
      this.setOfInterceptorProvider = this.setOfInterceptorBuilder(context);
      this.httpClientConfigProvider = DoubleCheck.provider(HttpClientConfig_Factory.create(this.a0Provider2));
      // Unscoped base-client factory taking two empty maps. The DoubleCheck installed as
      // a4Provider's delegate memoises what is built from it.
      BaseClientProvider_Factory baseClientFactory = BaseClientProvider_Factory.create(this.ctxProvider,
          this.setOfHttpClientConfiguratorProvider, MapFactory.emptyMapProvider(), this.setOfInterceptorProvider,
          MapFactory.emptyMapProvider(), this.httpClientConfigProvider);
      this.baseClientProvider = baseClientFactory;
      // Resolves the placeholder from initialize2. The HTTP client depends on interceptors that
      // depend on the login manager, whose graph reaches back into HTTP bindings, so this could
      // not be set any earlier.
      DelegateFactory.setDelegate(this.a4Provider, DoubleCheck.provider(IICPSingleton_A4Factory.create(baseClientFactory)));
      this.logstashClientProvider = LogstashClientProvider_Factory.create(this.a4Provider);
      this.a0Provider8 = MDIRCPSingleton_ProvideClientFactory.create(this.logstashClientProvider);
      this.logstashClientProvider2 = LogstashClient_Factory.create(this.a0Provider8);
      this.factoryProvider = LogstashClient_Factory_Impl.createFactoryProvider(this.logstashClientProvider2);
      this.logstashLogRepositoryProvider = LogstashLogRepository_Factory.create(this.a5Provider, this.a6Provider);
      this.factoryProvider2 = LogstashLogRepository_Factory_Impl.createFactoryProvider(this.logstashLogRepositoryProvider);
      // Memoised. It is both the only logging-event handler and an application lifecycle observer,
      // so Slf4j and the lifecycle share one Logstash manager.
      this.logstashManagerImplProvider = DoubleCheck.provider(LogstashManagerImpl_Factory.create(this.appCoroutineScopeProvider,
          this.logstashLogCollectorProvider, this.logstashConfigProvider, this.urlProvider, this.factoryProvider,
          this.factoryProvider2));
      SetFactory loggingEventHandlersFactory = this.setOfFunction1OfLoggingEventAndUnitBuilder(context);
      this.setOfFunction1OfLoggingEventAndUnitProvider = loggingEventHandlersFactory;
      // Unscoped. It is the Integer.MIN_VALUE entry of both lifecycle maps, so each get of that
      // entry builds a new Slf4jManager.
      this.slf4jManagerProvider = Slf4jManager_Factory.create(this.slf4jConfigProvider, loggingEventHandlersFactory);
      this.namedMapOfIntegerAndProviderOfLifecycleObserverProvider = this.namedMapOfIntegerAndProviderOfLifecycleObserverBuilder(context);
      this.coilProvider = CoilProvider_Factory.create(this.ctxProvider);
      this.profileinstallerManagerProvider = ProfileinstallerManager_Factory.create(this.appCoroutineScopeProvider,
          this.ctxProvider);
      SetFactory lifecycleObserversFactory = this.namedSetOfLifecycleObserverBuilder(context);
      this.namedSetOfLifecycleObserverProvider = lifecycleObserversFactory;
      // Unscoped. getApplicationLifecycleManager does not use this field; it constructs
      // AndroidApplicationManager directly.
      this.androidApplicationManagerProvider = AndroidApplicationManager_Factory.create(
          this.namedMapOfIntegerAndProviderOfLifecycleObserverProvider, lifecycleObserversFactory);
      this.a0Provider9 = IICPSingleton_A0Factory.create(this.androidApplicationManagerProvider);
      // Local kept so the same factory is both the field and, cast to Provider,
      // LocationServiceImpl's last argument.
      ActivityResultManagerImpl_Background_Factory backgroundFactory = ActivityResultManagerImpl_Background_Factory.create(
          this.activityBackgroundManagerImplProvider);
      this.backgroundProvider = backgroundFactory;
      this.locationServiceImplProvider = DoubleCheck.provider(LocationServiceImpl_Factory.create(this.ctxProvider,
          this.a3Provider2, this.permissionServiceImplProvider, (Provider) backgroundFactory));
      // Each request builds a new factory bound to this component
      this.singletonFunctionCreationComponentFactoryProvider = new Provider() {
        @Override
        public SingletonFunctionCreationComponent.Factory get() {
          return new SingletonFunctionCreationComponentFactory(ComponentImpl.this.componentImpl);
        }
      };
      // Memoised executor for singleton-scope functions. It builds new
      // SingletonFunctionCreationComponentFactory objects through the anonymous provider above and
      // a new ExceptionsHandler factory.
      this.functionImplExecutorProvider = DoubleCheck.provider(FunctionImplExecutor_Factory.create(this.globalContextConfigManagerProvider,
          this.singletonFunctionCreationComponentFactoryProvider, this.dbStateChangeDebuggerProvider,
          ExceptionsHandler_Factory.create(), this.a6Provider2));
      // Resolved in initialize9, after the function-factory set exists; FunctionManagerImpl
      // captures the placeholder first.
      this.functionCreatorProvider = new DelegateFactory();
    }

    public final void initialize9(Context context) {
      this.functionManagerImplProvider = DoubleCheck.provider(FunctionManagerImpl_Factory.create(this.functionImplExecutorProvider,
          this.functionCreatorProvider));
      // Device events need functionManagerImplProvider from the line above. Resolving the
      // placeholder here lets the login-session set from initialize6 reach a real manager.
      DelegateFactory.setDelegate(this.deviceEventManagerProvider,
          DoubleCheck.provider(DeviceEventManager_Factory.create(this.appCoroutineScopeProvider,
              this.globalContextConfigManagerProvider, this.a0Provider9, this.locationServiceImplProvider,
              this.queryManagerImplProvider, this.functionManagerImplProvider)));
      // Memoised over the device event manager; factoryProvider3 wraps it for the expression set.
      this.lastLocationExpressionProvider = DoubleCheck.provider(LastLocationExpression_Factory.create(this.deviceEventManagerProvider));
      this.factoryProvider3 = LastLocationExpression_Factory_Factory.create(this.lastLocationExpressionProvider);
      this.factoryProvider4 = BboxExpression_Factory_Factory.create(this.activityBackgroundManagerImplProvider);
      this.factoryProvider5 = SelectRowsExpression_Factory_Factory.create(this.tableRowRepositoryImplProvider);
      this.factoryProvider6 = QueryRowsExpression_Factory_Factory.create(this.queryManagerImplProvider);
      // Query scalar and query row expression factories are built on the query-rows factory;
      // select scalar and select row below are built the same way on the select-rows factory.
      this.factoryProvider7 = QueryScalarExpression_Factory_Factory.create(this.factoryProvider6);
      this.factoryProvider8 = QueryRowExpression_Factory_Factory.create(this.factoryProvider6);
      this.factoryProvider9 = SelectScalarExpression_Factory_Factory.create(this.factoryProvider5);
      this.factoryProvider10 = SelectRowExpression_Factory_Factory.create(this.factoryProvider5);
      this.quadKeyServiceImplProvider = DoubleCheck.provider(QuadKeyServiceImpl_Factory.create());
      this.factoryProvider11 = BboxToGeorangeExpression_Factory_Factory.create(this.quadKeyServiceImplProvider);
      this.factoryProvider12 = BboxToGeoIndexesExpression_Factory_Factory.create(this.quadKeyServiceImplProvider);
      this.factoryProvider13 = FormatTextExpression_Factory_Factory.create(this.dictionaryImplProvider);
      this.factoryProvider14 = FormatTimestampTextExpression_Factory_Factory.create(this.dictionaryImplProvider);
      this.factoryProvider15 = CurrentUserExpression_Factory_Factory.create(this.userManagerImplProvider);
      this.factoryProvider16 = CurrentUserHasRoleExpression_Factory_Factory.create(this.userManagerImplProvider);
      // Must follow factoryProvider3 through factoryProvider16; all sixteen individual entries and
      // the a0Provider collection are captured here.
      this.setOfExpressionFactoryProvider = this.setOfExpressionFactoryBuilder(context);
      this.optionalOfExpressionDebuggerProvider = DaggerApp_Component.absentJdkOptionalProvider();
      // Resolves the expression manager placeholder from initialize5 with the expression set and
      // the absent debugger optional.
      DelegateFactory.setDelegate(this.expressionManagerImplProvider,
          DoubleCheck.provider(ExpressionManagerImpl_Factory.create(this.setOfExpressionFactoryProvider,
              this.optionalOfExpressionDebuggerProvider)));
      SetFactory functionFactoriesFactory = this.setOfFunctionFactoryBuilder(context);
      this.setOfFunctionFactoryProvider = functionFactoriesFactory;
      // Function creation needs the expression manager resolved above and the function-factory set
      // built just before.
      DelegateFactory.setDelegate(this.functionCreatorProvider,
          DoubleCheck.provider(FunctionCreator_Factory.create(this.expressionManagerImplProvider, functionFactoriesFactory,
              this.configStorageProvider)));
      // Both adapter factories are entries of the JSON adapter set built in initialize10, so they
      // must exist before that step.
      this.factoryProvider17 = FunctionAdapter_Factory_Factory.create(this.functionCreatorProvider);
      this.factoryProvider18 = ExpressionAdapter_Factory_Factory.create(this.expressionManagerImplProvider);
    }

    public final void initialize10(Context context) {
      // Thirteen adapters; it needs a9Provider, factoryProvider17 and factoryProvider18 from
      // earlier steps.
      SetFactory jsonAdapterFactoriesFactory = this.setOfJsonAdapterFactoryBuilder(context);
      this.setOfJsonAdapterFactoryProvider = jsonAdapterFactoriesFactory;
      // The delegate is not wrapped in DoubleCheck, so each moshiProvider.get() runs
      // MoshiProvider_Factory again; a6Provider, set next, is the memoised one.
      DelegateFactory.setDelegate(this.moshiProvider,
          MoshiProvider_Factory.create(this.a6Provider, jsonAdapterFactoriesFactory, SetFactory.empty()));
      // Closes the a6Provider ↔ moshiProvider cycle: the Moshi provider takes a6Provider, and
      // a6Provider is built from the Moshi provider.
      DelegateFactory.setDelegate(this.a6Provider, DoubleCheck.provider(IICPSingleton_A6Factory.create(this.moshiProvider)));
      DataSyncProcessor_Factory dataSyncProcessorFactory = DataSyncProcessor_Factory.create(this.a6Provider2,
          this.entitySyncStatusStorageImplProvider, this.tableRowRepositoryImplProvider);
      this.dataSyncProcessorProvider = dataSyncProcessorFactory;
      // Unscoped, and the "sg-inspector-data-sync" push processor, so each push that gets that
      // entry builds a new DataSyncManager.
      this.dataSyncManagerProvider = DataSyncManager_Factory.create(this.appCoroutineScopeProvider, this.a6Provider2,
          this.loginManagerImplProvider, dataSyncProcessorFactory);
      this.pushLogoutManagerProvider = DoubleCheck.provider(PushLogoutManager_Factory.create(this.loginManagerImplProvider));
      // String-keyed processors; values stay Providers, so only the processor whose key is looked
      // up is built.
      MapProviderFactory pushMessageProcessorsFactory = this.mapOfStringAndProviderOfPushMessageProcessorOfBuilder(context);
      this.mapOfStringAndProviderOfPushMessageProcessorOfProvider = pushMessageProcessorsFactory;
      this.pushServiceMessageProcessorProvider = DoubleCheck.provider(PushServiceMessageProcessor_Factory.create(this.a6Provider,
          pushMessageProcessorsFactory));
      // Memoised, exposed through getFcmMessageProcessor, and built on the memoised
      // PushServiceMessageProcessor.
      this.fcmMessageProcessorProvider = DoubleCheck.provider(FcmMessageProcessor_Factory.create(this.pushServiceMessageProcessorProvider));
      this.a9Provider2 = IICPSingleton_A9Factory.create(this.workManagerManagerProvider);
      this.optionalOfConfigurationProvider = PresentJdkOptionalInstanceProvider.of(this.a9Provider2);
      // Present optional from a9Provider2; getWorkConfigurationHolder returns this provider
      // itself.
      this.workConfigurationHolderProvider = AndroidApplication_WorkConfigurationHolder_Factory.create(this.optionalOfConfigurationProvider);
      this.screenDatabaseProvider = ScreenDatabase_Factory.create(this.a8Provider2);
      // Local kept so the same screen-database factory is the field and the
      // ScreenStateRepositoryImpl factory's argument.
      MUSICPSingleton_A0Factory screenDatabaseSingletonFactory = MUSICPSingleton_A0Factory.create(this.screenDatabaseProvider);
      this.a0Provider10 = screenDatabaseSingletonFactory;
      this.factoryImplProvider = ScreenStateRepositoryImpl_FactoryImpl_Factory.create(this.a6Provider,
          screenDatabaseSingletonFactory);
      this.screenRepositoryImplProvider = DoubleCheck.provider(ScreenRepositoryImpl_Factory.create(this.factoryImplProvider,
          this.a0Provider10));
      // Memoised, and read by ScreenRouterImpl in each UiComponentImpl, so every activity in this
      // graph shares it.
      this.currentScreenProvider = DoubleCheck.provider(ScreenRouterImpl_CurrentScreen_Factory.create(this.keyValueStorageImplProvider));
      this.apkUpdaterConfigProvider = ApkUpdaterConfig_Factory.create(this.a0Provider2);
      this.appUpdaterClientProvider = AppUpdaterClientProvider_Factory.create(this.a4Provider);
      this.a0Provider11 = MAUIRCPSingleton_ProvideClientFactory.create(this.appUpdaterClientProvider);
      this.apkUpdaterClientInterceptorProvider = DoubleCheck.provider(ApkUpdaterClientInterceptor_Factory.create());
      this.factoryProvider19 = ApkUpdaterClient_Factory_Factory.create(this.a0Provider11, this.a5Provider3,
          this.apkUpdaterClientInterceptorProvider);
      ApkUpdaterIntentManager_Factory apkUpdaterIntentManagerFactory = ApkUpdaterIntentManager_Factory.create(this.ctxProvider);
      this.apkUpdaterIntentManagerProvider = apkUpdaterIntentManagerFactory;
      // Memoised updater combining config, client factory, interceptor, intent manager and
      // a2Provider; AppUpdaterManager in each activity uses it.
      this.apkUpdaterProvider = DoubleCheck.provider(ApkUpdater_Factory.create(this.ctxProvider, this.apkUpdaterConfigProvider,
          this.factoryProvider19, this.apkUpdaterClientInterceptorProvider, apkUpdaterIntentManagerFactory, this.a2Provider));
      this.loginUiConfigurationProvider = LoginUiConfiguration_Factory.create(this.a0Provider2);
    }

    public final void initialize11(Context context) {
      // Memoised. It is a back-press callback in every activity and an input to LoginScreen, so
      // all of them share one view model.
      this.loginViewModelProvider = DoubleCheck.provider(LoginViewModel_Factory.create(this.appCoroutineScopeProvider,
          this.loginManagerImplProvider, this.loginUiConfigurationProvider, this.keyValueStorageImplProvider));
      this.pagingManagerImplProvider = PagingManagerImpl_Factory.create(this.queryManagerImplProvider);
      this.setOfElementConfigFactoryProvider = this.setOfElementConfigFactoryBuilder(context);
      this.factoryProvider20 = MapLayerElement_Factory_Factory.create(this.a6Provider);
      SetFactory simpleElementConfigFactoriesFactory = this.setOfElementConfigFactorySimpleBuilder(context);
      this.setOfElementConfigFactorySimpleProvider = simpleElementConfigFactoriesFactory;
      // Takes the two element-config sets, an empty set, the function creator and config storage;
      // ScreenCreator wraps it next.
      this.elementCreatorProvider = DoubleCheck.provider(ElementCreator_Factory.create(this.setOfElementConfigFactoryProvider,
          simpleElementConfigFactoriesFactory, SetFactory.empty(), this.functionCreatorProvider, this.configStorageProvider));
      this.screenCreatorProvider = DoubleCheck.provider(ScreenCreator_Factory.create(this.elementCreatorProvider,
          this.configStorageProvider));
      this.testFeature1Provider = TestFeature1_Factory.create(this.featureManagerImplProvider);
      this.designDarkModeManagerImplProvider = DesignDarkModeManagerImpl_Factory.create(this.activityBackgroundManagerImplProvider,
          this.ctxProvider);
      this.foregroundServiceManagerImplProvider = ForegroundServiceManagerImpl_Factory.create(this.ctxProvider);
    }

    /**
     * SetFactory.builder takes the count of single providers first and of collection providers
     * second; here one extension and no collections.
     */
    public SetFactory setOfSQLiteSimpleExtensionBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(sqlite_extension_functions_SqliteExtension_Factory.create());
      return builder.build();
    }

    /**
     * Six entries. Each key names a store, and each value is the schema provider built at the
     * start of initialize2.
     */
    public MapFactory typedMapOfStringAndObjectBuilder(Context context) {
      MapFactory.Builder builder = MapFactory.builder(6);
      builder.put("request", a1Provider);
      builder.put("mp-ui-screen", a1Provider2);
      builder.put("sys-http-visualizer", a1Provider3);
      builder.put("mp-entity-sync-status", a8Provider);
      builder.put("mp-configs", a1Provider4);
      builder.put("filestorage", a3Provider);
      return builder.build();
    }

    /**
     * Three configurators; the HTTP visualizer interceptor is registered here as a client
     * configurator, not in the interceptor set.
     */
    public SetFactory setOfHttpClientConfiguratorBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(3, 0);
      builder.addProvider(TestConfiguratir_Factory.create());
      builder.addProvider(DebugHttpLogClientBaseContributor_Factory.create());
      builder.addProvider(httpVisualizerInterceptorProvider);
      return builder.build();
    }

    public SetFactory setOfHttpExceptionMapperBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(jsonExceptionMapperProvider);
      return builder.build();
    }

    public SetFactory setOfClassOfBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(a5Provider2);
      return builder.build();
    }

    /**
     * One authenticator under the key "accounts".
     */
    public MapFactory mapOfStringAndOauth2AuthenticatorBuilder(Context context) {
      MapFactory.Builder builder = MapFactory.builder(1);
      builder.put("accounts", accountsAuthenticatorProvider);
      return builder.build();
    }

    public SetFactory setOfUserProviderBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(accountsUserProvider);
      return builder.build();
    }

    public SetFactory setOfQueryComponentFactoryBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(ShiftEndTimestamp_Factory_Factory.create());
      return builder.build();
    }

    /**
     * Four table owners. loginLoadConfigManagerProvider, defectManagerProvider and
     * referenceTrackedObjectManagerProvider must already be assigned.
     */
    public SetFactory setOfExternallyManagedTablesBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(4, 0);
      builder.addProvider(loginLoadConfigManagerProvider);
      builder.addProvider(defectManagerProvider);
      builder.addProvider(FilterManager_Factory.create());
      builder.addProvider(referenceTrackedObjectManagerProvider);
      return builder.build();
    }

    /**
     * Six resolvers. HttpStatusExceptionTextResolver_Factory.create() here makes a separate
     * factory from the one inside a5Provider2.
     */
    public SetFactory setOfFunction1OfThrowableAndStringBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(6, 0);
      builder.addProvider(LoginScreen_LoginExceptionTextResolver_Factory.create());
      builder.addProvider(exceptionTextResolverProvider);
      builder.addProvider(ActivityResultManagerImpl_ExceptionTextResolver_Factory.create());
      builder.addProvider(httpExceptionTextResolverProvider);
      builder.addProvider(ioExceptionTextResovlerProvider);
      builder.addProvider(HttpStatusExceptionTextResolver_Factory.create());
      return builder.build();
    }

    /**
     * Keyed Integer.MAX_VALUE, the largest int, apart from the unkeyed resolver set.
     */
    public MapFactory mapOfIntegerAndFunction1OfThrowableAndStringBuilder(Context context) {
      MapFactory.Builder builder = MapFactory.builder(1);
      builder.put(Integer.MAX_VALUE, defaultExceptionTextResovlerProvider);
      return builder.build();
    }

    /**
     * Five sessions. deviceEventManagerProvider is still a placeholder at this point.
     */
    public SetFactory setOfLoginSessionBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(5, 0);
      builder.addProvider(periodicityDictionaryManagerProvider);
      builder.addProvider(deviceEventManagerProvider);
      builder.addProvider(dayShiftEndIdleResetProvider);
      builder.addProvider(nightShiftEndIdleResetProvider);
      builder.addProvider(syncConfigManagerProvider);
      return builder.build();
    }

    /**
     * Holds localTimeManagerProvider as a placeholder, since its delegate is set only at the end
     * of initialize7.
     */
    public SetFactory setOfLoginStepBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(4, 0);
      builder.addProvider(localTimeManagerProvider);
      builder.addProvider(oauth2TokenRefreshManagerProvider);
      builder.addProvider(loginSessionManagerProvider);
      builder.addProvider(pushManagerProvider);
      return builder.build();
    }

    /**
     * Thirteen steps. Insertion order is not key order: sorted by key they run 50 work
     * integration, 100 token manager, 110 user manager, 200 configs remote, 210 constants, 211
     * dictionary, 250 table config, 260 data config, 270 login load, 271 icon loader, 280 tracked
     * objects, 290 expressions, 300 map manager.
     */
    public MapProviderFactory mapOfIntegerAndProviderOfLoginStepBuilder(Context context) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(13);
      builder.put(271, loClassIconLoaderProvider);
      builder.put(200, configsRemoteManagerProvider);
      builder.put(260, dataConfigManagerProvider);
      builder.put(211, dictionaryImplProvider);
      builder.put(210, initConstantsProvider);
      builder.put(290, initExpressionsProvider);
      builder.put(270, loginLoadConfigManagerProvider);
      builder.put(280, trackedObjectManagerProvider);
      builder.put(250, tableConfigManagerImplProvider);
      builder.put(100, oauth2TokenManagerProvider);
      builder.put(50, workIntegrationManagerProvider);
      builder.put(110, userManagerImplProvider);
      builder.put(300, mapManagerImplProvider);
      return builder.build();
    }

    /**
     * Nineteen steps, mostly memoised, so logout acts on the same instances that login steps and
     * other bindings hold.
     */
    public SetFactory setOfLogoutStepBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(19, 0);
      builder.addProvider(configsRemoteManagerProvider);
      builder.addProvider(notificationPushManagerProvider);
      builder.addProvider(dictionaryImplProvider);
      builder.addProvider(globalContextConfigManagerProvider);
      builder.addProvider(trackedObjectManagerProvider);
      builder.addProvider(tableRowRepositoryImplProvider);
      builder.addProvider(workIntegrationManagerProvider);
      builder.addProvider(userManagerImplProvider);
      builder.addProvider(defectManagerProvider);
      builder.addProvider(styleCleanerProvider);
      builder.addProvider(implProvider);
      builder.addProvider(requestEntitySyncManagerProvider);
      builder.addProvider(logoutSignalProvider);
      builder.addProvider(queryManagerImplProvider);
      builder.addProvider(queryResultCacheProvider);
      builder.addProvider(logoutProvider);
      builder.addProvider(oauth2TokenRefreshManagerProvider);
      builder.addProvider(loginSessionManagerProvider);
      builder.addProvider(pushManagerProvider);
      return builder.build();
    }

    /**
     * Sorted by key: Integer.MIN_VALUE UI logout step, 1 table config, 100 token manager, 101
     * local time.
     */
    public MapProviderFactory mapOfIntegerAndProviderOfLogoutStepBuilder(Context context) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(4);
      builder.put(101, localTimeManagerProvider);
      builder.put(Integer.MIN_VALUE, uiLogoutStepProvider);
      builder.put(1, tableConfigManagerImplProvider);
      builder.put(100, oauth2TokenManagerProvider);
      return builder.build();
    }

    /**
     * Four interceptors. The first two depend on the login graph, which is why this set is built
     * only in initialize8.
     */
    public SetFactory setOfInterceptorBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(4, 0);
      builder.addProvider(localTimeManagerProvider);
      builder.addProvider(oauth2InterceptorProvider);
      builder.addProvider(MpInfrHeadersInterceptor_Factory.create());
      builder.addProvider(Retrofit204And205Fix_Factory.create());
      return builder.build();
    }

    public SetFactory setOfFunction1OfLoggingEventAndUnitBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(logstashManagerImplProvider);
      return builder.build();
    }

    public MapProviderFactory namedMapOfIntegerAndProviderOfLifecycleObserverBuilder(Context context) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
      builder.put(-2147483647, moshiInitializerProvider);
      builder.put(Integer.MIN_VALUE, slf4jManagerProvider);
      return builder.build();
    }

    /**
     * Five observers; most are memoised, but coil and profile-installer entries are unscoped and
     * built anew on each set get.
     */
    public SetFactory namedSetOfLifecycleObserverBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(5, 0);
      builder.addProvider(logstashManagerImplProvider);
      builder.addProvider(coilProvider);
      builder.addProvider(activityBackgroundManagerImplProvider);
      builder.addProvider(loginSessionManagerProvider);
      builder.addProvider(profileinstallerManagerProvider);
      return builder.build();
    }

    /**
     * Sixteen single providers plus one collection (a0Provider), matching builder(16, 1); a count
     * that does not match the additions makes build() fail.
     */
    public SetFactory setOfExpressionFactoryBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(16, 1);
      builder.addCollectionProvider(a0Provider);
      builder.addProvider(factoryProvider3);
      builder.addProvider(BboxZoomExpression_Factory_Factory.create());
      builder.addProvider(factoryProvider4);
      builder.addProvider(factoryProvider5);
      builder.addProvider(factoryProvider7);
      builder.addProvider(factoryProvider6);
      builder.addProvider(factoryProvider8);
      builder.addProvider(factoryProvider9);
      builder.addProvider(factoryProvider10);
      builder.addProvider(GeoIndexesToGeorangeExpression_Factory_Factory.create());
      builder.addProvider(factoryProvider11);
      builder.addProvider(factoryProvider12);
      builder.addProvider(factoryProvider13);
      builder.addProvider(factoryProvider14);
      builder.addProvider(factoryProvider15);
      builder.addProvider(factoryProvider16);
      return builder.build();
    }

    /**
     * Three collection providers from the function modules plus five single factories, matching
     * builder(5, 3).
     */
    public SetFactory setOfFunctionFactoryBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(5, 3);
      builder.addCollectionProvider(FunctionsModule_FactoriesFactory.create());
      builder.addCollectionProvider(RequestFunctionsModule_FactoriesFactory.create());
      builder.addCollectionProvider(DateTimeFunctionsModule_FactoriesFactory.create());
      builder.addProvider(AttachmentConfigureFunctionImpl_Factory_Factory.create());
      builder.addProvider(CreateDefectAttachmentFunctionImpl_Factory_Factory.create());
      builder.addProvider(CenterMap_Factory_Factory.create());
      builder.addProvider(SearchFunction_Factory_Factory.create());
      builder.addProvider(MultipleFunctionsFunction_Factory_Factory.create());
      return builder.build();
    }

    /**
     * Thirteen single adapter factories; factoryProvider17 and factoryProvider18 come from
     * initialize9.
     */
    public SetFactory setOfJsonAdapterFactoryBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(13, 0);
      builder.addProvider(a9Provider);
      builder.addProvider(MapboxValueAdapter_Factory_Factory.create());
      builder.addProvider(factoryProvider17);
      builder.addProvider(ScreenLoadConfig_Factory_Factory.create());
      builder.addProvider(ScreenLoadConfig_StackScreen_Factory_Factory.create());
      builder.addProvider(ScreenAdapter_Factory_Factory.create());
      builder.addProvider(DrawerConfigItem_Screen_Factory_Factory.create());
      builder.addProvider(RequestChainConfigAdapter_Factory_Factory.create());
      builder.addProvider(SyncConfig_Factory_Factory.create());
      builder.addProvider(DataRowAdapter_Factory_Factory.create());
      builder.addProvider(HttpStatusException_Adapter_Factory_Factory.create());
      builder.addProvider(UUIDAdapter_Factory_Factory.create());
      builder.addProvider(factoryProvider18);
      return builder.build();
    }

    /**
     * Four processors keyed by message type string; push dispatch picks one by key.
     */
    public MapProviderFactory mapOfStringAndProviderOfPushMessageProcessorOfBuilder(Context context) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(4);
      builder.put("sg-inspector-data-sync", dataSyncManagerProvider);
      builder.put("mp-backend-notification-push", notificationPushManagerProvider);
      builder.put("reference.tracked", trackedObjectManagerProvider);
      builder.put("logout", pushLogoutManagerProvider);
      return builder.build();
    }

    public SetFactory setOfElementConfigFactoryBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(ElementsElement_Factory_Factory.create());
      return builder.build();
    }

    /**
     * Three simple element factories; factoryProvider20 is built on the line before this builder
     * is called.
     */
    public SetFactory setOfElementConfigFactorySimpleBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(3, 0);
      builder.addProvider(factoryProvider20);
      builder.addProvider(ListElement_Factory_Factory.create());
      builder.addProvider(AttributeElement_Factory_Factory.create());
      return builder.build();
    }

    /**
     * Casts the memoised result; every call returns the same processor.
     */
    @Override
    public FcmMessageProcessor getFcmMessageProcessor() {
      return (FcmMessageProcessor) fcmMessageProcessorProvider.get();
    }

    @Override
    public NotificationMarkReadManager getNotificationMarkReadManager() {
      return (NotificationMarkReadManager) notificationMarkReadManagerProvider.get();
    }

    @Override
    public HttpVisualizerManager getHttpVisualizerManager() {
      return (HttpVisualizerManager) httpVisualizerManagerProvider.get();
    }

    /**
     * Builds a new AndroidApplicationManager on each call from a fresh lifecycle map and the
     * observer set provider.
     */
    @Override
    public AndroidApplicationManager getApplicationLifecycleManager() {
      return new AndroidApplicationManager(namedMapOfIntegerAndProviderOfLifecycleObserver(),
          namedSetOfLifecycleObserverProvider);
    }

    /**
     * Returns the provider, not a holder; the caller decides when to build it.
     */
    @Override
    public javax.inject.Provider getWorkConfigurationHolder() {
      return workConfigurationHolderProvider;
    }

    /**
     * Each call creates a new factory, and each create() a new UiComponentImpl with its own
     * activity-scoped singletons.
     */
    @Override
    public App.UiComponent.Factory uiComponent() {
      return new UiComponentFactory(componentImpl);
    }
  }

  /**
   * Carries only the parent graph; the Activity arrives per create() call.
   */
  public static final class UiComponentFactory implements App.UiComponent.Factory {
    public final ComponentImpl componentImpl;

    public UiComponentFactory(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public App.UiComponent create(Activity act) {
      return new UiComponentImpl(componentImpl, act);
    }
  }

  /**
   * Activity-scoped graph. It reads ComponentImpl's public fields directly, so the parent must be
   * fully constructed first.
   */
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

    /**
     * Typed concretely because initialize2 passes it to
     * ScreenContainerCoroutineScope_Factory_Impl.createFactoryProvider.
     */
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

    /**
     * componentImpl and act are assigned before the initialize steps, since those read
     * componentImpl's fields and a null parent would throw.
     */
    public UiComponentImpl(ComponentImpl componentImpl, Activity act) {
      this.componentImpl = componentImpl;
      this.act = act;
      initialize(act);
      initialize2(act);
      initialize3(act);
    }

    /**
     * Builds a new GlobalMapBinding on each call from the memoised map and coordinator.
     */
    public GlobalMapBinding globalMapBinding() {
      return new GlobalMapBinding((GlobalMapImpl) globalMapImplProvider.get(), (RouterNavigationContainerProvider) coordinatorImplProvider.get());
    }

    /**
     * Builds a new SnackMessage on each call over the activity scope and memoised dialog manager.
     */
    public SnackMessage snackMessage() {
      return new SnackMessage((CoroutineScope) activityCoroutineScopeProvider.get(), act, (DialogManagerImpl) dialogManagerImplProvider.get());
    }

    /**
     * Rebuilt per call with four back-press entries. The login view model comes from the parent
     * graph; the rest are activity scoped. Sorted by key: -12958785, -1259812, 500000000,
     * 1000000000.
     */
    public Map mapOfIntegerAndProviderOfOnBackPressedCallback() {
      return MapBuilder.newMapBuilder(4).put(-12958785, componentImpl.loginViewModelProvider).put(-1259812, activityEventsInterceptorProvider).put(1000000000, screenRouterImplProvider).put(500000000, searchScreenManagerProvider).build();
    }

    public final void initialize(Activity activity) {
      // InstanceFactory rejects a null Activity, so create(null) fails here.
      this.actProvider = InstanceFactory.create(activity);
      this.attrCacheProvider = DoubleCheck.provider(AttrCache_Factory.create(actProvider));
      // Takes the parent's memoised IconManagerImpl_Impl, shared by all activities.
      this.iconManagerImplProvider = DoubleCheck.provider(IconManagerImpl_Factory.create(actProvider, attrCacheProvider, componentImpl.implProvider));
      // The activity scope and the error reporter depend on each other; the delegate is set once the reporter exists.
      this.activityCoroutineScopeProvider = new DelegateFactory();
      // Captures the activity-scope placeholder, resolved two lines below.
      this.uiErrorReporterImplProvider = DoubleCheck.provider(UiErrorReporterImpl_Factory.create(activityCoroutineScopeProvider, componentImpl.a1Provider7, componentImpl.ctxProvider));
      this.dependenciesProvider = UiCoroutineScope_Dependencies_Factory.create(uiErrorReporterImplProvider);
      DelegateFactory.setDelegate(activityCoroutineScopeProvider, DoubleCheck.provider(ActivityCoroutineScope_Factory.create(componentImpl.appCoroutineScopeProvider, dependenciesProvider)));
      // Unscoped location provider; the memoised MapLocationControllerImpl next captures one.
      this.locationProviderImplProvider = LocationProviderImpl_Factory.create(componentImpl.ctxProvider, activityCoroutineScopeProvider, componentImpl.locationServiceImplProvider);
      this.mapLocationControllerImplProvider = DoubleCheck.provider(MapLocationControllerImpl_Factory.create(actProvider, locationProviderImplProvider, componentImpl.locationServiceImplProvider));
      this.mapFactoryImplProvider = DoubleCheck.provider(MapFactoryImpl_Factory.create(activityCoroutineScopeProvider, actProvider, componentImpl.mapManagerImplProvider, componentImpl.styleCleanerProvider));
      this.setOfGlobalMapInitializerProvider = setOfGlobalMapInitializerBuilder(activity);
      // Two initializers, an empty set and a new merging-state changer factory.
      this.globalMapImplProvider = DoubleCheck.provider(GlobalMapImpl_Factory.create(mapLocationControllerImplProvider, mapFactoryImplProvider, setOfGlobalMapInitializerProvider, SetFactory.empty(), (Provider) MapMergingStateChangerImpl_Factory_Factory.create(), activityCoroutineScopeProvider, componentImpl.keyValueStorageImplProvider));
      // Bound ahead of its delegate so the global map binding can refer to it.
      this.coordinatorImplProvider = new DelegateFactory();
      // Unscoped; it captures the coordinator placeholder, resolved a few lines below.
      this.globalMapBindingProvider = GlobalMapBinding_Factory.create(globalMapImplProvider, coordinatorImplProvider);
      // Single entry keyed 0, the global map binding.
      this.mapOfIntegerAndProviderOfTabletNavigationProvider = mapOfIntegerAndProviderOfTabletNavigationBuilder(activity);
      this.aggregatingTabletNavigationProvider = DoubleCheck.provider(AggregatingTabletNavigation_Factory.create(activityCoroutineScopeProvider, componentImpl.ctxProvider, mapOfIntegerAndProviderOfTabletNavigationProvider));
      // The coordinator needs the tablet navigation, which needs the map binding, which needs the
      // coordinator.
      DelegateFactory.setDelegate(coordinatorImplProvider, DoubleCheck.provider(CoordinatorImpl_Factory.create(actProvider, activityCoroutineScopeProvider, componentImpl.loginManagerImplProvider, aggregatingTabletNavigationProvider)));
      this.activityOrientationLockManagerImplProvider = DoubleCheck.provider(ActivityOrientationLockManagerImpl_Factory.create(actProvider));
      // Memoised; dialogs, snacks, settings and router share it.
      this.dialogManagerImplProvider = DoubleCheck.provider(DialogManagerImpl_Factory.create(actProvider, activityOrientationLockManagerImplProvider));
      this.snackMessageProvider = SnackMessage_Factory.create(activityCoroutineScopeProvider, actProvider, dialogManagerImplProvider);
      this.fileMetadataManagerProvider = FileMetadataManager_Factory.create(componentImpl.ctxProvider);
      this.mediaViewFileServiceImplProvider = MediaViewFileServiceImpl_Factory.create(actProvider, fileMetadataManagerProvider);
      this.cameraMediaStoreManagerProvider = CameraMediaStoreManager_Factory.create(componentImpl.ctxProvider, componentImpl.permissionServiceImplProvider);
      this.activityResultManagerImplProvider = DoubleCheck.provider(ActivityResultManagerImpl_Factory.create(actProvider));
      // Memoised; camera and results managers above feed it.
      this.photoServiceImplProvider = DoubleCheck.provider(PhotoServiceImpl_Factory.create(componentImpl.ctxProvider, cameraMediaStoreManagerProvider, activityResultManagerImplProvider));
    }

    public final void initialize2(Activity activity) {
      // The router, the drawer and the bootstrappers depend on each other; the router is bound through a delegate.
      this.screenRouterImplProvider = new DelegateFactory();
      // Memoised drawer config; the only drawer item.
      this.drawerConfigManagerProvider = DoubleCheck.provider(DrawerConfigManager_Factory.create(componentImpl.configStorageProvider, componentImpl.a2Provider, componentImpl.globalContextConfigManagerProvider, iconManagerImplProvider, componentImpl.queryUpdatesFactoryImplProvider, componentImpl.queryManagerImplProvider));
      this.setOfDrawerItemProvider = setOfDrawerItemBuilder(activity);
      // Captures the router placeholder and the coordinator, both needed before the router exists.
      this.drawerProvider = DoubleCheck.provider(Drawer_Factory.create(activityCoroutineScopeProvider, actProvider, setOfDrawerItemProvider, uiErrorReporterImplProvider, screenRouterImplProvider, componentImpl.loginManagerImplProvider, componentImpl.userManagerImplProvider, componentImpl.standBaseUrlManagerImplProvider, componentImpl.logoutSignalProvider, coordinatorImplProvider));
      this.settingFactoryImplProvider = SettingFactoryImpl_Factory.create(dialogManagerImplProvider);
      this.inspectorInactivityManagerProvider = DoubleCheck.provider(InspectorInactivityManager_Factory.create(componentImpl.loginManagerImplProvider, activityCoroutineScopeProvider, actProvider, componentImpl.keyValueStorageImplProvider, settingFactoryImplProvider));
      this.screenLoadManagerImplProvider = DoubleCheck.provider(ScreenLoadManagerImpl_Factory.create(screenRouterImplProvider, componentImpl.a6Provider, componentImpl.globalContextConfigManagerProvider, componentImpl.requestContainerManagerImplProvider, componentImpl.configStorageProvider));
      this.notificationPushUiManagerProvider = DoubleCheck.provider(NotificationPushUiManager_Factory.create(actProvider, MapFactory.emptyMapProvider(), screenLoadManagerImplProvider, componentImpl.notificationMarkReadManagerProvider, componentImpl.notificationPushIntentManagerProvider, uiErrorReporterImplProvider, componentImpl.configStorageProvider));
      // Needs the inactivity manager, push UI manager and drawer built above, plus the parent's UI
      // logout step.
      this.mapOfIntegerAndProviderOfBootstraperProvider = mapOfIntegerAndProviderOfBootstraperBuilder(activity);
      this.screenContainerCoroutineScopeProvider = ScreenContainerCoroutineScope_Factory.create(dependenciesProvider);
      this.factoryProvider = ScreenContainerCoroutineScope_Factory_Impl.createFactoryProvider(screenContainerCoroutineScopeProvider);
      // Screen containers get a new coroutine scope factory per request.
      this.screenContainerManagerProvider = DoubleCheck.provider(ScreenContainerManager_Factory.create(factoryProvider, componentImpl.factoryImplProvider, actProvider));
      // Unscoped; captures the router placeholder.
      this.shiftEndNavigationResetProvider = ShiftEndNavigationReset_Factory.create(screenRouterImplProvider, componentImpl.a5Provider);
      this.setOfScreenRouterNavigationInterceptorProvider = setOfScreenRouterNavigationInterceptorBuilder(activity);
      this.composeScreenExceptionHandlerProvider = DoubleCheck.provider(ComposeScreenExceptionHandler_Factory.create(actProvider, drawerProvider));
      this.screenRouterTransitionAnimatorProvider = DoubleCheck.provider(ScreenRouterTransitionAnimator_Factory.create(actProvider));
      // Router with sixteen dependencies; closes the drawer/bootstrapper loop.
      DelegateFactory.setDelegate(screenRouterImplProvider, DoubleCheck.provider(ScreenRouterImpl_Factory.create(actProvider, componentImpl.a5Provider, mapOfIntegerAndProviderOfBootstraperProvider, activityCoroutineScopeProvider, dialogManagerImplProvider, componentImpl.screenRepositoryImplProvider, screenContainerManagerProvider, componentImpl.factoryImplProvider, componentImpl.dbStateChangeDebuggerProvider, setOfScreenRouterNavigationInterceptorProvider, coordinatorImplProvider, drawerProvider, composeScreenExceptionHandlerProvider, screenRouterTransitionAnimatorProvider, componentImpl.loginManagerImplProvider, componentImpl.currentScreenProvider)));
    }

    public final void initialize3(Activity activity) {
      // Memoised; it is both back-press callback and lifecycle observer.
      this.activityEventsInterceptorProvider = DoubleCheck.provider(ScreenStateManagerImpl_ActivityEventsInterceptor_Factory.create());
      this.appUpdaterManagerProvider = DoubleCheck.provider(AppUpdaterManager_Factory.create(actProvider, activityCoroutineScopeProvider, componentImpl.a1Provider7, componentImpl.apkUpdaterProvider, componentImpl.standBaseUrlManagerImplProvider));
      this.loginUriLauncherProvider = DoubleCheck.provider(LoginUriLauncher_Factory.create(actProvider));
      // Six observers; needs the router, interceptor, updater and launcher above.
      this.setOfLifecycleObserverProvider = setOfLifecycleObserverBuilder(activity);
      this.setOfActivityOnNewIntentCallbackProvider = setOfActivityOnNewIntentCallbackBuilder(activity);
      this.setOfActivityOnUserInteractionCallbackProvider = setOfActivityOnUserInteractionCallbackBuilder(activity);
      // The search screen and its manager depend on each other; the screen is bound through a delegate.
      this.searchScreenProvider = new DelegateFactory();
      this.searchScreenManagerProvider = DoubleCheck.provider(SearchScreenManager_Factory.create(actProvider, searchScreenProvider, activityOrientationLockManagerImplProvider, coordinatorImplProvider, screenRouterTransitionAnimatorProvider));
      // Search screen closes its loop with its manager.
      DelegateFactory.setDelegate(searchScreenProvider, DoubleCheck.provider(SearchScreen_Factory.create(searchScreenManagerProvider, uiErrorReporterImplProvider, componentImpl.pagingManagerImplProvider)));
      this.galleryServiceImplProvider = DoubleCheck.provider(GalleryServiceImpl_Factory.create(componentImpl.ctxProvider, activityResultManagerImplProvider));
      this.audioServiceImplProvider = DoubleCheck.provider(AudioServiceImpl_Factory.create(componentImpl.ctxProvider, activityResultManagerImplProvider));
      this.videoServiceImplProvider = DoubleCheck.provider(VideoServiceImpl_Factory.create(componentImpl.ctxProvider, activityResultManagerImplProvider, cameraMediaStoreManagerProvider));
      // Unscoped composer over the five media services; file functions and viewer use it.
      this.mediaServiceComposerProvider = MediaServiceComposer_Factory.create(mediaViewFileServiceImplProvider, photoServiceImplProvider, galleryServiceImplProvider, audioServiceImplProvider, videoServiceImplProvider);
      this.filestorageFileViewerProvider = FilestorageFileViewer_Factory.create(componentImpl.ctxProvider, snackMessageProvider, uiErrorReporterImplProvider, mediaServiceComposerProvider);
    }

    public SetFactory setOfGlobalMapInitializerBuilder(Activity activity) {
      SetFactory.Builder builder = SetFactory.builder(2, 0);
      builder.addProvider(LoIconMapInitializer_Factory.create());
      builder.addProvider(SgMap_Factory.create());
      return builder.build();
    }

    public MapProviderFactory mapOfIntegerAndProviderOfTabletNavigationBuilder(Activity activity) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(1);
      builder.put(0, globalMapBindingProvider);
      return builder.build();
    }

    public SetFactory setOfDrawerItemBuilder(Activity activity) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(drawerConfigManagerProvider);
      return builder.build();
    }

    /**
     * Sorted keys: Integer.MIN_VALUE UI logout step, -100 inactivity, 100 push UI,
     * Integer.MAX_VALUE drawer.
     */
    public MapProviderFactory mapOfIntegerAndProviderOfBootstraperBuilder(Activity activity) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(4);
      builder.put(Integer.MIN_VALUE, componentImpl.uiLogoutStepProvider);
      builder.put(-100, inspectorInactivityManagerProvider);
      builder.put(100, notificationPushUiManagerProvider);
      builder.put(Integer.MAX_VALUE, drawerProvider);
      return builder.build();
    }

    public SetFactory setOfScreenRouterNavigationInterceptorBuilder(Activity activity) {
      SetFactory.Builder builder = SetFactory.builder(2, 0);
      builder.addProvider(coordinatorImplProvider);
      builder.addProvider(shiftEndNavigationResetProvider);
      return builder.build();
    }

    /**
     * Six observers, all memoised or delegates.
     */
    public SetFactory setOfLifecycleObserverBuilder(Activity activity) {
      SetFactory.Builder builder = SetFactory.builder(6, 0);
      builder.addProvider(activityCoroutineScopeProvider);
      builder.addProvider(iconManagerImplProvider);
      builder.addProvider(screenRouterImplProvider);
      builder.addProvider(activityEventsInterceptorProvider);
      builder.addProvider(appUpdaterManagerProvider);
      builder.addProvider(loginUriLauncherProvider);
      return builder.build();
    }

    public SetFactory setOfActivityOnNewIntentCallbackBuilder(Activity activity) {
      SetFactory.Builder builder = SetFactory.builder(3, 0);
      builder.addProvider(appUpdaterManagerProvider);
      builder.addProvider(loginUriLauncherProvider);
      builder.addProvider(notificationPushUiManagerProvider);
      return builder.build();
    }

    public SetFactory setOfActivityOnUserInteractionCallbackBuilder(Activity activity) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(inspectorInactivityManagerProvider);
      return builder.build();
    }

    /**
     * Injects providers and sets; low-memory and touch-event sets are always empty.
     */
    public AndroidActivity injectAndroidActivity(AndroidActivity instance) {
      AndroidActivity_MembersInjector.injectLifecycleObservers(instance, setOfLifecycleObserverProvider);
      AndroidActivity_MembersInjector.injectOnBackPressedCallbacks(instance, mapOfIntegerAndProviderOfOnBackPressedCallback());
      AndroidActivity_MembersInjector.injectNewIntentCallbacks(instance, setOfActivityOnNewIntentCallbackProvider);
      AndroidActivity_MembersInjector.injectLowMemoryCallbacks(instance, SetFactory.empty());
      AndroidActivity_MembersInjector.injectUserInteractionCallbacks(instance, setOfActivityOnUserInteractionCallbackProvider);
      AndroidActivity_MembersInjector.injectDispatchTouchEventCallbacks(instance, SetFactory.empty());
      AndroidActivity_MembersInjector.injectActivityBackgroundManager(instance, componentImpl.activityBackgroundManagerImplProvider);
      return instance;
    }

    /**
     * New factory per call bound to this activity graph.
     */
    @Override
    public App.ScreenComponent.Factory screenComponent() {
      return new ScreenComponentFactory(componentImpl, uiComponentImpl);
    }

    @Override
    public IconManager getIconManager() {
      return (IconManager) iconManagerImplProvider.get();
    }

    /**
     * Returns a new binding per call.
     */
    @Override
    public GlobalMap getGlobalMap() {
      return globalMapBinding();
    }

    /**
     * Returns a new SnackMessage per call.
     */
    @Override
    public SnackManager getSnackManager() {
      return snackMessage();
    }

    @Override
    public FilestorageFileViewer getFilestorageFileViewer() {
      return (FilestorageFileViewer) filestorageFileViewerProvider.get();
    }

    @Override
    public FilestorageService getFilestorageService() {
      return (FilestorageService) componentImpl.filestorageServiceImplProvider.get();
    }

    /**
     * Cast narrows the file-storage config to FilestorageManager.
     */
    @Override
    public FilestorageManager getFilestorageConfig() {
      return (FilestorageManager) componentImpl.filestorageConfigProvider.get();
    }

    @Override
    public ScreenRouter router() {
      return (ScreenRouter) screenRouterImplProvider.get();
    }

    @Override
    public DrawerController getDrawer() {
      return (DrawerController) drawerProvider.get();
    }

    @Override
    public void inject(AndroidActivity activity) {
      injectAndroidActivity(activity);
    }

    @Override
    public ActivityResultManager getActivityResultManager() {
      return (ActivityResultManager) activityResultManagerImplProvider.get();
    }
  }

  public static final class ScreenComponentFactory implements App.ScreenComponent.Factory {
    public final ComponentImpl componentImpl;

    public final UiComponentImpl uiComponentImpl;

    public ScreenComponentFactory(ComponentImpl componentImpl, UiComponentImpl uiComponentImpl) {
      this.componentImpl = componentImpl;
      this.uiComponentImpl = uiComponentImpl;
    }

    /**
     * The CoroutineScope passed here becomes screenScopeProvider, not an application scope.
     */
    @Override
    public App.ScreenComponent create(Context context, CoroutineScope appCoroutineScopeImpl,
        UiCoroutineScope uiCoroutineScope, ScreenStateRepository screenStateRepositoryImpl,
        Screen screenImpl) {
      return new ScreenComponentImpl(componentImpl, uiComponentImpl, context, appCoroutineScopeImpl, uiCoroutineScope, screenStateRepositoryImpl, screenImpl);
    }
  }

  /**
   * Per-screen graph reading both parent graphs directly.
   */
  public static final class ScreenComponentImpl implements App.ScreenComponent {
    public final ScreenComponentImpl screenComponentImpl = this;

    public final ComponentImpl componentImpl;

    public final UiComponentImpl uiComponentImpl;

    /**
     * Kept as a field because mapsImpl() passes it directly to MapsImpl.
     */
    public final UiCoroutineScope uiScreenScope;

    public Provider screenScopeProvider;

    public Provider uiScreenScopeProvider;

    public Provider screenProvider;

    public Provider screenStateRepositoryProvider;

    public Provider screenStateManagerImplProvider;

    public Provider screenFunctionCreationComponentFactoryProvider;

    public ErrorScreenContainer_Factory errorScreenContainerProvider;

    public Provider emptyScreenContainerProvider;

    public Provider mapOfIntegerAndProviderOfSettingProvider;

    public Provider setOfFeatureProvider;

    public Provider showLoCodesSettingProvider;

    public Provider darkModeSettingProvider;

    public Provider featuresSettingProvider;

    public Provider compactPlannedStreetPartsSettingProvider;

    public Provider queryContextProvider;

    public Provider queryInScreenExecutorProvider;

    public Provider queriesImplProvider;

    public Provider screenCalculationsManagerProvider;

    public Provider listsImplProvider;

    public Provider screenExceptionsHandlerProvider;

    public Provider screenFunctionImplExecutorProvider;

    public Provider statesImplProvider;

    public Provider functionsImplProvider;

    public Provider functionExecutorImplProvider;

    public Provider elementsImplProvider;

    public Provider graphicsImplProvider;

    public Provider screensImplProvider;

    public Provider ctxProvider;

    public Provider setOfLoginCallbackProvider;

    public Provider ddyNotifyProvider;

    public Provider dependenciesProvider;

    public Provider dependenciesProvider2;

    public Provider dependenciesProvider3;

    public Provider notificationArchiveProvider;

    public Provider planningProvider;

    public Provider featuresScreenProvider;

    public Provider loginScreenProvider;

    public Provider settingsScreenProvider;

    public Provider screenLoadLoadScreenProvider;

    public Provider plannedStreetPartFilterProvider;

    public Provider plannedStreetPartDetailProvider;

    public Provider streetPartLoDetailProvider;

    public Provider streetPartHistoryProvider;

    public Provider streetPartHistoryDetailProvider;

    public Provider quickDefectProvider;

    public Provider massDefectProvider;

    public Provider defectCreateProvider;

    public Provider defectUpdateProvider;

    public Provider discrepancyCreateProvider;

    public Provider planningFilterProvider;

    public Provider factoryProvider;

    public Provider shiftProvider;

    public Provider defectDetailProvider;

    public Provider discrepancyDetailProvider;

    /**
     * Parents are assigned before initialization, which reads their fields.
     */
    public ScreenComponentImpl(ComponentImpl componentImpl, UiComponentImpl uiComponentImpl,
        Context ctx, CoroutineScope currentScope, UiCoroutineScope uiScope,
        ScreenStateRepository screenStateRepository, Screen screen) {
      this.componentImpl = componentImpl;
      this.uiComponentImpl = uiComponentImpl;
      this.uiScreenScope = uiScope;

      initialize(ctx, currentScope, uiScope, screenStateRepository, screen);
      initialize2(ctx, currentScope, uiScope, screenStateRepository, screen);
      initialize3(ctx, currentScope, uiScope, screenStateRepository, screen);
    }

    /**
     * New GraphicsImpl per call.
     */
    public GraphicsImpl graphicsImpl() {
      return new GraphicsImpl((UiErrorReporter) uiComponentImpl.uiErrorReporterImplProvider.get(), (IconManager) uiComponentImpl.iconManagerImplProvider.get());
    }

    /**
     * Builds a new MapsImpl, GraphicsImpl, GlobalMapBinding and GeoJSONDatarowParser per call.
     */
    public MapsImpl mapsImpl() {
      return new MapsImpl(uiScreenScope, (QueryManager) componentImpl.queryManagerImplProvider.get(), (Queries) queriesImplProvider.get(), (Screens) screensImplProvider.get(), graphicsImpl(), (ScreenStateManager) screenStateManagerImplProvider.get(), uiComponentImpl.globalMapBinding(), new GeoJSONDatarowParser(), (UiErrorReporter) uiComponentImpl.uiErrorReporterImplProvider.get(), (group.infotech.mp.map.MapFactory) uiComponentImpl.mapFactoryImplProvider.get());
    }

    public final void initialize(final Context ctx, final CoroutineScope currentScope,
        final UiCoroutineScope uiScope, final ScreenStateRepository screenStateRepository,
        final Screen screen) {
      // Instance factories reject null arguments.
      this.screenScopeProvider = InstanceFactory.create(currentScope);
      this.uiScreenScopeProvider = InstanceFactory.create(uiScope);
      this.screenProvider = InstanceFactory.create(screen);
      this.screenStateRepositoryProvider = InstanceFactory.create(screenStateRepository);
      // Memoised screen state manager, shared by queries, states, lists and containers.
      this.screenStateManagerImplProvider = DoubleCheck.provider(ScreenStateManagerImpl_Factory.create(uiScreenScopeProvider, screenProvider, componentImpl.a0Provider10, componentImpl.a5Provider, screenStateRepositoryProvider, SaveableStateSerializer_Factory.create(), uiComponentImpl.activityEventsInterceptorProvider, uiComponentImpl.uiErrorReporterImplProvider));
      // The executor and its query context depend on each other, so the executor is bound through a delegate.
      this.queryContextProvider = DoubleCheck.provider(QueryInScreenExecutor_QueryContextProvider_Factory.create(queryInScreenExecutorProvider = new DelegateFactory()));
      DelegateFactory.setDelegate(queryInScreenExecutorProvider, DoubleCheck.provider(QueryInScreenExecutor_Factory.create(screenStateManagerImplProvider, queryContextProvider, componentImpl.queryManagerImplProvider)));
      // Memoised query helper over the executor.
      this.queriesImplProvider = DoubleCheck.provider(QueriesImpl_Factory.create(screenScopeProvider, uiComponentImpl.uiErrorReporterImplProvider, componentImpl.queryUpdatesFactoryImplProvider, queryInScreenExecutorProvider));
      this.screenCalculationsManagerProvider = ScreenCalculationsManager_Factory.create(componentImpl.globalContextConfigManagerProvider, screenStateManagerImplProvider, uiComponentImpl.uiErrorReporterImplProvider);
      this.listsImplProvider = ListsImpl_Factory.create(componentImpl.pagingManagerImplProvider, screenStateManagerImplProvider, queriesImplProvider, queryInScreenExecutorProvider, componentImpl.simpleNetworkMonitorProvider, screenCalculationsManagerProvider, componentImpl.requestContainerManagerImplProvider);
      // New ScreenFunctionCreationComponentFactory per get, bound to all three graphs.
      this.screenFunctionCreationComponentFactoryProvider = new Provider<ScreenFunctionCreationComponent.Factory>() {
        @Override
        public ScreenFunctionCreationComponent.Factory get() {
          return new ScreenFunctionCreationComponentFactory(componentImpl, uiComponentImpl, screenComponentImpl);
        }
      };
      this.screenExceptionsHandlerProvider = ScreenExceptionsHandler_Factory.create(uiComponentImpl.snackMessageProvider, uiComponentImpl.uiErrorReporterImplProvider);
      // Unscoped executor using both function-creation factories.
      this.screenFunctionImplExecutorProvider = ScreenFunctionImplExecutor_Factory.create(screenProvider, componentImpl.globalContextConfigManagerProvider, componentImpl.dbStateChangeDebuggerProvider, screenStateManagerImplProvider, componentImpl.singletonFunctionCreationComponentFactoryProvider, screenFunctionCreationComponentFactoryProvider, screenExceptionsHandlerProvider, componentImpl.a6Provider2);
      this.statesImplProvider = DoubleCheck.provider(StatesImpl_Factory.create(screenScopeProvider, screenProvider, componentImpl.dbStateChangeDebuggerProvider, screenStateManagerImplProvider, uiComponentImpl.uiErrorReporterImplProvider, queriesImplProvider, componentImpl.a6Provider));
      this.functionExecutorImplProvider = DoubleCheck.provider(FunctionExecutorImpl_Factory.create(uiComponentImpl.activityOrientationLockManagerImplProvider, screenScopeProvider, screenFunctionImplExecutorProvider, queriesImplProvider, statesImplProvider));
      this.functionsImplProvider = DoubleCheck.provider(FunctionsImpl_Factory.create(functionExecutorImplProvider, componentImpl.functionCreatorProvider, uiComponentImpl.uiErrorReporterImplProvider));
      this.elementsImplProvider = DoubleCheck.provider(ElementsImpl_Factory.create(functionsImplProvider, componentImpl.elementCreatorProvider));
      this.graphicsImplProvider = GraphicsImpl_Factory.create(uiComponentImpl.uiErrorReporterImplProvider, uiComponentImpl.iconManagerImplProvider);
      // Memoised screens aggregator.
      this.screensImplProvider = DoubleCheck.provider(ScreensImpl_Factory.create(screenProvider, componentImpl.screenCreatorProvider, listsImplProvider, queriesImplProvider, elementsImplProvider, functionsImplProvider, screenCalculationsManagerProvider, componentImpl.dictionaryImplProvider, graphicsImplProvider, statesImplProvider));
      this.ctxProvider = InstanceFactory.create(ctx);
      // Three dependency layers; each wraps the previous.
      this.dependenciesProvider = DoubleCheck.provider(ScreenContainer_Dependencies_Factory.create(uiScreenScopeProvider, uiComponentImpl.actProvider, uiComponentImpl.uiErrorReporterImplProvider, screenProvider));
      this.dependenciesProvider2 = DoubleCheck.provider(ComposeScreenContainer_Dependencies_Factory.create(ctxProvider, uiComponentImpl.globalMapBindingProvider, screenStateManagerImplProvider, dependenciesProvider));
      this.dependenciesProvider3 = ConfigScreenContainer_Dependencies_Factory.create(dependenciesProvider2, screensImplProvider);
      this.notificationArchiveProvider = NotificationArchive_Factory.create(dependenciesProvider3);
    }

    public final void initialize2(Context context, CoroutineScope appCoroutineScopeImpl,
        UiCoroutineScope uiCoroutineScope, ScreenStateRepository screenStateRepositoryImpl,
        Screen screenImpl) {
      this.screenLoadLoadScreenProvider = ScreenLoadLoadScreen_Factory.create(uiComponentImpl.screenLoadManagerImplProvider, screenStateManagerImplProvider, dependenciesProvider2);
      this.setOfFeatureProvider = setOfFeatureBuilder(context, appCoroutineScopeImpl, uiCoroutineScope, screenStateRepositoryImpl, screenImpl);
      this.featuresScreenProvider = FeaturesScreen_Factory.create(setOfFeatureProvider, componentImpl.featureManagerImplProvider, dependenciesProvider2);
      this.compactPlannedStreetPartsSettingProvider = CompactPlannedStreetPartsSetting_Factory.create(uiComponentImpl.settingFactoryImplProvider, componentImpl.keyValueStorageImplProvider);
      this.showLoCodesSettingProvider = ShowLoCodesSetting_Factory.create(uiComponentImpl.settingFactoryImplProvider, componentImpl.keyValueStorageImplProvider);
      this.featuresSettingProvider = FeaturesSetting_Factory.create(uiComponentImpl.screenRouterImplProvider);
      this.darkModeSettingProvider = DarkModeSetting_Factory.create(componentImpl.designDarkModeManagerImplProvider, uiComponentImpl.settingFactoryImplProvider);
      // Built after the four settings providers.
      MapProviderFactory settings = mapOfIntegerAndProviderOfSettingBuilder(context, appCoroutineScopeImpl, uiCoroutineScope, screenStateRepositoryImpl, screenImpl);
      this.mapOfIntegerAndProviderOfSettingProvider = settings;
      this.settingsScreenProvider = SettingsScreen_Factory.create(componentImpl.loginManagerImplProvider, componentImpl.userManagerImplProvider, componentImpl.standBaseUrlManagerImplProvider, settings, dependenciesProvider2);
      // Unscoped; also the default container.
      this.emptyScreenContainerProvider = EmptyScreenContainer_Factory.create(dependenciesProvider);
      this.streetPartLoDetailProvider = StreetPartLoDetail_Factory.create(dependenciesProvider3);
      this.plannedStreetPartDetailProvider = PlannedStreetPartDetail_Factory.create(dependenciesProvider3);
      this.plannedStreetPartFilterProvider = PlannedStreetPartFilter_Factory.create(dependenciesProvider3);
      this.planningFilterProvider = PlanningFilter_Factory.create(dependenciesProvider3);
      this.defectDetailProvider = DefectDetail_Factory.create(dependenciesProvider3);
      this.planningProvider = Planning_Factory.create(dependenciesProvider3);
      this.ddyNotifyProvider = DdyNotify_Factory.create(dependenciesProvider3);
      this.defectCreateProvider = DefectCreate_Factory.create(dependenciesProvider3);
      this.defectUpdateProvider = DefectUpdate_Factory.create(dependenciesProvider3);
      this.discrepancyCreateProvider = DiscrepancyCreate_Factory.create(dependenciesProvider3);
      this.discrepancyDetailProvider = DiscrepancyDetail_Factory.create(dependenciesProvider3);
      this.massDefectProvider = MassDefect_Factory.create(dependenciesProvider3);
      this.quickDefectProvider = QuickDefect_Factory.create(dependenciesProvider3);
      this.shiftProvider = Shift_Factory.create(dependenciesProvider3);
      this.streetPartHistoryDetailProvider = StreetPartHistoryDetail_Factory.create(dependenciesProvider3);
    }

    public final void initialize3(Context context, CoroutineScope appCoroutineScopeImpl,
        UiCoroutineScope uiCoroutineScope, ScreenStateRepository screenStateRepositoryImpl,
        Screen screenImpl) {
      this.streetPartHistoryProvider = StreetPartHistory_Factory.create(dependenciesProvider3);
      SetFactory loginCallbacks = setOfLoginCallbackBuilder(context, appCoroutineScopeImpl, uiCoroutineScope, screenStateRepositoryImpl, screenImpl);
      this.setOfLoginCallbackProvider = loginCallbacks;
      // Login screen needs drawer, launcher, view model, config and callbacks.
      this.loginScreenProvider = LoginScreen_Factory.create(uiComponentImpl.drawerProvider, componentImpl.oauth2FeatureProvider, uiComponentImpl.loginUriLauncherProvider, componentImpl.loginViewModelProvider, componentImpl.loginUiConfigurationProvider, componentImpl.standBaseUrlManagerImplProvider, loginCallbacks, dependenciesProvider2);
      this.errorScreenContainerProvider = ErrorScreenContainer_Factory.create(dependenciesProvider);
      // Error container factory built from the container factory.
      this.factoryProvider = ErrorScreenContainer_Factory_Impl.createFactoryProvider(errorScreenContainerProvider);
    }

    public SetFactory setOfFeatureBuilder(Context context, CoroutineScope appCoroutineScopeImpl,
        UiCoroutineScope uiCoroutineScope, ScreenStateRepository screenStateRepositoryImpl,
        Screen screenImpl) {
      SetFactory.Builder builder = SetFactory.builder(2, 0);
      builder.addProvider(componentImpl.testFeature1Provider);
      builder.addProvider(componentImpl.oauth2FeatureProvider);
      return builder.build();
    }

    /**
     * Sorted keys: Integer.MIN_VALUE features, -600000 dark mode, -300000 codes, -250000 compact,
     * -150000 updater, -50000 inactivity.
     */
    public MapProviderFactory mapOfIntegerAndProviderOfSettingBuilder(Context context,
        CoroutineScope appCoroutineScopeImpl, UiCoroutineScope uiCoroutineScope,
        ScreenStateRepository screenStateRepositoryImpl, Screen screenImpl) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(6);
      builder.put(-50000, uiComponentImpl.inspectorInactivityManagerProvider);
      builder.put(-150000, uiComponentImpl.appUpdaterManagerProvider);
      builder.put(-250000, compactPlannedStreetPartsSettingProvider);
      builder.put(-300000, showLoCodesSettingProvider);
      builder.put(Integer.MIN_VALUE, featuresSettingProvider);
      builder.put(-600000, darkModeSettingProvider);
      return builder.build();
    }

    public SetFactory setOfLoginCallbackBuilder(Context context, CoroutineScope appCoroutineScopeImpl,
        UiCoroutineScope uiCoroutineScope, ScreenStateRepository screenStateRepositoryImpl,
        Screen screenImpl) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(uiComponentImpl.appUpdaterManagerProvider);
      return builder.build();
    }

    @Override
    public Maps getMaps() {
      return mapsImpl();
    }

    @Override
    public UiErrorReporter getUiErrorReporter() {
      return (UiErrorReporter) uiComponentImpl.uiErrorReporterImplProvider.get();
    }

    /**
     * Five containers keyed by class, new map per call.
     */
    @Override
    public Map getCustomScreenContainerProviders() {
      return MapBuilder.newMapBuilder(5).put(NotificationArchive.class, notificationArchiveProvider).put(ScreenLoadLoadScreen.class, screenLoadLoadScreenProvider).put(FeaturesScreen.class, featuresScreenProvider).put(SettingsScreen.class, settingsScreenProvider).put(EmptyScreenContainer.class, emptyScreenContainerProvider).build();
    }

    /**
     * Twenty-five codes; Night and Day pairs share a provider. Unscoped providers build new
     * containers per get.
     */
    @Override
    public Map getCustomScreenContainerProvidersByCode() {
      return MapBuilder.newMapBuilder(25).put("NightStreetPartLoDetail", streetPartLoDetailProvider).put("DayStreetPartLoDetail", streetPartLoDetailProvider).put("NightPlannedStreetPartDetail", plannedStreetPartDetailProvider).put("DayPlannedStreetPartDetail", plannedStreetPartDetailProvider).put("NightPlannedStreetPartFilter", plannedStreetPartFilterProvider).put("DayPlannedStreetPartFilter", plannedStreetPartFilterProvider).put("NightPlanningFilter", planningFilterProvider).put("DayPlanningFilter", planningFilterProvider).put("NightDefectDetail", defectDetailProvider).put("DayDefectDetail", defectDetailProvider).put("NightExpressDefectDetail", defectDetailProvider).put("DayExpressDefectDetail", defectDetailProvider).put("NightPlanning", planningProvider).put("DayPlanning", planningProvider).put("DdyNotify", ddyNotifyProvider).put("DefectCreate", defectCreateProvider).put("DefectUpdate", defectUpdateProvider).put("DiscrepancyCreate", discrepancyCreateProvider).put("DiscrepancyDetail", discrepancyDetailProvider).put("MassDefect", massDefectProvider).put("QuickDefect", quickDefectProvider).put("Shift", shiftProvider).put("StreetPartHistoryDetail", streetPartHistoryDetailProvider).put("StreetPartHistory", streetPartHistoryProvider).put("LoginScreen", loginScreenProvider).build();
    }

    @Override
    public javax.inject.Provider defaultScreenContainerProvider() {
      return emptyScreenContainerProvider;
    }

    /**
     * Calls get on the factory provider each time.
     */
    @Override
    public ErrorScreenContainer.Factory errorScreenContainerProvider() {
      return (ErrorScreenContainer.Factory) factoryProvider.get();
    }
  }

  // Generated dependency-injection wiring for the function-creation components: the singleton set
  // of control-flow, data, request and state functions, and the screen-scoped set of navigation,
  // dialog, file and search functions.
  public static final class ScreenFunctionCreationComponentFactory implements ScreenFunctionCreationComponent.Factory {
    public final ComponentImpl componentImpl;

    public final UiComponentImpl uiComponentImpl;

    public final ScreenComponentImpl screenComponentImpl;

    public ScreenFunctionCreationComponentFactory(ComponentImpl componentImpl,
        UiComponentImpl uiComponentImpl, ScreenComponentImpl screenComponentImpl) {
      this.componentImpl = componentImpl;
      this.uiComponentImpl = uiComponentImpl;
      this.screenComponentImpl = screenComponentImpl;
    }

    /**
     * Creates a new component for each function context.
     */
    @Override
    public ScreenFunctionCreationComponent create(
        FunctionExecutionContextChanger changer, FunctionExecutionFunctionExecutor executor,
        FunctionImplContext context) {
      return new ScreenFunctionCreationComponentImpl(componentImpl, uiComponentImpl, screenComponentImpl, changer, executor, context);
    }
  }

  /**
   * Holds all three graphs; functions bound here can reach screen state.
   */
  public static final class ScreenFunctionCreationComponentImpl implements ScreenFunctionCreationComponent {
    public final ComponentImpl componentImpl;

    public final UiComponentImpl uiComponentImpl;

    public final ScreenComponentImpl screenComponentImpl;

    public final ScreenFunctionCreationComponentImpl screenFunctionCreationComponentImpl = this;

    public Provider functionExecutionContextChangerProvider;

    public Provider cProvider;

    public Provider createFileFunctionImplProvider;

    public Provider getContentsFunctionImplProvider;

    public Provider functionExecutionFunctionExecutorProvider;

    public Provider alertDialogFunctionImplProvider;

    public Provider snackFunctionImplProvider;

    public Provider goBackFunctionImplProvider;

    public Provider goToScreenFunctionImplProvider;

    public Provider replaceTopFunctionImplProvider;

    public Provider dialogScreenFunctionImplProvider;

    public Provider callFunctionImplProvider;

    public Provider screenLoadFunctionImplProvider;

    public Provider setStateFunctionImplProvider;

    public Provider spreadStateFunctionImplProvider;

    public Provider selectTextFunctionImplProvider;

    public Provider setStateFromKvFunctionImplProvider;

    public Provider selectDateFunctionImplProvider;

    public Provider selectDateTimeFunctionImplProvider;

    public Provider selectDurationFunctionImplProvider;

    public Provider attachmentConfigureFunctionImplProvider;

    public Provider createDefectAttachmentFunctionImplProvider;

    public Provider centerMapProvider;

    public Provider searchFunctionImplProvider;

    public ScreenFunctionCreationComponentImpl(ComponentImpl componentImpl,
        UiComponentImpl uiComponentImpl, ScreenComponentImpl screenComponentImpl,
        FunctionExecutionContextChanger execContextChanger,
        FunctionExecutionFunctionExecutor functionExecutor, FunctionImplContext implContext) {
      this.componentImpl = componentImpl;
      this.uiComponentImpl = uiComponentImpl;
      this.screenComponentImpl = screenComponentImpl;

      initialize(execContextChanger, functionExecutor, implContext);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final FunctionExecutionContextChanger execContextChanger,
        final FunctionExecutionFunctionExecutor functionExecutor,
        final FunctionImplContext implContext) {

      // Instance factories reject null arguments.
      this.functionExecutionContextChangerProvider = InstanceFactory.create(execContextChanger);
      this.cProvider = InstanceFactory.create(implContext);
      this.createFileFunctionImplProvider = CreateFileFunctionImpl_Factory.create(uiComponentImpl.mediaServiceComposerProvider, componentImpl.foregroundServiceManagerImplProvider, componentImpl.ctxProvider, componentImpl.filestorageServiceImplProvider, functionExecutionContextChangerProvider, cProvider);
      this.getContentsFunctionImplProvider = GetContentsFunctionImpl_Factory.create(uiComponentImpl.mediaServiceComposerProvider, componentImpl.foregroundServiceManagerImplProvider, functionExecutionContextChangerProvider, cProvider);
      this.functionExecutionFunctionExecutorProvider = InstanceFactory.create(functionExecutor);
      this.alertDialogFunctionImplProvider = AlertDialogFunctionImpl_Factory.create(functionExecutionFunctionExecutorProvider, uiComponentImpl.actProvider, componentImpl.dictionaryImplProvider, cProvider);
      this.snackFunctionImplProvider = SnackFunctionImpl_Factory.create(componentImpl.exceptionTextResolverImplProvider, uiComponentImpl.snackMessageProvider, cProvider);
      this.goBackFunctionImplProvider = GoBackFunctionImpl_Factory.create(uiComponentImpl.actProvider, screenComponentImpl.screenProvider, componentImpl.screenRepositoryImplProvider, componentImpl.factoryImplProvider, cProvider);
      this.goToScreenFunctionImplProvider = GoToScreenFunctionImpl_Factory.create(componentImpl.dbStateChangeDebuggerProvider, uiComponentImpl.screenRouterImplProvider, cProvider);
      this.replaceTopFunctionImplProvider = ReplaceTopFunctionImpl_Factory.create(uiComponentImpl.screenRouterImplProvider, cProvider);
      this.dialogScreenFunctionImplProvider = DialogScreenFunctionImpl_Factory.create(uiComponentImpl.screenRouterImplProvider, cProvider);
      this.callFunctionImplProvider = CallFunctionImpl_Factory.create(uiComponentImpl.actProvider, cProvider);
      this.screenLoadFunctionImplProvider = ScreenLoadFunctionImpl_Factory.create(uiComponentImpl.screenLoadManagerImplProvider, cProvider);
      this.setStateFunctionImplProvider = SetStateFunctionImpl_Factory.create(functionExecutionContextChangerProvider, cProvider);
      this.spreadStateFunctionImplProvider = SpreadStateFunctionImpl_Factory.create(functionExecutionContextChangerProvider, cProvider);
      this.selectTextFunctionImplProvider = SelectTextFunctionImpl_Factory.create(uiComponentImpl.dialogManagerImplProvider, functionExecutionContextChangerProvider, cProvider);
      this.setStateFromKvFunctionImplProvider = SetStateFromKvFunctionImpl_Factory.create(componentImpl.keyValueStorageImplProvider, functionExecutionContextChangerProvider, cProvider);
      this.selectDateFunctionImplProvider = SelectDateFunctionImpl_Factory.create(uiComponentImpl.actProvider, functionExecutionContextChangerProvider, cProvider);
      this.selectDateTimeFunctionImplProvider = SelectDateTimeFunctionImpl_Factory.create(uiComponentImpl.actProvider, functionExecutionContextChangerProvider, cProvider);
      this.selectDurationFunctionImplProvider = SelectDurationFunctionImpl_Factory.create(uiComponentImpl.actProvider, functionExecutionContextChangerProvider, cProvider);
      this.attachmentConfigureFunctionImplProvider = AttachmentConfigureFunctionImpl_Factory.create(uiComponentImpl.dialogManagerImplProvider, functionExecutionContextChangerProvider, componentImpl.keyValueStorageImplProvider, cProvider);
      this.createDefectAttachmentFunctionImplProvider = CreateDefectAttachmentFunctionImpl_Factory.create(uiComponentImpl.mediaServiceComposerProvider, componentImpl.foregroundServiceManagerImplProvider, uiComponentImpl.globalMapBindingProvider, uiComponentImpl.mapLocationControllerImplProvider, uiComponentImpl.actProvider, uiComponentImpl.activityResultManagerImplProvider, componentImpl.filestorageServiceImplProvider, functionExecutionContextChangerProvider, cProvider);
      this.centerMapProvider = CenterMap_Factory.create(uiComponentImpl.globalMapBindingProvider, cProvider);
      this.searchFunctionImplProvider = SearchFunctionImpl_Factory.create(functionExecutionContextChangerProvider, uiComponentImpl.searchScreenManagerProvider, uiComponentImpl.actProvider, componentImpl.queryManagerImplProvider, cProvider);
    }

    /**
     * Twenty-one entries keyed by class; each provider is unscoped.
     */
    @Override
    public Map functionProviders() {
      return MapBuilder.<Class, Provider>newMapBuilder(21)
        .put(
            CreateFileFunction.class,
            createFileFunctionImplProvider
        )
        .put(
            GetContentsFunctionImpl.Settings.class,
            getContentsFunctionImplProvider
        )
        .put(
            AlertDialogFunctionImpl.F.class,
            alertDialogFunctionImplProvider
        )
        .put(
            SnackFunctionImpl.F.class,
            snackFunctionImplProvider
        )
        .put(
            GoBackFunctionImpl.F.class,
            goBackFunctionImplProvider
        )
        .put(
            GoToScreenFunctionImpl.F.class,
            goToScreenFunctionImplProvider
        )
        .put(
            ReplaceTopFunctionImpl.F.class,
            replaceTopFunctionImplProvider
        )
        .put(
            DialogScreenFunctionImpl.F.class,
            dialogScreenFunctionImplProvider
        )
        .put(
            CallFunctionImpl.F.class,
            callFunctionImplProvider
        )
        .put(
            ScreenLoadFunction.class,
            screenLoadFunctionImplProvider
        )
        .put(
            SetStateFunctionImpl.F.class,
            setStateFunctionImplProvider
        )
        .put(
            SpreadStateFunctionImpl.F.class,
            spreadStateFunctionImplProvider
        )
        .put(
            SelectTextFunctionImpl.F.class,
            selectTextFunctionImplProvider
        )
        .put(
            SetStateFromKvFunctionImpl.F.class,
            setStateFromKvFunctionImplProvider
        )
        .put(
            SelectDateFunction.class,
            selectDateFunctionImplProvider
        )
        .put(
            SelectDateTimeFunction.class,
            selectDateTimeFunctionImplProvider
        )
        .put(
            SelectDurationFunctionImpl.F.class,
            selectDurationFunctionImplProvider
        )
        .put(
            AttachmentConfigureFunctionImpl.F.class,
            attachmentConfigureFunctionImplProvider
        )
        .put(
            CreateDefectAttachmentFunctionImpl.F.class,
            createDefectAttachmentFunctionImplProvider
        )
        .put(
            CenterMap.F.class,
            centerMapProvider
        )
        .put(
            SearchFunction.class,
            searchFunctionImplProvider
        )
        .build();
    }
  }

  /**
   * Needs only the application graph.
   */
  public static final class SingletonFunctionCreationComponentFactory implements SingletonFunctionCreationComponent.Factory {
    public final ComponentImpl componentImpl;

    public SingletonFunctionCreationComponentFactory(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SingletonFunctionCreationComponent create(
        FunctionExecutionContextChanger execContextChanger,
        FunctionExecutionFunctionExecutor functionExecutor, FunctionImplContext implContext) {
      return new SingletonFunctionCreationComponentImpl(componentImpl, execContextChanger, functionExecutor, implContext);
    }
  }

  /**
   * Holds no UI graph, so its functions cannot use activity or screen objects.
   */
  public static final class SingletonFunctionCreationComponentImpl implements SingletonFunctionCreationComponent {
    public final ComponentImpl componentImpl;

    public Provider cProvider;

    public Provider functionExecutionFunctionExecutorProvider;

    public Provider functionExecutionContextChangerProvider;

    public Provider assertFunctionImplProvider;

    public Provider eachFunctionImplProvider;

    public Provider ifFunctionImplProvider;

    public Provider caseFunctionImplProvider;

    public Provider tryFunctionImplProvider;

    public Provider insertRowFunctionImplProvider;

    public Provider updateRowFunctionImplProvider;

    public Provider deleteRowFunctionImplProvider;

    public Provider deleteRowsFunctionImplProvider;

    public Provider syncStatusResetProvider;

    public Provider withStateFunctionImplProvider;

    public Provider withKvFunctionImplProvider;

    public Provider setKvFunctionImplProvider;

    public Provider requestCancelFunctionImplProvider;

    public Provider requestForegroundFunctionImplProvider;

    public Provider requestFunctionImplProvider;

    public Provider undefinedFunctionImplProvider;

    public Provider multipleFunctionsFunctionImplProvider;

    public SingletonFunctionCreationComponentImpl(ComponentImpl componentImpl,
        FunctionExecutionContextChanger execContextChanger,
        FunctionExecutionFunctionExecutor functionExecutor, FunctionImplContext implContext) {
      this.componentImpl = componentImpl;

      initialize(execContextChanger, functionExecutor, implContext);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FunctionExecutionContextChanger execContextChanger,
        final FunctionExecutionFunctionExecutor functionExecutor,
        final FunctionImplContext implContext) {

      this.cProvider = InstanceFactory.create(implContext);
      this.functionExecutionFunctionExecutorProvider = InstanceFactory.create(functionExecutor);
      this.functionExecutionContextChangerProvider = InstanceFactory.create(execContextChanger);
      this.assertFunctionImplProvider = AssertFunctionImpl_Factory.create(cProvider);
      this.eachFunctionImplProvider = EachFunctionImpl_Factory.create(functionExecutionFunctionExecutorProvider, cProvider);
      this.ifFunctionImplProvider = IfFunctionImpl_Factory.create(functionExecutionFunctionExecutorProvider, cProvider);
      this.caseFunctionImplProvider = CaseFunctionImpl_Factory.create(functionExecutionFunctionExecutorProvider, cProvider);
      this.tryFunctionImplProvider = TryFunctionImpl_Factory.create(functionExecutionFunctionExecutorProvider, cProvider);
      this.insertRowFunctionImplProvider = InsertRowFunctionImpl_Factory.create(componentImpl.tableRowRepositoryImplProvider, cProvider);
      this.updateRowFunctionImplProvider = UpdateRowFunctionImpl_Factory.create(componentImpl.tableRowRepositoryImplProvider, cProvider);
      this.deleteRowFunctionImplProvider = DeleteRowFunctionImpl_Factory.create(componentImpl.tableRowRepositoryImplProvider, cProvider);
      this.deleteRowsFunctionImplProvider = DeleteRowsFunctionImpl_Factory.create(componentImpl.tableRowRepositoryImplProvider, cProvider);
      this.syncStatusResetProvider = SyncStatusReset_Factory.create(componentImpl.entitySyncStatusStorageImplProvider, cProvider);
      this.withStateFunctionImplProvider = WithStateFunctionImpl_Factory.create(functionExecutionContextChangerProvider, cProvider);
      this.withKvFunctionImplProvider = WithKvFunctionImpl_Factory.create(componentImpl.keyValueStorageImplProvider, functionExecutionContextChangerProvider, cProvider);
      this.setKvFunctionImplProvider = SetKvFunctionImpl_Factory.create(componentImpl.keyValueStorageImplProvider, cProvider);
      this.requestCancelFunctionImplProvider = RequestCancelFunctionImpl_Factory.create(componentImpl.ctxProvider, componentImpl.requestEntitySyncManagerProvider, cProvider);
      this.requestForegroundFunctionImplProvider = RequestForegroundFunctionImpl_Factory.create(componentImpl.a1Provider7, componentImpl.ctxProvider, componentImpl.activityBackgroundManagerImplProvider, componentImpl.requestContainerManagerImplProvider, componentImpl.simpleNetworkMonitorProvider, cProvider);
      this.requestFunctionImplProvider = RequestFunctionImpl_Factory.create(componentImpl.ctxProvider, componentImpl.requestEntitySyncManagerProvider, cProvider);
      this.undefinedFunctionImplProvider = UndefinedFunctionImpl_Factory.create(cProvider);
      this.multipleFunctionsFunctionImplProvider = MultipleFunctionsFunctionImpl_Factory.create(functionExecutionFunctionExecutorProvider, cProvider);
    }

    /**
     * Eighteen entries keyed by class.
     */
    @Override
    public Map functionProviders() {
      return MapBuilder.newMapBuilder(18).put(AssertFunctionImpl.F.class, assertFunctionImplProvider).put(EachFunctionImpl.F.class, eachFunctionImplProvider).put(IfFunctionImpl.IfFunctionArgs.class, ifFunctionImplProvider).put(CaseFunctionImpl.F.class, caseFunctionImplProvider).put(TryFunctionImpl.TryFunctionArgs.class, tryFunctionImplProvider).put(InsertRowFunctionImpl.F.class, insertRowFunctionImplProvider).put(UpdateRowFunctionImpl.F.class, updateRowFunctionImplProvider).put(DeleteRowFunctionImpl.F.class, deleteRowFunctionImplProvider).put(DeleteRowsFunctionImpl.F.class, deleteRowsFunctionImplProvider).put(SyncStatusReset.F.class, syncStatusResetProvider).put(WithStateFunctionImpl.F.class, withStateFunctionImplProvider).put(WithKvFunctionImpl.F.class, withKvFunctionImplProvider).put(SetKvFunctionImpl.F.class, setKvFunctionImplProvider).put(RequestCancelFunction.class, requestCancelFunctionImplProvider).put(RequestForegroundFunction.class, requestForegroundFunctionImplProvider).put(RequestFunction.class, requestFunctionImplProvider).put(UndefinedFunction.class, undefinedFunctionImplProvider).put(MultipleFunctionsFunction.class, multipleFunctionsFunctionImplProvider).build();
    }
  }

  public static final class WorkerFactoryComponentBuilder implements
      WorkerFactoryComponent.Builder {
    public WorkerParameters workerParameters;

    public final ComponentImpl componentImpl;

    public WorkerFactoryComponentBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Rejects null parameters immediately.
     */
    @Override
    public WorkerFactoryComponentBuilder workerParameters(WorkerParameters workerParameters) {
      this.workerParameters = Preconditions.checkNotNull(workerParameters);
      return this;
    }

    @Override
    public WorkerFactoryComponent build() {
      // Throws if workerParameters was never set.
      Preconditions.checkBuilderRequirement(workerParameters, WorkerParameters.class);
      return new WorkerFactoryComponentImpl(componentImpl, workerParameters);
    }
  }

  /**
   * Per-worker graph reusing the application graph.
   */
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
      // Eight workers keyed by class.
      return MapBuilder.newMapBuilder(8).put(NotificationMarkReadWorker.class, notificationMarkReadWorkerProvider).put(RequestEntitySyncManager.RequestWorker.class, requestWorkerProvider).put(JobLoadTrackedObjectDiff.class, jobLoadTrackedObjectDiffProvider).put(JobReloadTrackedObject.class, jobReloadTrackedObjectProvider).put(SyncWorker.class, syncWorkerProvider).put(Oauth2TokenRefreshWorker.class, oauth2TokenRefreshWorkerProvider).put(DownloadFileWorker.class, downloadFileWorkerProvider).put(UploadFileWorker.class, uploadFileWorkerProvider).build();
    }
  }

  public static final class SQLiteSimpleDatabaseFactoryComponentFactory
      implements SQLiteSimpleDatabaseFactoryComponent.Factory {
    public final ComponentImpl componentImpl;

    public SQLiteSimpleDatabaseFactoryComponentFactory(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;

    }

    /**
     * The long pointer is boxed to Long for the component.
     */
    @Override
    public SQLiteSimpleDatabaseFactoryComponent create(long dbPointer,
        SQLiteSimpleConfiguration configImpl) {
      return new SQLiteSimpleDatabaseFactoryComponentImpl(componentImpl, dbPointer, configImpl);
    }
  }

  public static final class SQLiteSimpleDatabaseFactoryComponentImpl
      implements SQLiteSimpleDatabaseFactoryComponent {
    public Provider configProvider;

    public Provider dbProvider;

    public Provider mapOfIntegerAndProviderOfAutoCloseableProvider;

    public Provider sQLiteDatabaseTransactionImplProvider;

    public Provider sQLiteSimpleDatabaseFinalizerProvider;

    public Provider sQLiteSimpleDatabaseImplProvider;

    public Provider sQLiteSimpleDatabaseStateProvider;

    public Provider sQLiteSimplePreparedStatementFactoryProvider;

    public Provider sQLiteSimplePreparedStatementLruCacheProvider;

    public Provider sQLiteSimplePreparedStatementManagerImplSynchronizedProvider;

    public final SQLiteSimpleDatabaseFactoryComponentImpl sQLiteSimpleDatabaseFactoryComponentImpl =
        this;

    public final ComponentImpl componentImpl;

    public SQLiteSimpleDatabaseFactoryComponentImpl(ComponentImpl componentImpl, Long dbPointer,
        SQLiteSimpleConfiguration configImpl) {
      this.componentImpl = componentImpl;

      initialize(dbPointer, configImpl);

    }

    public final void initialize(Long dbPointer, SQLiteSimpleConfiguration configImpl) {
      this.dbProvider = InstanceFactory.create(dbPointer);
      // Memoised transaction helper.
      this.sQLiteDatabaseTransactionImplProvider = DoubleCheck.provider(SQLiteDatabaseTransactionImpl_Factory.create(dbProvider));
      // Set up as a delegate first so the statement manager can depend on the state before it is built.
      this.sQLiteSimpleDatabaseStateProvider = new DelegateFactory();
      this.configProvider = InstanceFactory.create(configImpl);
      this.sQLiteSimplePreparedStatementFactoryProvider = DoubleCheck.provider(SQLiteSimplePreparedStatementFactory_Factory.create(dbProvider));
      SQLiteSimplePreparedStatementLruCache_Factory lruCacheFactory = SQLiteSimplePreparedStatementLruCache_Factory.create(configProvider, sQLiteSimplePreparedStatementFactoryProvider);
      this.sQLiteSimplePreparedStatementLruCacheProvider = lruCacheFactory;
      // Statement manager takes the state placeholder and LRU cache.
      this.sQLiteSimplePreparedStatementManagerImplSynchronizedProvider = DoubleCheck.provider(SQLiteSimplePreparedStatementManagerImplSynchronized_Factory.create(sQLiteSimpleDatabaseStateProvider, (Provider) lruCacheFactory, sQLiteSimplePreparedStatementFactoryProvider));
      this.sQLiteSimpleDatabaseFinalizerProvider = DoubleCheck.provider(SQLiteSimpleDatabaseFinalizer_Factory.create(dbProvider));
      MapProviderFactory autoCloseables = mapOfIntegerAndProviderOfAutoCloseableBuilder(dbPointer, configImpl);
      this.mapOfIntegerAndProviderOfAutoCloseableProvider = autoCloseables;
      // State gets the auto-closeable map.
      DelegateFactory.setDelegate(sQLiteSimpleDatabaseStateProvider, DoubleCheck.provider(SQLiteSimpleDatabaseState_Factory.create(autoCloseables)));
      this.sQLiteSimpleDatabaseImplProvider = DoubleCheck.provider(SQLiteSimpleDatabaseImpl_Factory.create(dbProvider, sQLiteSimpleDatabaseStateProvider, sQLiteDatabaseTransactionImplProvider, sQLiteSimplePreparedStatementManagerImplSynchronizedProvider));
    }

    /**
     * Finalizer at Integer.MAX_VALUE, the largest key.
     */
    public MapProviderFactory mapOfIntegerAndProviderOfAutoCloseableBuilder(Long dbPointer,
        SQLiteSimpleConfiguration configImpl) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(3);
      builder.put(10, sQLiteDatabaseTransactionImplProvider);
      builder.put(20, sQLiteSimplePreparedStatementManagerImplSynchronizedProvider);
      builder.put(Integer.MAX_VALUE, sQLiteSimpleDatabaseFinalizerProvider);
      return builder.build();
    }

    /**
     * Memoised database per factory component.
     */
    @Override
    public SQLiteSimpleDatabase db() {
      return (SQLiteSimpleDatabase) sQLiteSimpleDatabaseImplProvider.get();
    }
  }

  /**
   * Adapter turning a Provider into an Optional provider.
   */
  public static final class PresentJdkOptionalInstanceProvider<T> implements Provider<Optional<T>> {
    public final Provider<T> delegate;

    public PresentJdkOptionalInstanceProvider(Provider<T> delegate) {
      // Rejects a null delegate.
      this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public Optional<T> get() {
      // Calls the delegate each time; a null result throws.
      return Optional.of(delegate.get());
    }

    /** Returns a factory that always supplies {@code Optional.of(delegate.get())}. */
    public static <T> Provider<Optional<T>> of(Provider<T> delegate) {
      return new PresentJdkOptionalInstanceProvider<T>(delegate);
    }
  }
}
