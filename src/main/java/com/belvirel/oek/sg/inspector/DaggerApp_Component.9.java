package com.belvirel.oek.sg.inspector;

import android.content.Context;
import com.belvirel.oek.sg.inspector.attachment.AttachmentConfigureFunctionImpl_Factory_Factory;
import com.belvirel.oek.sg.inspector.defect.CreateDefectAttachmentFunctionImpl_Factory_Factory;
import com.belvirel.oek.sg.inspector.filter.FilterManager_Factory;
import com.belvirel.oek.sg.inspector.shift.ShiftEndTimestamp_Factory_Factory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import group.infotech.android.application.AndroidApplicationManager;
import group.infotech.android.httpclient.Retrofit204And205Fix_Factory;
import group.infotech.android.json.adapters.UUIDAdapter_Factory_Factory;
import group.infotech.android.pushservice.fcm.FcmMessageProcessor;
import group.infotech.android.result.ActivityResultManagerImpl_ExceptionTextResolver_Factory;
import group.infotech.mp.config.drawer.DrawerConfigItem_Screen_Factory_Factory;
import group.infotech.mp.config.element.ElementsElement_Factory_Factory;
import group.infotech.mp.config.function.MultipleFunctionsFunction_Factory_Factory;
import group.infotech.mp.config.notificationpush.markread.NotificationMarkReadManager;
import group.infotech.mp.config.requestchain.RequestChainConfigAdapter_Factory_Factory;
import group.infotech.mp.config.screen.elements.attribute.AttributeElement_Factory_Factory;
import group.infotech.mp.config.screen.list.ListElement_Factory_Factory;
import group.infotech.mp.config.screenload.ScreenLoadConfig_Factory_Factory;
import group.infotech.mp.config.screenload.ScreenLoadConfig_StackScreen_Factory_Factory;
import group.infotech.mp.config.sync.SyncConfig_Factory_Factory;
import group.infotech.mp.db.DataRowAdapter_Factory_Factory;
import group.infotech.mp.debug.DebugHttpLogClientBaseContributor_Factory;
import group.infotech.mp.functions.FunctionsModule_FactoriesFactory;
import group.infotech.mp.functions.datetime.DateTimeFunctionsModule_FactoriesFactory;
import group.infotech.mp.functions.geo.GeoIndexesToGeorangeExpression_Factory_Factory;
import group.infotech.mp.functions.request.RequestFunctionsModule_FactoriesFactory;
import group.infotech.mp.functions.search.SearchFunction_Factory_Factory;
import group.infotech.mp.httpvisualizer.HttpVisualizerManager;
import group.infotech.mp.infr.HttpStatusException_Adapter_Factory_Factory;
import group.infotech.mp.infr.MpInfrHeadersInterceptor_Factory;
import group.infotech.mp.infr.exceptiontextresolver.HttpStatusExceptionTextResolver_Factory;
import group.infotech.mp.login.ui.LoginScreen_LoginExceptionTextResolver_Factory;
import group.infotech.mp.map.BboxZoomExpression_Factory_Factory;
import group.infotech.mp.map.CenterMap_Factory_Factory;
import group.infotech.mp.map.MapboxValueAdapter_Factory_Factory;
import group.infotech.mp.screen.ScreenAdapter_Factory_Factory;
import group.infotech.mp.sqlite.extensions.sqlite_extension_functions_SqliteExtension_Factory;

public abstract class DaggerApp_Component {

  public static final class ComponentImpl implements App.Component {
    public Provider a0Provider;

    public Provider a1Provider;

    public Provider a1Provider2;

    public Provider a1Provider3;

    public Provider a1Provider4;

    public Provider a3Provider;

    public Provider a5Provider2;

    public Provider a8Provider;

    public Provider a9Provider;

    public Provider accountsAuthenticatorProvider;

    public Provider accountsUserProvider;

    public Provider activityBackgroundManagerImplProvider;

    public Provider coilProvider;

    public Provider configsRemoteManagerProvider;

    public Provider dataConfigManagerProvider;

    public Provider dataSyncManagerProvider;

    public Provider dayShiftEndIdleResetProvider;

    public Provider defaultExceptionTextResovlerProvider;

    public Provider defectManagerProvider;

    public Provider deviceEventManagerProvider;

    public Provider dictionaryImplProvider;

    public Provider exceptionTextResolverProvider;

    public Provider factoryProvider10;

    public Provider factoryProvider11;

    public Provider factoryProvider12;

    public Provider factoryProvider13;

    public Provider factoryProvider14;

    public Provider factoryProvider15;

    public Provider factoryProvider16;

    public Provider factoryProvider17;

    public Provider factoryProvider18;

    public Provider factoryProvider20;

    public Provider factoryProvider3;

    public Provider factoryProvider4;

    public Provider factoryProvider5;

    public Provider factoryProvider6;

    public Provider factoryProvider7;

    public Provider factoryProvider8;

    public Provider factoryProvider9;

    public Provider fcmMessageProcessorProvider;

    public Provider globalContextConfigManagerProvider;

    public Provider httpExceptionTextResolverProvider;

    public Provider httpVisualizerInterceptorProvider;

    public Provider httpVisualizerManagerProvider;

    public Provider implProvider;

    public Provider initConstantsProvider;

    public Provider initExpressionsProvider;

    public Provider ioExceptionTextResovlerProvider;

    public Provider jsonExceptionMapperProvider;

    public Provider loClassIconLoaderProvider;

    public Provider localTimeManagerProvider;

    public Provider loginLoadConfigManagerProvider;

    public Provider loginSessionManagerProvider;

    public Provider logoutProvider;

    public Provider logoutSignalProvider;

    public Provider logstashManagerImplProvider;

    public Provider mapManagerImplProvider;

    public Provider moshiInitializerProvider;

    public Provider namedSetOfLifecycleObserverProvider;

    public Provider nightShiftEndIdleResetProvider;

    public Provider notificationMarkReadManagerProvider;

    public Provider notificationPushManagerProvider;

    public Provider oauth2InterceptorProvider;

    public Provider oauth2TokenManagerProvider;

    public Provider oauth2TokenRefreshManagerProvider;

    public Provider periodicityDictionaryManagerProvider;

    public Provider profileinstallerManagerProvider;

    public Provider pushLogoutManagerProvider;

    public Provider pushManagerProvider;

    public Provider queryManagerImplProvider;

    public Provider queryResultCacheProvider;

    public Provider referenceTrackedObjectManagerProvider;

    public Provider requestEntitySyncManagerProvider;

    public Provider slf4jManagerProvider;

    public Provider styleCleanerProvider;

    public Provider syncConfigManagerProvider;

    public Provider tableConfigManagerImplProvider;

    public Provider tableRowRepositoryImplProvider;

    public Provider trackedObjectManagerProvider;

    public Provider uiLogoutStepProvider;

    public Provider userManagerImplProvider;

    public Provider workConfigurationHolderProvider;

    public Provider workIntegrationManagerProvider;

    public final ComponentImpl componentImpl = this;

    public SetFactory setOfSQLiteSimpleExtensionBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      builder.addProvider(sqlite_extension_functions_SqliteExtension_Factory.create());
      return builder.build();
    }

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

    public SetFactory setOfExternallyManagedTablesBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(4, 0);
      builder.addProvider(loginLoadConfigManagerProvider);
      builder.addProvider(defectManagerProvider);
      builder.addProvider(FilterManager_Factory.create());
      builder.addProvider(referenceTrackedObjectManagerProvider);
      return builder.build();
    }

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

    public MapFactory mapOfIntegerAndFunction1OfThrowableAndStringBuilder(Context context) {
      MapFactory.Builder builder = MapFactory.builder(1);
      builder.put(Integer.MAX_VALUE, defaultExceptionTextResovlerProvider);
      return builder.build();
    }

    public SetFactory setOfLoginSessionBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(5, 0);
      builder.addProvider(periodicityDictionaryManagerProvider);
      builder.addProvider(deviceEventManagerProvider);
      builder.addProvider(dayShiftEndIdleResetProvider);
      builder.addProvider(nightShiftEndIdleResetProvider);
      builder.addProvider(syncConfigManagerProvider);
      return builder.build();
    }

    public SetFactory setOfLoginStepBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(4, 0);
      builder.addProvider(localTimeManagerProvider);
      builder.addProvider(oauth2TokenRefreshManagerProvider);
      builder.addProvider(loginSessionManagerProvider);
      builder.addProvider(pushManagerProvider);
      return builder.build();
    }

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

    public MapProviderFactory mapOfIntegerAndProviderOfLogoutStepBuilder(Context context) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(4);
      builder.put(101, localTimeManagerProvider);
      builder.put(Integer.MIN_VALUE, uiLogoutStepProvider);
      builder.put(1, tableConfigManagerImplProvider);
      builder.put(100, oauth2TokenManagerProvider);
      return builder.build();
    }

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

    public SetFactory namedSetOfLifecycleObserverBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(5, 0);
      builder.addProvider(logstashManagerImplProvider);
      builder.addProvider(coilProvider);
      builder.addProvider(activityBackgroundManagerImplProvider);
      builder.addProvider(loginSessionManagerProvider);
      builder.addProvider(profileinstallerManagerProvider);
      return builder.build();
    }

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

    public SetFactory setOfElementConfigFactorySimpleBuilder(Context context) {
      SetFactory.Builder builder = SetFactory.builder(3, 0);
      builder.addProvider(factoryProvider20);
      builder.addProvider(ListElement_Factory_Factory.create());
      builder.addProvider(AttributeElement_Factory_Factory.create());
      return builder.build();
    }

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

    @Override
    public AndroidApplicationManager getApplicationLifecycleManager() {
      return new AndroidApplicationManager(namedMapOfIntegerAndProviderOfLifecycleObserver(),
          namedSetOfLifecycleObserverProvider);
    }

    @Override
    public javax.inject.Provider getWorkConfigurationHolder() {
      return workConfigurationHolderProvider;
    }

    @Override
    public App.UiComponent.Factory uiComponent() {
      return new UiComponentFactory(componentImpl);
    }

  }

}
