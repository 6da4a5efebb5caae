package com.belvirel.oek.sg.inspector;
import android.content.Context;
import com.belvirel.oek.sg.inspector.datasync.DataSyncManager_Factory;
import com.belvirel.oek.sg.inspector.datasync.DataSyncProcessor_Factory;
import com.belvirel.oek.sg.inspector.event.DeviceEventManager_Factory;
import com.belvirel.oek.sg.inspector.event.LastLocationExpression_Factory;
import com.belvirel.oek.sg.inspector.event.LastLocationExpression_Factory_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import group.infotech.android.apkupdater.ApkUpdaterClientInterceptor_Factory;
import group.infotech.android.apkupdater.ApkUpdaterClient_Factory_Factory;
import group.infotech.android.apkupdater.ApkUpdaterConfig_Factory;
import group.infotech.android.apkupdater.ApkUpdaterIntentManager_Factory;
import group.infotech.android.apkupdater.ApkUpdater_Factory;
import group.infotech.android.application.AndroidApplicationManager_Factory;
import group.infotech.android.application.AndroidApplication_WorkConfigurationHolder_Factory;
import group.infotech.android.application.ProfileinstallerManager_Factory;
import group.infotech.android.foregroundservice.ForegroundServiceManagerImpl_Factory;
import group.infotech.android.geo.QuadKeyServiceImpl_Factory;
import group.infotech.android.httpclient.BaseClientProvider_Factory;
import group.infotech.android.httpclient.HttpClientConfig_Factory;
import group.infotech.android.json.IICPSingleton_A0Factory;
import group.infotech.android.json.IICPSingleton_A4Factory;
import group.infotech.android.json.IICPSingleton_A6Factory;
import group.infotech.android.json.IICPSingleton_A9Factory;
import group.infotech.android.json.MoshiProvider_Factory;
import group.infotech.android.location.LocationServiceImpl_Factory;
import group.infotech.android.logstash.LogstashClient_Factory;
import group.infotech.android.logstash.LogstashClient_Factory_Impl;
import group.infotech.android.logstash.LogstashLogRepository_Factory;
import group.infotech.android.logstash.LogstashLogRepository_Factory_Impl;
import group.infotech.android.logstash.LogstashManagerImpl_Factory;
import group.infotech.android.night.DesignDarkModeManagerImpl_Factory;
import group.infotech.android.pushservice.PushServiceMessageProcessor_Factory;
import group.infotech.android.pushservice.fcm.FcmMessageProcessor_Factory;
import group.infotech.android.result.ActivityResultManagerImpl_Background_Factory;
import group.infotech.android.slf4j.Slf4jManager_Factory;
import group.infotech.mp.appupdater.AppUpdaterClientProvider_Factory;
import group.infotech.mp.appupdater.MAUIRCPSingleton_ProvideClientFactory;
import group.infotech.mp.auth.oauth2.Oauth2Interceptor_Factory;
import group.infotech.mp.coil.CoilProvider_Factory;
import group.infotech.mp.config.function.FunctionAdapter_Factory_Factory;
import group.infotech.mp.config.function.FunctionManagerImpl_Factory;
import group.infotech.mp.config.function.creation.FunctionCreator_Factory;
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent;
import group.infotech.mp.config.function.execution.ExceptionsHandler_Factory;
import group.infotech.mp.config.function.execution.FunctionImplExecutor_Factory;
import group.infotech.mp.config.screen.creation.ScreenCreator_Factory;
import group.infotech.mp.config.screen.element.ElementCreator_Factory;
import group.infotech.mp.config.screen.list.paging.PagingManagerImpl_Factory;
import group.infotech.mp.debug.LogstashClientProvider_Factory;
import group.infotech.mp.debug.MDIRCPSingleton_A0Factory;
import group.infotech.mp.debug.TestFeature1_Factory;
import group.infotech.mp.expression.ExpressionAdapter_Factory_Factory;
import group.infotech.mp.expression.ExpressionManagerImpl_Factory;
import group.infotech.mp.functions.data.QueryRowExpression_Factory_Factory;
import group.infotech.mp.functions.data.QueryRowsExpression_Factory_Factory;
import group.infotech.mp.functions.data.QueryScalarExpression_Factory_Factory;
import group.infotech.mp.functions.data.SelectRowExpression_Factory_Factory;
import group.infotech.mp.functions.data.SelectRowsExpression_Factory_Factory;
import group.infotech.mp.functions.data.SelectScalarExpression_Factory_Factory;
import group.infotech.mp.functions.geo.BboxToGeoIndexesExpression_Factory_Factory;
import group.infotech.mp.functions.geo.BboxToGeorangeExpression_Factory_Factory;
import group.infotech.mp.functions.text.FormatTextExpression_Factory_Factory;
import group.infotech.mp.functions.text.FormatTimestampTextExpression_Factory_Factory;
import group.infotech.mp.functions.user.CurrentUserExpression_Factory_Factory;
import group.infotech.mp.functions.user.CurrentUserHasRoleExpression_Factory_Factory;
import group.infotech.mp.login.ui.LoginUiConfiguration_Factory;
import group.infotech.mp.login.ui.LoginViewModel_Factory;
import group.infotech.mp.map.BboxExpression_Factory_Factory;
import group.infotech.mp.map.MapLayerElement_Factory_Factory;
import group.infotech.mp.push.logout.PushLogoutManager_Factory;
import group.infotech.mp.screen.MUSICPSingleton_A0Factory;
import group.infotech.mp.screen.ScreenDatabase_Factory;
import group.infotech.mp.screen.ScreenRepositoryImpl_Factory;
import group.infotech.mp.screen.ScreenStateRepositoryImpl_FactoryImpl_Factory;
import group.infotech.mp.screen.router.ScreenRouterImpl_CurrentScreen_Factory;

public abstract class DaggerApp_Component {

  public static final class ComponentImpl implements App.Component {
    public Provider a0Provider10;
    public Provider a0Provider11;
    public Provider a0Provider2;
    public Provider a0Provider8;
    public Provider a0Provider9;
    public Provider a2Provider;
    public Provider a3Provider2;
    public Provider a4Provider;
    public Provider a5Provider;
    public Provider a5Provider3;
    public Provider a6Provider;
    public Provider a6Provider2;
    public Provider a8Provider2;
    public Provider a9Provider2;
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
    public Provider coilProvider;
    public Provider configStorageProvider;
    public Provider ctxProvider;
    public Provider currentScreenProvider;
    public Provider dataSyncManagerProvider;
    public Provider dataSyncProcessorProvider;
    public Provider dbStateChangeDebuggerProvider;
    public Provider designDarkModeManagerImplProvider;
    public Provider deviceEventManagerProvider;
    public Provider dictionaryImplProvider;
    public Provider elementCreatorProvider;
    public Provider entitySyncStatusStorageImplProvider;
    public Provider expressionManagerImplProvider;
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
    public Provider foregroundServiceManagerImplProvider;
    public Provider functionCreatorProvider;
    public Provider functionImplExecutorProvider;
    public Provider functionManagerImplProvider;
    public Provider globalContextConfigManagerProvider;
    public Provider httpClientConfigProvider;
    public Provider keyValueStorageImplProvider;
    public Provider lastLocationExpressionProvider;
    public Provider locationServiceImplProvider;
    public Provider loginManagerImplProvider;
    public Provider loginUiConfigurationProvider;
    public Provider loginViewModelProvider;
    public Provider logstashClientProvider;
    public LogstashClient_Factory logstashClientProvider2;
    public Provider logstashConfigProvider;
    public Provider logstashLogCollectorProvider;
    public LogstashLogRepository_Factory logstashLogRepositoryProvider;
    public Provider logstashManagerImplProvider;
    public Provider mapOfStringAndProviderOfPushMessageProcessorOfProvider;
    public Provider moshiProvider;
    public Provider namedMapOfIntegerAndProviderOfLifecycleObserverProvider;
    public Provider namedSetOfLifecycleObserverProvider;
    public Provider oauth2InterceptorProvider;
    public Provider oauth2TokenManagerProvider;
    public Provider optionalOfConfigurationProvider;
    public Provider optionalOfExpressionDebuggerProvider;
    public Provider pagingManagerImplProvider;
    public Provider permissionServiceImplProvider;
    public Provider profileinstallerManagerProvider;
    public Provider pushLogoutManagerProvider;
    public Provider pushServiceMessageProcessorProvider;
    public Provider quadKeyServiceImplProvider;
    public Provider queryManagerImplProvider;
    public Provider screenCreatorProvider;
    public Provider screenDatabaseProvider;
    public Provider screenRepositoryImplProvider;
    public Provider setOfElementConfigFactoryProvider;
    public Provider setOfElementConfigFactorySimpleProvider;
    public Provider setOfExpressionFactoryProvider;
    public Provider setOfFunction1OfLoggingEventAndUnitProvider;
    public Provider setOfFunctionFactoryProvider;
    public Provider setOfHttpClientConfiguratorProvider;
    public Provider setOfInterceptorProvider;
    public Provider setOfJsonAdapterFactoryProvider;
    public Provider singletonFunctionCreationComponentFactoryProvider;
    public Provider slf4jConfigProvider;
    public Provider slf4jManagerProvider;
    public Provider tableRowRepositoryImplProvider;
    public Provider urlProvider;
    public Provider userManagerImplProvider;
    public Provider workConfigurationHolderProvider;
    public Provider workManagerManagerProvider;
    public final ComponentImpl componentImpl = this;

    public final void initialize8(Context context) {
      this.oauth2InterceptorProvider = DoubleCheck.provider(Oauth2Interceptor_Factory.create(this.oauth2TokenManagerProvider,
          this.loginManagerImplProvider));
      this.setOfInterceptorProvider = this.setOfInterceptorBuilder(context);
      this.httpClientConfigProvider = DoubleCheck.provider(HttpClientConfig_Factory.create(this.a0Provider2));
      BaseClientProvider_Factory baseClientFactory = BaseClientProvider_Factory.create(this.ctxProvider,
          this.setOfHttpClientConfiguratorProvider, MapFactory.emptyMapProvider(), this.setOfInterceptorProvider,
          MapFactory.emptyMapProvider(), this.httpClientConfigProvider);
      this.baseClientProvider = baseClientFactory;
      DelegateFactory.setDelegate(this.a4Provider, DoubleCheck.provider(IICPSingleton_A4Factory.create(baseClientFactory)));
      this.logstashClientProvider = LogstashClientProvider_Factory.create(this.a4Provider);
      this.a0Provider8 = MDIRCPSingleton_A0Factory.create(this.logstashClientProvider);
      this.logstashClientProvider2 = LogstashClient_Factory.create(this.a0Provider8);
      this.factoryProvider = LogstashClient_Factory_Impl.createFactoryProvider(this.logstashClientProvider2);
      this.logstashLogRepositoryProvider = LogstashLogRepository_Factory.create(this.a5Provider, this.a6Provider);
      this.factoryProvider2 = LogstashLogRepository_Factory_Impl.createFactoryProvider(this.logstashLogRepositoryProvider);
      this.logstashManagerImplProvider = DoubleCheck.provider(LogstashManagerImpl_Factory.create(this.appCoroutineScopeProvider,
          this.logstashLogCollectorProvider, this.logstashConfigProvider, this.urlProvider, this.factoryProvider,
          this.factoryProvider2));
      SetFactory loggingEventHandlersFactory = this.setOfFunction1OfLoggingEventAndUnitBuilder(context);
      this.setOfFunction1OfLoggingEventAndUnitProvider = loggingEventHandlersFactory;
      this.slf4jManagerProvider = Slf4jManager_Factory.create(this.slf4jConfigProvider, loggingEventHandlersFactory);
      this.namedMapOfIntegerAndProviderOfLifecycleObserverProvider = this.namedMapOfIntegerAndProviderOfLifecycleObserverBuilder(context);
      this.coilProvider = CoilProvider_Factory.create(this.ctxProvider);
      this.profileinstallerManagerProvider = ProfileinstallerManager_Factory.create(this.appCoroutineScopeProvider,
          this.ctxProvider);
      SetFactory lifecycleObserversFactory = this.namedSetOfLifecycleObserverBuilder(context);
      this.namedSetOfLifecycleObserverProvider = lifecycleObserversFactory;
      this.androidApplicationManagerProvider = AndroidApplicationManager_Factory.create(
          this.namedMapOfIntegerAndProviderOfLifecycleObserverProvider, lifecycleObserversFactory);
      this.a0Provider9 = IICPSingleton_A0Factory.create(this.androidApplicationManagerProvider);
      ActivityResultManagerImpl_Background_Factory backgroundFactory = ActivityResultManagerImpl_Background_Factory.create(
          this.activityBackgroundManagerImplProvider);
      this.backgroundProvider = backgroundFactory;
      this.locationServiceImplProvider = DoubleCheck.provider(LocationServiceImpl_Factory.create(this.ctxProvider,
          this.a3Provider2, this.permissionServiceImplProvider, backgroundFactory));
      // Each request builds a new factory bound to this component
      this.singletonFunctionCreationComponentFactoryProvider = new Provider() {
        @Override
        public SingletonFunctionCreationComponent.Factory get() {
          return new SingletonFunctionCreationComponentFactory(ComponentImpl.this.componentImpl);
        }
      };
      this.functionImplExecutorProvider = DoubleCheck.provider(FunctionImplExecutor_Factory.create(this.globalContextConfigManagerProvider,
          this.singletonFunctionCreationComponentFactoryProvider, this.dbStateChangeDebuggerProvider,
          ExceptionsHandler_Factory.create(), this.a6Provider2));
      this.functionCreatorProvider = new DelegateFactory();
    }

    public final void initialize9(Context context) {
      this.functionManagerImplProvider = DoubleCheck.provider(FunctionManagerImpl_Factory.create(this.functionImplExecutorProvider,
          this.functionCreatorProvider));
      DelegateFactory.setDelegate(this.deviceEventManagerProvider,
          DoubleCheck.provider(DeviceEventManager_Factory.create(this.appCoroutineScopeProvider,
              this.globalContextConfigManagerProvider, this.a0Provider9, this.locationServiceImplProvider,
              this.queryManagerImplProvider, this.functionManagerImplProvider)));
      this.lastLocationExpressionProvider = DoubleCheck.provider(LastLocationExpression_Factory.create(this.deviceEventManagerProvider));
      this.factoryProvider3 = LastLocationExpression_Factory_Factory.create(this.lastLocationExpressionProvider);
      this.factoryProvider4 = BboxExpression_Factory_Factory.create(this.activityBackgroundManagerImplProvider);
      this.factoryProvider5 = SelectRowsExpression_Factory_Factory.create(this.tableRowRepositoryImplProvider);
      this.factoryProvider6 = QueryRowsExpression_Factory_Factory.create(this.queryManagerImplProvider);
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
      this.setOfExpressionFactoryProvider = this.setOfExpressionFactoryBuilder(context);
      this.optionalOfExpressionDebuggerProvider = DaggerApp_Component.absentJdkOptionalProvider();
      DelegateFactory.setDelegate(this.expressionManagerImplProvider,
          DoubleCheck.provider(ExpressionManagerImpl_Factory.create(this.setOfExpressionFactoryProvider,
              this.optionalOfExpressionDebuggerProvider)));
      SetFactory functionFactoriesFactory = this.setOfFunctionFactoryBuilder(context);
      this.setOfFunctionFactoryProvider = functionFactoriesFactory;
      DelegateFactory.setDelegate(this.functionCreatorProvider,
          DoubleCheck.provider(FunctionCreator_Factory.create(this.expressionManagerImplProvider, functionFactoriesFactory,
              this.configStorageProvider)));
      this.factoryProvider17 = FunctionAdapter_Factory_Factory.create(this.functionCreatorProvider);
      this.factoryProvider18 = ExpressionAdapter_Factory_Factory.create(this.expressionManagerImplProvider);
    }

    public final void initialize10(Context context) {
      SetFactory jsonAdapterFactoriesFactory = this.setOfJsonAdapterFactoryBuilder(context);
      this.setOfJsonAdapterFactoryProvider = jsonAdapterFactoriesFactory;
      DelegateFactory.setDelegate(this.moshiProvider,
          MoshiProvider_Factory.create(this.a6Provider, jsonAdapterFactoriesFactory, SetFactory.empty()));
      DelegateFactory.setDelegate(this.a6Provider, DoubleCheck.provider(IICPSingleton_A6Factory.create(this.moshiProvider)));
      DataSyncProcessor_Factory dataSyncProcessorFactory = DataSyncProcessor_Factory.create(this.a6Provider2,
          this.entitySyncStatusStorageImplProvider, this.tableRowRepositoryImplProvider);
      this.dataSyncProcessorProvider = dataSyncProcessorFactory;
      this.dataSyncManagerProvider = DataSyncManager_Factory.create(this.appCoroutineScopeProvider, this.a6Provider2,
          this.loginManagerImplProvider, dataSyncProcessorFactory);
      this.pushLogoutManagerProvider = DoubleCheck.provider(PushLogoutManager_Factory.create(this.loginManagerImplProvider));
      MapProviderFactory pushMessageProcessorsFactory = this.mapOfStringAndProviderOfPushMessageProcessorOfBuilder(context);
      this.mapOfStringAndProviderOfPushMessageProcessorOfProvider = pushMessageProcessorsFactory;
      this.pushServiceMessageProcessorProvider = DoubleCheck.provider(PushServiceMessageProcessor_Factory.create(this.a6Provider,
          pushMessageProcessorsFactory));
      this.fcmMessageProcessorProvider = DoubleCheck.provider(FcmMessageProcessor_Factory.create(this.pushServiceMessageProcessorProvider));
      this.a9Provider2 = IICPSingleton_A9Factory.create(this.workManagerManagerProvider);
      this.optionalOfConfigurationProvider = PresentJdkOptionalInstanceProvider.of(this.a9Provider2);
      this.workConfigurationHolderProvider = AndroidApplication_WorkConfigurationHolder_Factory.create(this.optionalOfConfigurationProvider);
      this.screenDatabaseProvider = ScreenDatabase_Factory.create(this.a8Provider2);
      MUSICPSingleton_A0Factory screenDatabaseSingletonFactory = MUSICPSingleton_A0Factory.create(this.screenDatabaseProvider);
      this.a0Provider10 = screenDatabaseSingletonFactory;
      this.factoryImplProvider = ScreenStateRepositoryImpl_FactoryImpl_Factory.create(this.a6Provider,
          screenDatabaseSingletonFactory);
      this.screenRepositoryImplProvider = DoubleCheck.provider(ScreenRepositoryImpl_Factory.create(this.factoryImplProvider,
          this.a0Provider10));
      this.currentScreenProvider = DoubleCheck.provider(ScreenRouterImpl_CurrentScreen_Factory.create(this.keyValueStorageImplProvider));
      this.apkUpdaterConfigProvider = ApkUpdaterConfig_Factory.create(this.a0Provider2);
      this.appUpdaterClientProvider = AppUpdaterClientProvider_Factory.create(this.a4Provider);
      this.a0Provider11 = MAUIRCPSingleton_ProvideClientFactory.create(this.appUpdaterClientProvider);
      this.apkUpdaterClientInterceptorProvider = DoubleCheck.provider(ApkUpdaterClientInterceptor_Factory.create());
      this.factoryProvider19 = ApkUpdaterClient_Factory_Factory.create(this.a0Provider11, this.a5Provider3,
          this.apkUpdaterClientInterceptorProvider);
      ApkUpdaterIntentManager_Factory apkUpdaterIntentManagerFactory = ApkUpdaterIntentManager_Factory.create(this.ctxProvider);
      this.apkUpdaterIntentManagerProvider = apkUpdaterIntentManagerFactory;
      this.apkUpdaterProvider = DoubleCheck.provider(ApkUpdater_Factory.create(this.ctxProvider, this.apkUpdaterConfigProvider,
          this.factoryProvider19, this.apkUpdaterClientInterceptorProvider, apkUpdaterIntentManagerFactory, this.a2Provider));
      this.loginUiConfigurationProvider = LoginUiConfiguration_Factory.create(this.a0Provider2);
    }

    public final void initialize11(Context context) {
      this.loginViewModelProvider = DoubleCheck.provider(LoginViewModel_Factory.create(this.appCoroutineScopeProvider,
          this.loginManagerImplProvider, this.loginUiConfigurationProvider, this.keyValueStorageImplProvider));
      this.pagingManagerImplProvider = PagingManagerImpl_Factory.create(this.queryManagerImplProvider);
      this.setOfElementConfigFactoryProvider = this.setOfElementConfigFactoryBuilder(context);
      this.factoryProvider20 = MapLayerElement_Factory_Factory.create(this.a6Provider);
      SetFactory simpleElementConfigFactoriesFactory = this.setOfElementConfigFactorySimpleBuilder(context);
      this.setOfElementConfigFactorySimpleProvider = simpleElementConfigFactoriesFactory;
      this.elementCreatorProvider = DoubleCheck.provider(ElementCreator_Factory.create(this.setOfElementConfigFactoryProvider,
          simpleElementConfigFactoriesFactory, SetFactory.empty(), this.functionCreatorProvider, this.configStorageProvider));
      this.screenCreatorProvider = DoubleCheck.provider(ScreenCreator_Factory.create(this.elementCreatorProvider,
          this.configStorageProvider));
      this.testFeature1Provider = TestFeature1_Factory.create(this.featureManagerImplProvider);
      this.designDarkModeManagerImplProvider = DesignDarkModeManagerImpl_Factory.create(this.activityBackgroundManagerImplProvider,
          this.ctxProvider);
      this.foregroundServiceManagerImplProvider = ForegroundServiceManagerImpl_Factory.create(this.ctxProvider);
    }
  }
}
