package com.belvirel.oek.sg.inspector;
import android.content.Context;

import com.belvirel.oek.sg.inspector.attachment.AttachmentConfigureFunctionImpl;
import com.belvirel.oek.sg.inspector.defect.CreateDefectAttachmentFunctionImpl;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import group.infotech.mp.config.function.FunctionImplContext;
import group.infotech.mp.config.function.creation.ScreenFunctionCreationComponent;
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger;
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor;
import group.infotech.mp.config.function.execution.ScreenExceptionsHandler_Factory;
import group.infotech.mp.config.function.execution.ScreenFunctionImplExecutor_Factory;
import group.infotech.mp.config.icon.IconManager;
import group.infotech.mp.config.query.QueryManager;
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor_Factory;
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor_QueryContextProvider_Factory;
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
import group.infotech.mp.config.screen.function.FunctionExecutorImpl_Factory;
import group.infotech.mp.config.screen.list.ListsImpl_Factory;
import group.infotech.mp.functions.datetime.SelectDateFunction;
import group.infotech.mp.functions.datetime.SelectDateTimeFunction;
import group.infotech.mp.functions.datetime.SelectDurationFunctionImpl;
import group.infotech.mp.functions.file.CreateFileFunction;
import group.infotech.mp.functions.file.GetContentsFunctionImpl;
import group.infotech.mp.functions.interaction.AlertDialogFunctionImpl;
import group.infotech.mp.functions.interaction.SnackFunctionImpl;
import group.infotech.mp.functions.navigation.DialogScreenFunctionImpl;
import group.infotech.mp.functions.navigation.GoBackFunctionImpl;
import group.infotech.mp.functions.navigation.GoToScreenFunctionImpl;
import group.infotech.mp.functions.navigation.ReplaceTopFunctionImpl;
import group.infotech.mp.functions.other.CallFunctionImpl;
import group.infotech.mp.functions.screenload.ScreenLoadFunction;
import group.infotech.mp.functions.search.SearchFunction;
import group.infotech.mp.functions.state.SetStateFromKvFunctionImpl;
import group.infotech.mp.functions.state.SetStateFunctionImpl;
import group.infotech.mp.functions.state.SpreadStateFunctionImpl;
import group.infotech.mp.functions.text.SelectTextFunctionImpl;
import group.infotech.mp.map.CenterMap;
import group.infotech.mp.map.MapsImpl;
import group.infotech.mp.map.geojson.GeoJSONDatarowParser;
import group.infotech.mp.notificationarchive.NotificationArchive_Factory;
import group.infotech.mp.screen.SaveableStateSerializer_Factory;
import group.infotech.mp.screen.Screen;
import group.infotech.mp.screen.ScreenStateManager;
import group.infotech.mp.screen.ScreenStateManagerImpl_Factory;
import group.infotech.mp.screen.ScreenStateRepository;
import group.infotech.mp.screen.container.ComposeScreenContainer_Dependencies_Factory;
import group.infotech.mp.screen.container.ErrorScreenContainer_Factory;
import group.infotech.mp.screen.container.ScreenContainer_Dependencies_Factory;
import group.infotech.mp.ui.UiCoroutineScope;
import group.infotech.mp.ui.UiErrorReporter;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public abstract class DaggerApp_Component {
  public static final class ScreenFunctionCreationComponentImpl implements ScreenFunctionCreationComponent {
    public Provider centerMapProvider;

    public Provider callFunctionImplProvider;

    public Provider dialogScreenFunctionImplProvider;

    public Provider alertDialogFunctionImplProvider;

    public Provider snackFunctionImplProvider;

    public Provider goBackFunctionImplProvider;

    public Provider goToScreenFunctionImplProvider;

    public Provider replaceTopFunctionImplProvider;

    public Provider screenLoadFunctionImplProvider;

    public Provider setStateFunctionImplProvider;

    public Provider setStateFromKvFunctionImplProvider;

    public Provider spreadStateFunctionImplProvider;

    public Provider selectTextFunctionImplProvider;

    public Provider createFileFunctionImplProvider;

    public Provider getContentsFunctionImplProvider;

    public Provider attachmentConfigureFunctionImplProvider;

    public Provider createDefectAttachmentFunctionImplProvider;

    public Provider selectDurationFunctionImplProvider;

    public Provider selectDateFunctionImplProvider;

    public Provider selectDateTimeFunctionImplProvider;

    public Provider searchFunctionImplProvider;

    @Override
    public Map functionProviders() {
      return MapBuilder.<Class, Provider>newMapBuilder(21)
        .put(
            CreateFileFunction.class,
            createFileFunctionImplProvider
        )
        .put(
            GetContentsFunctionImpl.F.class,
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

    @Override
    public ScreenFunctionCreationComponent create(
        FunctionExecutionContextChanger changer, FunctionExecutionFunctionExecutor executor,
        FunctionImplContext context) {
      return new ScreenFunctionCreationComponentImpl(componentImpl, uiComponentImpl, screenComponentImpl, changer, executor, context);
    }
  }

  public static final class ScreenComponentImpl implements App.ScreenComponent {
    public final ScreenComponentImpl screenComponentImpl = this;

    public final ComponentImpl componentImpl;

    public final UiComponentImpl uiComponentImpl;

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

    public GraphicsImpl graphicsImpl() {
      return new GraphicsImpl((UiErrorReporter) uiComponentImpl.uiErrorReporterImplProvider.get(), (IconManager) uiComponentImpl.iconManagerImplProvider.get());
    }

    public MapsImpl mapsImpl() {
      return new MapsImpl(uiScreenScope, (QueryManager) componentImpl.queryManagerImplProvider.get(), (Queries) queriesImplProvider.get(), (Screens) screensImplProvider.get(), graphicsImpl(), (ScreenStateManager) screenStateManagerImplProvider.get(), uiComponentImpl.globalMapBinding(), new GeoJSONDatarowParser(), (UiErrorReporter) uiComponentImpl.uiErrorReporterImplProvider.get(), (group.infotech.mp.map.MapFactory) uiComponentImpl.mapFactoryImplProvider.get());
    }

    public final void initialize(final Context ctx, final CoroutineScope currentScope,
        final UiCoroutineScope uiScope, final ScreenStateRepository screenStateRepository,
        final Screen screen) {
      this.screenScopeProvider = InstanceFactory.create(currentScope);
      this.uiScreenScopeProvider = InstanceFactory.create(uiScope);
      this.screenProvider = InstanceFactory.create(screen);
      this.screenStateRepositoryProvider = InstanceFactory.create(screenStateRepository);
      this.screenStateManagerImplProvider = DoubleCheck.provider(ScreenStateManagerImpl_Factory.create(uiScreenScopeProvider, screenProvider, componentImpl.stateManagerDependencyProvider, componentImpl.stateManagerDependencyProvider2, screenStateRepositoryProvider, SaveableStateSerializer_Factory.create(), uiComponentImpl.activityEventsInterceptorProvider, uiComponentImpl.uiErrorReporterImplProvider));
      // The executor and its query context depend on each other, so the executor is bound through a delegate.
      this.queryContextProvider = DoubleCheck.provider(QueryInScreenExecutor_QueryContextProvider_Factory.create(queryInScreenExecutorProvider = new DelegateFactory()));
      DelegateFactory.setDelegate(queryInScreenExecutorProvider, DoubleCheck.provider(QueryInScreenExecutor_Factory.create(screenStateManagerImplProvider, queryContextProvider, componentImpl.queryManagerImplProvider)));
      this.queriesImplProvider = DoubleCheck.provider(QueriesImpl_Factory.create(screenScopeProvider, uiComponentImpl.uiErrorReporterImplProvider, componentImpl.queryUpdatesFactoryImplProvider, queryInScreenExecutorProvider));
      this.screenCalculationsManagerProvider = ScreenCalculationsManager_Factory.create(componentImpl.globalContextConfigManagerProvider, screenStateManagerImplProvider, uiComponentImpl.uiErrorReporterImplProvider);
      this.listsImplProvider = ListsImpl_Factory.create(componentImpl.pagingManagerImplProvider, screenStateManagerImplProvider, queriesImplProvider, queryInScreenExecutorProvider, componentImpl.simpleNetworkMonitorProvider, screenCalculationsManagerProvider, componentImpl.requestContainerManagerImplProvider);
      this.screenFunctionCreationComponentFactoryProvider = new Provider<ScreenFunctionCreationComponent.Factory>() {
        @Override
        public ScreenFunctionCreationComponent.Factory get() {
          return new ScreenFunctionCreationComponentFactory(componentImpl, uiComponentImpl, screenComponentImpl);
        }
      };
      this.screenExceptionsHandlerProvider = ScreenExceptionsHandler_Factory.create(uiComponentImpl.snackMessageProvider, uiComponentImpl.uiErrorReporterImplProvider);
      this.screenFunctionImplExecutorProvider = ScreenFunctionImplExecutor_Factory.create(screenProvider, componentImpl.globalContextConfigManagerProvider, componentImpl.dbStateChangeDebuggerProvider, screenStateManagerImplProvider, componentImpl.singletonFunctionCreationComponentFactoryProvider, screenFunctionCreationComponentFactoryProvider, screenExceptionsHandlerProvider, componentImpl.functionImplExecutorDependencyProvider);
      this.statesImplProvider = DoubleCheck.provider(StatesImpl_Factory.create(screenScopeProvider, screenProvider, componentImpl.dbStateChangeDebuggerProvider, screenStateManagerImplProvider, uiComponentImpl.uiErrorReporterImplProvider, queriesImplProvider, componentImpl.statesDependencyProvider));
      this.functionExecutorImplProvider = DoubleCheck.provider(FunctionExecutorImpl_Factory.create(uiComponentImpl.activityOrientationLockManagerImplProvider, screenScopeProvider, screenFunctionImplExecutorProvider, queriesImplProvider, statesImplProvider));
      this.functionsImplProvider = DoubleCheck.provider(FunctionsImpl_Factory.create(functionExecutorImplProvider, componentImpl.functionCreatorProvider, uiComponentImpl.uiErrorReporterImplProvider));
      this.elementsImplProvider = DoubleCheck.provider(ElementsImpl_Factory.create(functionsImplProvider, componentImpl.elementCreatorProvider));
      this.graphicsImplProvider = GraphicsImpl_Factory.create(uiComponentImpl.uiErrorReporterImplProvider, uiComponentImpl.iconManagerImplProvider);
      this.screensImplProvider = DoubleCheck.provider(ScreensImpl_Factory.create(screenProvider, componentImpl.screenCreatorProvider, listsImplProvider, queriesImplProvider, elementsImplProvider, functionsImplProvider, screenCalculationsManagerProvider, componentImpl.dictionaryImplProvider, graphicsImplProvider, statesImplProvider));
      this.ctxProvider = InstanceFactory.create(ctx);
      this.dependenciesProvider = DoubleCheck.provider(ScreenContainer_Dependencies_Factory.create(uiScreenScopeProvider, uiComponentImpl.actProvider, uiComponentImpl.uiErrorReporterImplProvider, screenProvider));
      this.dependenciesProvider2 = DoubleCheck.provider(ComposeScreenContainer_Dependencies_Factory.create(ctxProvider, uiComponentImpl.globalMapBindingProvider, screenStateManagerImplProvider, dependenciesProvider));
      this.dependenciesProvider3 = ConfigScreenContainer_Dependencies_Factory.create(dependenciesProvider2, screensImplProvider);
      this.notificationArchiveProvider = NotificationArchive_Factory.create(dependenciesProvider3);
    }

  }
}
