package com.belvirel.oek.sg.inspector;
import android.content.Context;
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

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import group.infotech.android.sqlite.SQLiteSimpleConfiguration;
import group.infotech.android.sqlite.SQLiteSimpleDatabase;
import group.infotech.android.sqlite.SQLiteSimpleDatabaseFinalizer_Factory;
import group.infotech.android.sqlite.SQLiteSimpleDatabaseImpl_Factory;
import group.infotech.android.sqlite.SQLiteSimpleDatabaseState_Factory;
import group.infotech.android.sqlite.SQLiteSimplePreparedStatementFactory_Factory;
import group.infotech.android.sqlite.SQLiteSimplePreparedStatementLruCache_Factory;
import group.infotech.android.sqlite.SQLiteSimplePreparedStatementManagerImplSynchronized_Factory;
import group.infotech.android.sqlite.di.SQLiteSimpleDatabaseFactoryComponent;
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransactionImpl_Factory;
import group.infotech.mp.config.screenload.ScreenLoadLoadScreen;
import group.infotech.mp.config.screenload.ScreenLoadLoadScreen_Factory;
import group.infotech.mp.debug.FeaturesScreen;
import group.infotech.mp.debug.FeaturesScreen_Factory;
import group.infotech.mp.debug.FeaturesSetting_Factory;
import group.infotech.mp.login.ui.LoginScreen_Factory;
import group.infotech.mp.map.Maps;
import group.infotech.mp.notificationarchive.NotificationArchive;
import group.infotech.mp.screen.Screen;
import group.infotech.mp.screen.ScreenStateRepository;
import group.infotech.mp.screen.container.EmptyScreenContainer;
import group.infotech.mp.screen.container.EmptyScreenContainer_Factory;
import group.infotech.mp.screen.container.ErrorScreenContainer;
import group.infotech.mp.screen.container.ErrorScreenContainer_Factory;
import group.infotech.mp.screen.container.ErrorScreenContainer_Factory_Impl;
import group.infotech.mp.settings.DarkModeSetting_Factory;
import group.infotech.mp.settings.SettingsScreen;
import group.infotech.mp.settings.SettingsScreen_Factory;
import group.infotech.mp.ui.UiCoroutineScope;
import group.infotech.mp.ui.UiErrorReporter;

import java.util.Map;
import java.util.Optional;

import kotlinx.coroutines.CoroutineScope;

public abstract class DaggerApp_Component {

  public static final class ScreenComponentImpl implements App.ScreenComponent {
    public Provider compactPlannedStreetPartsSettingProvider;

    public Provider darkModeSettingProvider;

    public Provider ddyNotifyProvider;

    public Provider defectCreateProvider;

    public Provider defectDetailProvider;

    public Provider defectUpdateProvider;

    public Provider dependenciesProvider;

    public Provider dependenciesProvider2;

    public Provider dependenciesProvider3;

    public Provider discrepancyCreateProvider;

    public Provider discrepancyDetailProvider;

    public Provider emptyScreenContainerProvider;

    public ErrorScreenContainer_Factory errorScreenContainerProvider;

    public Provider factoryProvider;

    public Provider featuresScreenProvider;

    public Provider featuresSettingProvider;

    public Provider loginScreenProvider;

    public Provider mapOfIntegerAndProviderOfSettingProvider;

    public Provider massDefectProvider;

    public Provider notificationArchiveProvider;

    public Provider plannedStreetPartDetailProvider;

    public Provider plannedStreetPartFilterProvider;

    public Provider planningFilterProvider;

    public Provider planningProvider;

    public Provider quickDefectProvider;

    public Provider screenLoadLoadScreenProvider;

    public Provider screenStateManagerImplProvider;

    public Provider setOfFeatureProvider;

    public Provider setOfLoginCallbackProvider;

    public Provider settingsScreenProvider;

    public Provider shiftProvider;

    public Provider showLoCodesSettingProvider;

    public Provider streetPartHistoryDetailProvider;

    public Provider streetPartHistoryProvider;

    public Provider streetPartLoDetailProvider;

    public final ComponentImpl componentImpl;

    public final UiComponentImpl uiComponentImpl;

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
      MapProviderFactory settings = mapOfIntegerAndProviderOfSettingBuilder(context, appCoroutineScopeImpl, uiCoroutineScope, screenStateRepositoryImpl, screenImpl);
      this.mapOfIntegerAndProviderOfSettingProvider = settings;
      this.settingsScreenProvider = SettingsScreen_Factory.create(componentImpl.loginManagerImplProvider, componentImpl.userManagerImplProvider, componentImpl.standBaseUrlManagerImplProvider, settings, dependenciesProvider2);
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
      this.loginScreenProvider = LoginScreen_Factory.create(uiComponentImpl.drawerProvider, componentImpl.oauth2FeatureProvider, uiComponentImpl.loginUriLauncherProvider, componentImpl.loginViewModelProvider, componentImpl.loginUiConfigurationProvider, componentImpl.standBaseUrlManagerImplProvider, loginCallbacks, dependenciesProvider2);
      this.errorScreenContainerProvider = ErrorScreenContainer_Factory.create(dependenciesProvider);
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

    @Override
    public Map getCustomScreenContainerProviders() {
      return MapBuilder.newMapBuilder(5).put(NotificationArchive.class, notificationArchiveProvider).put(ScreenLoadLoadScreen.class, screenLoadLoadScreenProvider).put(FeaturesScreen.class, featuresScreenProvider).put(SettingsScreen.class, settingsScreenProvider).put(EmptyScreenContainer.class, emptyScreenContainerProvider).build();
    }

    @Override
    public Map getCustomScreenContainerProvidersByCode() {
      return MapBuilder.newMapBuilder(25).put("NightStreetPartLoDetail", streetPartLoDetailProvider).put("DayStreetPartLoDetail", streetPartLoDetailProvider).put("NightPlannedStreetPartDetail", plannedStreetPartDetailProvider).put("DayPlannedStreetPartDetail", plannedStreetPartDetailProvider).put("NightPlannedStreetPartFilter", plannedStreetPartFilterProvider).put("DayPlannedStreetPartFilter", plannedStreetPartFilterProvider).put("NightPlanningFilter", planningFilterProvider).put("DayPlanningFilter", planningFilterProvider).put("NightDefectDetail", defectDetailProvider).put("DayDefectDetail", defectDetailProvider).put("NightExpressDefectDetail", defectDetailProvider).put("DayExpressDefectDetail", defectDetailProvider).put("NightPlanning", planningProvider).put("DayPlanning", planningProvider).put("DdyNotify", ddyNotifyProvider).put("DefectCreate", defectCreateProvider).put("DefectUpdate", defectUpdateProvider).put("DiscrepancyCreate", discrepancyCreateProvider).put("DiscrepancyDetail", discrepancyDetailProvider).put("MassDefect", massDefectProvider).put("QuickDefect", quickDefectProvider).put("Shift", shiftProvider).put("StreetPartHistoryDetail", streetPartHistoryDetailProvider).put("StreetPartHistory", streetPartHistoryProvider).put("LoginScreen", loginScreenProvider).build();
    }

    @Override
    public javax.inject.Provider defaultScreenContainerProvider() {
      return emptyScreenContainerProvider;
    }

    @Override
    public ErrorScreenContainer.Factory errorScreenContainerProvider() {
      return (ErrorScreenContainer.Factory) factoryProvider.get();
    }
  }

  public static final class ScreenComponentFactory implements App.ScreenComponent.Factory {
    public final ComponentImpl componentImpl;

    public final UiComponentImpl uiComponentImpl;

    public ScreenComponentFactory(ComponentImpl componentImpl, UiComponentImpl uiComponentImpl) {
      this.componentImpl = componentImpl;
      this.uiComponentImpl = uiComponentImpl;
    }

    @Override
    public App.ScreenComponent create(Context context, CoroutineScope appCoroutineScopeImpl,
        UiCoroutineScope uiCoroutineScope, ScreenStateRepository screenStateRepositoryImpl,
        Screen screenImpl) {
      return new ScreenComponentImpl(componentImpl, uiComponentImpl, context, appCoroutineScopeImpl, uiCoroutineScope, screenStateRepositoryImpl, screenImpl);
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
      this.sQLiteDatabaseTransactionImplProvider = DoubleCheck.provider(SQLiteDatabaseTransactionImpl_Factory.create(dbProvider));
      // Set up as a delegate first so the statement manager can depend on the state before it is built.
      this.sQLiteSimpleDatabaseStateProvider = new DelegateFactory();
      this.configProvider = InstanceFactory.create(configImpl);
      this.sQLiteSimplePreparedStatementFactoryProvider = DoubleCheck.provider(SQLiteSimplePreparedStatementFactory_Factory.create(dbProvider));
      SQLiteSimplePreparedStatementLruCache_Factory lruCacheFactory = SQLiteSimplePreparedStatementLruCache_Factory.create(configProvider, sQLiteSimplePreparedStatementFactoryProvider);
      this.sQLiteSimplePreparedStatementLruCacheProvider = lruCacheFactory;
      this.sQLiteSimplePreparedStatementManagerImplSynchronizedProvider = DoubleCheck.provider(SQLiteSimplePreparedStatementManagerImplSynchronized_Factory.create(sQLiteSimpleDatabaseStateProvider, lruCacheFactory, sQLiteSimplePreparedStatementFactoryProvider));
      this.sQLiteSimpleDatabaseFinalizerProvider = DoubleCheck.provider(SQLiteSimpleDatabaseFinalizer_Factory.create(dbProvider));
      MapProviderFactory autoCloseables = mapOfIntegerAndProviderOfAutoCloseableBuilder(dbPointer, configImpl);
      this.mapOfIntegerAndProviderOfAutoCloseableProvider = autoCloseables;
      DelegateFactory.setDelegate(sQLiteSimpleDatabaseStateProvider, DoubleCheck.provider(SQLiteSimpleDatabaseState_Factory.create(autoCloseables)));
      this.sQLiteSimpleDatabaseImplProvider = DoubleCheck.provider(SQLiteSimpleDatabaseImpl_Factory.create(dbProvider, sQLiteSimpleDatabaseStateProvider, sQLiteDatabaseTransactionImplProvider, sQLiteSimplePreparedStatementManagerImplSynchronizedProvider));
    }

    public MapProviderFactory mapOfIntegerAndProviderOfAutoCloseableBuilder(Long dbPointer,
        SQLiteSimpleConfiguration configImpl) {
      MapProviderFactory.Builder builder = MapProviderFactory.builder(3);
      builder.put(10, sQLiteDatabaseTransactionImplProvider);
      builder.put(20, sQLiteSimplePreparedStatementManagerImplSynchronizedProvider);
      builder.put(Integer.MAX_VALUE, sQLiteSimpleDatabaseFinalizerProvider);
      return builder.build();
    }

    @Override
    public SQLiteSimpleDatabase db() {
      return (SQLiteSimpleDatabase) sQLiteSimpleDatabaseImplProvider.get();
    }
  }

  public static final class SQLiteSimpleDatabaseFactoryComponentFactory
      implements SQLiteSimpleDatabaseFactoryComponent.Factory {
    public final ComponentImpl componentImpl;

    public SQLiteSimpleDatabaseFactoryComponentFactory(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;

    }

    @Override
    public SQLiteSimpleDatabaseFactoryComponent create(long dbPointer,
        SQLiteSimpleConfiguration configImpl) {
      return new SQLiteSimpleDatabaseFactoryComponentImpl(componentImpl, dbPointer, configImpl);
    }
  }

  public static final class PresentJdkOptionalInstanceProvider<T> implements Provider<Optional<T>> {
    public final Provider<T> delegate;

    public PresentJdkOptionalInstanceProvider(Provider<T> delegate) {
      this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public Optional<T> get() {
      return Optional.of(delegate.get());
    }

    /** Returns a factory that always supplies {@code Optional.of(delegate.get())}. */
    public static <T> Provider<Optional<T>> of(Provider<T> delegate) {
      return new PresentJdkOptionalInstanceProvider<T>(delegate);
    }
  }

  public static final class Factory implements App.Component.Factory {
    @Override
    public App.Component create(Context context) {
      return new ComponentImpl(context);
    }
  }

  public static final class ComponentImpl implements App.Component {
    public Provider a0Provider;

    public Provider a0Provider10;

    public Provider a0Provider11;

    public Provider a0Provider2;

    public Provider a0Provider3;

    public Provider a0Provider4;

    public Provider a0Provider5;

    public Provider a0Provider6;

    public Provider a0Provider7;

    public Provider a0Provider8;

    public Provider a0Provider9;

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

    public Provider a4Provider;

    public Provider a4Provider2;

    public Provider a5Provider;

    public Provider a5Provider2;

    public Provider a5Provider3;

    public Provider a6Provider;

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
  }
}
