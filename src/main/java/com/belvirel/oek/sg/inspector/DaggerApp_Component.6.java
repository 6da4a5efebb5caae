package com.belvirel.oek.sg.inspector;

import android.content.Context;
import com.belvirel.oek.sg.inspector.defect.DefectManager_Factory;
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityDictionaryManager_Factory;
import com.belvirel.oek.sg.inspector.shift.DayShiftEndIdleReset_Factory;
import com.belvirel.oek.sg.inspector.shift.NightShiftEndIdleReset_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import group.infotech.android.filestorage.FilestorageApiClient_Factory;
import group.infotech.android.filestorage.FilestorageDatabase_Factory;
import group.infotech.android.filestorage.FilestorageServiceImpl_Factory;
import group.infotech.android.filestorage.cache.FileCache_Factory;
import group.infotech.android.filestorage.state.FileStateManager_Factory;
import group.infotech.android.filestorage.state.StateStorage_Factory;
import group.infotech.android.filestorage.work.FilestorageWorkerManager_Factory;
import group.infotech.android.httpclient.BaseRetrofitProvider_Factory;
import group.infotech.android.httpclient.exception.HttpExceptionMapperCallAdapter_Factory;
import group.infotech.android.json.IICPSingleton_A10Factory;
import group.infotech.android.json.IICPSingleton_A2Factory;
import group.infotech.android.json.IICPSingleton_A5Factory;
import group.infotech.android.work.WorkInputManagerImpl_Factory;
import group.infotech.android.work.WorkManagerManager_Factory;
import group.infotech.android.work.factory.DaggerWorkerFactory_Factory;
import group.infotech.android.work.factory.WorkerFactoryComponent;
import group.infotech.mp.accounts.AccountsAuthenticator_Factory;
import group.infotech.mp.accounts.AccountsUserProvider_Factory;
import group.infotech.mp.accounts.CodeFlowApiProvider_Factory;
import group.infotech.mp.auth.oauth2.Oauth2TokenManager_Factory;
import group.infotech.mp.auth.oauth2.Oauth2TokenRepository_Factory;
import group.infotech.mp.auth.oauth2.refresh.Oauth2TokenRefreshManager_Factory;
import group.infotech.mp.backend.MBICPSingleton_A0Factory;
import group.infotech.mp.backend.MBICPSingleton_A1Factory;
import group.infotech.mp.backend.MpBackendDeviceApiProvider_Factory;
import group.infotech.mp.backend.MpBackendRequestaggregateExecutor_Factory;
import group.infotech.mp.config.dictionary.DictionaryImpl_Factory;
import group.infotech.mp.config.loginload.LoginLoadConfigManager_Factory;
import group.infotech.mp.config.loginload.resourcesservice.ResourcesServiceApiFactory_Factory;
import group.infotech.mp.config.query.QuerySystemServiceWrapper_Factory;
import group.infotech.mp.config.query.QueryUpdatesFactoryImpl_Factory;
import group.infotech.mp.config.reference.ReferenceApiFactory_Factory;
import group.infotech.mp.config.reference.tracked.ReferenceTrackedObjectManager_Factory;
import group.infotech.mp.config.request.HttpRequestClientProvider_Factory;
import group.infotech.mp.config.request.RequestManagerImpl_Factory;
import group.infotech.mp.config.requestaggregate.RequestaggregateConfigManager_Factory;
import group.infotech.mp.config.requestchain.RequestChainConfigManager_Factory;
import group.infotech.mp.config.service.ServiceConfigManager_Factory;
import group.infotech.mp.config.table.SqlBuilder_Factory;
import group.infotech.mp.config.table.TableConfigManagerImpl_Factory;
import group.infotech.mp.config.table.TableRowRepositoryImpl_Factory;
import group.infotech.mp.configs.ConfigStorage_Factory;
import group.infotech.mp.configs.ConfigsDatabase_Factory;
import group.infotech.mp.configs.MCCPSingleton_A0Factory;
import group.infotech.mp.db.MCICPSingleton_A3Factory;
import group.infotech.mp.db.MCICPSingleton_A6Factory;
import group.infotech.mp.debug.DbStateChangeDebugger_Factory;
import group.infotech.mp.filestorage.FilestorageConfig_Factory;
import group.infotech.mp.infr.MIICPSingleton_A0Factory;
import group.infotech.mp.infr.MIICPSingleton_A1Factory;
import group.infotech.mp.infr.MIICPSingleton_A2Factory;
import group.infotech.mp.infr.MIICPSingleton_A3Factory;
import group.infotech.mp.infr.MIICPSingleton_A4Factory;
import group.infotech.mp.infr.MIICPSingleton_A5Factory;
import group.infotech.mp.infr.WorkIntegrationManager_Factory;
import group.infotech.mp.infr.exceptiontextresolver.HttpStatusExceptionTextResolver_Factory;
import group.infotech.mp.jsonparser.JsonParserManager_Factory;
import group.infotech.mp.jsonparser.JsonStreamEntityParserMoshi_Factory;
import group.infotech.mp.requestcontainer.RequestContainerManagerImpl_Factory;
import group.infotech.mp.user.UserManagerImpl_Factory;

// Part of the generated DaggerApp_Component class. It holds the component
// implementation's provider fields and its initialize3, initialize4 and initialize5
// wiring methods.
public abstract class DaggerApp_Component {

  public static final class ComponentImpl implements App.Component {
    public Provider a0Provider2;

    public Provider a0Provider4;

    public Provider a0Provider5;

    public Provider a0Provider6;

    public Provider a10Provider;

    public Provider a1Provider5;

    public Provider a1Provider6;

    public Provider a2Provider;

    public Provider a2Provider2;

    public Provider a3Provider2;

    public Provider a3Provider3;

    public Provider a4Provider;

    public Provider a4Provider2;

    public Provider a5Provider;

    public Provider a5Provider2;

    public Provider a5Provider3;

    public Provider a6Provider;

    public Provider a6Provider2;

    public Provider a8Provider2;

    public Provider accountsAuthenticatorProvider;

    public Provider accountsConfigurationProvider;

    public Provider accountsUserProvider;

    public Provider activityBackgroundManagerImplProvider;

    public Provider appCoroutineScopeProvider;

    public Provider baseRetrofitProvider;

    public Provider codeFlowApiProvider;

    public Provider codeFlowBuilderProvider;

    public Provider configStorageProvider;

    public Provider configsDatabaseProvider;

    public Provider ctxProvider;

    public Provider daggerWorkerFactoryProvider;

    public Provider dayShiftEndIdleResetProvider;

    public Provider dbStateChangeDebuggerProvider;

    public Provider defectManagerProvider;

    public Provider deviceEventManagerProvider;

    public Provider dictionaryImplProvider;

    public Provider expressionManagerImplProvider;

    public Provider fileCacheProvider;

    public Provider fileStateManagerProvider;

    public Provider filestorageApiClientProvider;

    public Provider filestorageConfigProvider;

    public Provider filestorageDatabaseProvider;

    public Provider filestorageServiceImplProvider;

    public Provider filestorageWorkerManagerProvider;

    public Provider globalContextConfigManagerProvider;

    public Provider httpExceptionMapperCallAdapterProvider;

    public Provider httpRequestClientProvider;

    public Provider jsonParserManagerProvider;

    public Provider keyValueStorageImplProvider;

    public Provider loginLoadConfigManagerProvider;

    public Provider mapOfStringAndOauth2AuthenticatorProvider;

    public Provider mpBackendDeviceApiProvider;

    public Provider mpBackendRequestaggregateExecutorProvider;

    public Provider mpDatabaseProvider;

    public Provider nightShiftEndIdleResetProvider;

    public Provider oauth2FeatureProvider;

    public Provider oauth2TokenManagerProvider;

    public Provider oauth2TokenRefreshManagerProvider;

    public Provider oauth2TokenRepositoryProvider;

    public Provider optionalOfConfigurationBuilderProvider;

    public Provider optionalOfRequestaggregateExecutorProvider;

    public Provider periodicityDictionaryManagerProvider;

    public Provider querySystemServiceWrapperProvider;

    public Provider queryUpdatesFactoryImplProvider;

    public Provider referenceApiFactoryProvider;

    public Provider referenceTrackedObjectManagerProvider;

    public Provider requestChainConfigManagerProvider;

    public Provider requestContainerManagerImplProvider;

    public Provider requestManagerImplProvider;

    public Provider requestaggregateConfigManagerProvider;

    public Provider resourcesServiceApiFactoryProvider;

    public Provider serviceConfigManagerProvider;

    public Provider setOfClassOfProvider;

    public Provider setOfExternallyManagedTablesProvider;

    public Provider setOfHttpExceptionMapperProvider;

    public Provider setOfQueryComponentFactoryProvider;

    public Provider setOfUserProvider;

    public Provider sqlBuilderProvider;

    public Provider standBaseUrlManagerImplProvider;

    public Provider stateStorageProvider;

    public Provider tableConfigManagerImplProvider;

    public Provider tableRowRepositoryImplProvider;

    public Provider userManagerImplProvider;

    public Provider workInputManagerImplProvider;

    public Provider workIntegrationManagerProvider;

    public Provider workManagerManagerProvider;

    public Provider workerFactoryComponentBuilderProvider;

    public final ComponentImpl componentImpl = this;

    @SuppressWarnings("unchecked")
    public final void initialize3(Context context) {
      this.setOfHttpExceptionMapperProvider = setOfHttpExceptionMapperBuilder(context);
      this.a5Provider2 = MIICPSingleton_A5Factory.create(HttpStatusExceptionTextResolver_Factory.create());
      this.setOfClassOfProvider = setOfClassOfBuilder(context);
      HttpExceptionMapperCallAdapter_Factory create = HttpExceptionMapperCallAdapter_Factory.create(this.setOfHttpExceptionMapperProvider, this.setOfClassOfProvider);
      this.httpExceptionMapperCallAdapterProvider = create;
      Provider provider = BaseRetrofitProvider_Factory.create(this.a6Provider, this.a4Provider, create);
      this.baseRetrofitProvider = provider;
      this.a5Provider3 = DoubleCheck.provider(IICPSingleton_A5Factory.create(provider));
      this.codeFlowApiProvider = CodeFlowApiProvider_Factory.create(this.standBaseUrlManagerImplProvider, this.a5Provider3, this.a4Provider);
      this.a0Provider4 = DoubleCheck.provider(MBICPSingleton_A0Factory.create(this.codeFlowApiProvider));
      this.mpBackendDeviceApiProvider = MpBackendDeviceApiProvider_Factory.create(this.standBaseUrlManagerImplProvider, this.a5Provider3, this.a4Provider);
      this.a1Provider5 = DoubleCheck.provider(MBICPSingleton_A1Factory.create(this.mpBackendDeviceApiProvider));
      this.accountsAuthenticatorProvider = AccountsAuthenticator_Factory.create(this.codeFlowBuilderProvider, this.a0Provider4, this.accountsConfigurationProvider, this.a1Provider5);
      this.mapOfStringAndOauth2AuthenticatorProvider = mapOfStringAndOauth2AuthenticatorBuilder(context);
      this.oauth2TokenRepositoryProvider = DoubleCheck.provider(Oauth2TokenRepository_Factory.create(this.keyValueStorageImplProvider));
      this.oauth2TokenManagerProvider = DoubleCheck.provider(Oauth2TokenManager_Factory.create(this.oauth2FeatureProvider, this.mapOfStringAndOauth2AuthenticatorProvider, this.oauth2TokenRepositoryProvider));
      this.workerFactoryComponentBuilderProvider = new Provider<WorkerFactoryComponent.Builder>() {

        @Override
        public WorkerFactoryComponent.Builder get() {
          return new WorkerFactoryComponentBuilder(ComponentImpl.this.componentImpl);
        }
      };
      this.daggerWorkerFactoryProvider = DoubleCheck.provider(DaggerWorkerFactory_Factory.create(this.workerFactoryComponentBuilderProvider));
      this.workInputManagerImplProvider = WorkInputManagerImpl_Factory.create(this.a5Provider);
      this.a3Provider2 = DoubleCheck.provider(MIICPSingleton_A3Factory.create(this.appCoroutineScopeProvider));
      DelegateFactory delegateFactory = new DelegateFactory();
      this.a10Provider = delegateFactory;
      this.workIntegrationManagerProvider = DoubleCheck.provider(WorkIntegrationManager_Factory.create(this.workInputManagerImplProvider, this.a3Provider2, delegateFactory));
      this.a4Provider2 = MIICPSingleton_A4Factory.create(this.workIntegrationManagerProvider);
      this.optionalOfConfigurationBuilderProvider = PresentJdkOptionalInstanceProvider.of(this.a4Provider2);
      this.workManagerManagerProvider = WorkManagerManager_Factory.create(this.ctxProvider, this.daggerWorkerFactoryProvider, this.optionalOfConfigurationBuilderProvider);
      DelegateFactory.setDelegate(this.a10Provider, DoubleCheck.provider(IICPSingleton_A10Factory.create(this.workManagerManagerProvider)));
      this.oauth2TokenRefreshManagerProvider = DoubleCheck.provider(Oauth2TokenRefreshManager_Factory.create(this.oauth2TokenManagerProvider, this.a10Provider));
    }

    @SuppressWarnings("unchecked")
    public final void initialize4(Context context) {
      this.a2Provider = DoubleCheck.provider(MIICPSingleton_A2Factory.create(this.appCoroutineScopeProvider));
      this.filestorageDatabaseProvider = FilestorageDatabase_Factory.create(this.a8Provider2);
      this.a2Provider2 = IICPSingleton_A2Factory.create(this.filestorageDatabaseProvider);
      this.filestorageConfigProvider = DoubleCheck.provider(FilestorageConfig_Factory.create(this.a4Provider, this.standBaseUrlManagerImplProvider));
      this.stateStorageProvider = DoubleCheck.provider(StateStorage_Factory.create(this.a2Provider2, this.a5Provider, this.filestorageConfigProvider));
      this.filestorageWorkerManagerProvider = DoubleCheck.provider(FilestorageWorkerManager_Factory.create(this.a10Provider, this.stateStorageProvider));
      this.fileCacheProvider = DoubleCheck.provider(FileCache_Factory.create(this.ctxProvider, this.filestorageConfigProvider));
      this.fileStateManagerProvider = DoubleCheck.provider(FileStateManager_Factory.create(this.stateStorageProvider, this.filestorageWorkerManagerProvider, this.fileCacheProvider));
      this.a0Provider5 = MIICPSingleton_A0Factory.create(this.filestorageConfigProvider);
      this.a1Provider6 = MIICPSingleton_A1Factory.create(this.filestorageConfigProvider);
      this.filestorageApiClientProvider = DoubleCheck.provider(FilestorageApiClient_Factory.create(this.filestorageConfigProvider, this.a0Provider5, this.a1Provider6, this.a4Provider, this.a5Provider3));
      this.filestorageServiceImplProvider = DoubleCheck.provider(FilestorageServiceImpl_Factory.create(this.fileStateManagerProvider, this.fileCacheProvider, this.stateStorageProvider, this.a10Provider, this.filestorageWorkerManagerProvider, this.filestorageApiClientProvider));
      this.a6Provider2 = DoubleCheck.provider(MCICPSingleton_A6Factory.create(this.mpDatabaseProvider));
      this.sqlBuilderProvider = DoubleCheck.provider(SqlBuilder_Factory.create());
      this.dbStateChangeDebuggerProvider = DoubleCheck.provider(DbStateChangeDebugger_Factory.create());
      this.accountsUserProvider = AccountsUserProvider_Factory.create(this.a1Provider5);
      this.setOfUserProvider = setOfUserProviderBuilder(context);
      this.userManagerImplProvider = DoubleCheck.provider(UserManagerImpl_Factory.create(this.setOfUserProvider, this.keyValueStorageImplProvider));
      this.setOfQueryComponentFactoryProvider = setOfQueryComponentFactoryBuilder(context);
      this.configsDatabaseProvider = ConfigsDatabase_Factory.create(this.a8Provider2);
      this.a0Provider6 = MCCPSingleton_A0Factory.create(this.configsDatabaseProvider);
      this.configStorageProvider = DoubleCheck.provider(ConfigStorage_Factory.create(this.a6Provider, this.a0Provider6));
      this.querySystemServiceWrapperProvider = DoubleCheck.provider(QuerySystemServiceWrapper_Factory.create(this.userManagerImplProvider, this.setOfQueryComponentFactoryProvider, this.configStorageProvider));
      this.tableConfigManagerImplProvider = new DelegateFactory();
      this.serviceConfigManagerProvider = DoubleCheck.provider(ServiceConfigManager_Factory.create(this.standBaseUrlManagerImplProvider, this.configStorageProvider));
    }

    @SuppressWarnings("unchecked")
    public final void initialize5(Context context) {
      this.httpRequestClientProvider = HttpRequestClientProvider_Factory.create(this.a5Provider3);
      this.a3Provider3 = DoubleCheck.provider(MCICPSingleton_A3Factory.create(this.httpRequestClientProvider));
      this.expressionManagerImplProvider = new DelegateFactory();
      this.jsonParserManagerProvider = JsonParserManager_Factory.create(this.a6Provider2, this.sqlBuilderProvider, this.tableConfigManagerImplProvider, JsonStreamEntityParserMoshi_Factory.create());
      this.requestManagerImplProvider = DoubleCheck.provider(RequestManagerImpl_Factory.create(this.globalContextConfigManagerProvider, this.tableConfigManagerImplProvider, this.serviceConfigManagerProvider, this.a3Provider3, this.a2Provider, this.configStorageProvider, this.expressionManagerImplProvider, this.jsonParserManagerProvider, this.a6Provider));
      this.requestChainConfigManagerProvider = DoubleCheck.provider(RequestChainConfigManager_Factory.create(this.a6Provider2, this.a2Provider, this.requestManagerImplProvider, this.globalContextConfigManagerProvider, this.a6Provider, this.expressionManagerImplProvider, this.configStorageProvider));
      this.mpBackendRequestaggregateExecutorProvider = MpBackendRequestaggregateExecutor_Factory.create(this.a0Provider2, this.a1Provider5);
      this.optionalOfRequestaggregateExecutorProvider = PresentJdkOptionalInstanceProvider.of(this.mpBackendRequestaggregateExecutorProvider);
      this.requestaggregateConfigManagerProvider = DoubleCheck.provider(RequestaggregateConfigManager_Factory.create(this.optionalOfRequestaggregateExecutorProvider, this.globalContextConfigManagerProvider, this.expressionManagerImplProvider, this.jsonParserManagerProvider, this.a2Provider, this.requestManagerImplProvider, this.configStorageProvider));
      this.requestContainerManagerImplProvider = DoubleCheck.provider(RequestContainerManagerImpl_Factory.create(this.requestManagerImplProvider, this.requestChainConfigManagerProvider, this.requestaggregateConfigManagerProvider));
      this.dictionaryImplProvider = DoubleCheck.provider(DictionaryImpl_Factory.create(this.configStorageProvider));
      this.resourcesServiceApiFactoryProvider = ResourcesServiceApiFactory_Factory.create(this.a5Provider3);
      DelegateFactory delegateFactory = new DelegateFactory();
      this.tableRowRepositoryImplProvider = delegateFactory;
      this.loginLoadConfigManagerProvider = DoubleCheck.provider(LoginLoadConfigManager_Factory.create(this.requestContainerManagerImplProvider, this.dictionaryImplProvider, this.standBaseUrlManagerImplProvider, this.userManagerImplProvider, this.resourcesServiceApiFactoryProvider, delegateFactory, this.keyValueStorageImplProvider, this.configStorageProvider));
      this.defectManagerProvider = DefectManager_Factory.create(this.a5Provider);
      this.referenceApiFactoryProvider = DoubleCheck.provider(ReferenceApiFactory_Factory.create(this.a5Provider3));
      this.referenceTrackedObjectManagerProvider = DoubleCheck.provider(ReferenceTrackedObjectManager_Factory.create(this.referenceApiFactoryProvider, this.serviceConfigManagerProvider, this.tableRowRepositoryImplProvider, this.jsonParserManagerProvider, this.configStorageProvider, this.keyValueStorageImplProvider));
      this.setOfExternallyManagedTablesProvider = setOfExternallyManagedTablesBuilder(context);
      DelegateFactory.setDelegate(this.tableConfigManagerImplProvider, DoubleCheck.provider(TableConfigManagerImpl_Factory.create(this.a6Provider2, this.querySystemServiceWrapperProvider, this.configStorageProvider, this.setOfExternallyManagedTablesProvider, this.tableRowRepositoryImplProvider, this.sqlBuilderProvider, this.keyValueStorageImplProvider)));
      DelegateFactory.setDelegate(this.tableRowRepositoryImplProvider, DoubleCheck.provider(TableRowRepositoryImpl_Factory.create(this.a6Provider2, SetFactory.empty(), this.sqlBuilderProvider, this.dbStateChangeDebuggerProvider, this.tableConfigManagerImplProvider)));
      this.periodicityDictionaryManagerProvider = DoubleCheck.provider(PeriodicityDictionaryManager_Factory.create(this.ctxProvider, this.filestorageServiceImplProvider, this.activityBackgroundManagerImplProvider, this.a6Provider2, this.tableRowRepositoryImplProvider));
      this.deviceEventManagerProvider = new DelegateFactory();
      this.dayShiftEndIdleResetProvider = DayShiftEndIdleReset_Factory.create(this.activityBackgroundManagerImplProvider);
      this.nightShiftEndIdleResetProvider = NightShiftEndIdleReset_Factory.create(this.activityBackgroundManagerImplProvider);
      this.queryUpdatesFactoryImplProvider = QueryUpdatesFactoryImpl_Factory.create(this.a6Provider2);
    }
  }
}
