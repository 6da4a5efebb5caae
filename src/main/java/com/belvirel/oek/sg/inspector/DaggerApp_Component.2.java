package com.belvirel.oek.sg.inspector;
import com.belvirel.oek.sg.inspector.attachment.AttachmentConfigureFunctionImpl_Factory;
import com.belvirel.oek.sg.inspector.defect.CreateDefectAttachmentFunctionImpl_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import group.infotech.mp.config.function.FunctionImplContext;
import group.infotech.mp.config.function.MultipleFunctionsFunction;
import group.infotech.mp.config.function.UndefinedFunction;
import group.infotech.mp.config.function.UndefinedFunctionImpl_Factory;
import group.infotech.mp.config.function.creation.ScreenFunctionCreationComponent;
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent;
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger;
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor;
import group.infotech.mp.config.function.execution.MultipleFunctionsFunctionImpl_Factory;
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
import group.infotech.mp.functions.data.UpdateRowFunctionImpl;
import group.infotech.mp.functions.data.UpdateRowFunctionImpl_Factory;
import group.infotech.mp.functions.datetime.SelectDateFunctionImpl_Factory;
import group.infotech.mp.functions.datetime.SelectDateTimeFunctionImpl_Factory;
import group.infotech.mp.functions.datetime.SelectDurationFunctionImpl_Factory;
import group.infotech.mp.functions.entitysyncstatus.SyncStatusReset;
import group.infotech.mp.functions.entitysyncstatus.SyncStatusReset_Factory;
import group.infotech.mp.functions.file.CreateFileFunctionImpl_Factory;
import group.infotech.mp.functions.file.GetContentsFunctionImpl_Factory;
import group.infotech.mp.functions.interaction.AlertDialogFunctionImpl_Factory;
import group.infotech.mp.functions.interaction.SnackFunctionImpl_Factory;
import group.infotech.mp.functions.navigation.DialogScreenFunctionImpl_Factory;
import group.infotech.mp.functions.navigation.GoBackFunctionImpl_Factory;
import group.infotech.mp.functions.navigation.GoToScreenFunctionImpl_Factory;
import group.infotech.mp.functions.navigation.ReplaceTopFunctionImpl_Factory;
import group.infotech.mp.functions.other.CallFunctionImpl_Factory;
import group.infotech.mp.functions.request.RequestCancelFunction;
import group.infotech.mp.functions.request.RequestCancelFunctionImpl_Factory;
import group.infotech.mp.functions.request.RequestForegroundFunction;
import group.infotech.mp.functions.request.RequestForegroundFunctionImpl_Factory;
import group.infotech.mp.functions.request.RequestFunction;
import group.infotech.mp.functions.request.RequestFunctionImpl_Factory;
import group.infotech.mp.functions.screenload.ScreenLoadFunctionImpl_Factory;
import group.infotech.mp.functions.search.SearchFunctionImpl_Factory;
import group.infotech.mp.functions.state.SetKvFunctionImpl;
import group.infotech.mp.functions.state.SetKvFunctionImpl_Factory;
import group.infotech.mp.functions.state.SetStateFromKvFunctionImpl_Factory;
import group.infotech.mp.functions.state.SetStateFunctionImpl_Factory;
import group.infotech.mp.functions.state.SpreadStateFunctionImpl_Factory;
import group.infotech.mp.functions.state.WithKvFunctionImpl;
import group.infotech.mp.functions.state.WithKvFunctionImpl_Factory;
import group.infotech.mp.functions.state.WithStateFunctionImpl;
import group.infotech.mp.functions.state.WithStateFunctionImpl_Factory;
import group.infotech.mp.functions.text.SelectTextFunctionImpl_Factory;
import group.infotech.mp.map.CenterMap_Factory;

import java.util.Map;

// Generated dependency-injection wiring for the function-creation components: the singleton set
// of control-flow, data, request and state functions, and the screen-scoped set of navigation,
// dialog, file and search functions.
public abstract class DaggerApp_Component {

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
      this.requestForegroundFunctionImplProvider = RequestForegroundFunctionImpl_Factory.create(componentImpl.requestForegroundDependencyProvider, componentImpl.ctxProvider, componentImpl.activityBackgroundManagerImplProvider, componentImpl.requestContainerManagerImplProvider, componentImpl.simpleNetworkMonitorProvider, cProvider);
      this.requestFunctionImplProvider = RequestFunctionImpl_Factory.create(componentImpl.ctxProvider, componentImpl.requestEntitySyncManagerProvider, cProvider);
      this.undefinedFunctionImplProvider = UndefinedFunctionImpl_Factory.create(cProvider);
      this.multipleFunctionsFunctionImplProvider = MultipleFunctionsFunctionImpl_Factory.create(functionExecutionFunctionExecutorProvider, cProvider);
    }

    @Override
    public Map functionProviders() {
      return MapBuilder.newMapBuilder(18).put(AssertFunctionImpl.F.class, assertFunctionImplProvider).put(EachFunctionImpl.F.class, eachFunctionImplProvider).put(IfFunctionImpl.F.class, ifFunctionImplProvider).put(CaseFunctionImpl.F.class, caseFunctionImplProvider).put(TryFunctionImpl.F.class, tryFunctionImplProvider).put(InsertRowFunctionImpl.F.class, insertRowFunctionImplProvider).put(UpdateRowFunctionImpl.F.class, updateRowFunctionImplProvider).put(DeleteRowFunctionImpl.F.class, deleteRowFunctionImplProvider).put(DeleteRowsFunctionImpl.F.class, deleteRowsFunctionImplProvider).put(SyncStatusReset.F.class, syncStatusResetProvider).put(WithStateFunctionImpl.F.class, withStateFunctionImplProvider).put(WithKvFunctionImpl.F.class, withKvFunctionImplProvider).put(SetKvFunctionImpl.F.class, setKvFunctionImplProvider).put(RequestCancelFunction.class, requestCancelFunctionImplProvider).put(RequestForegroundFunction.class, requestForegroundFunctionImplProvider).put(RequestFunction.class, requestFunctionImplProvider).put(UndefinedFunction.class, undefinedFunctionImplProvider).put(MultipleFunctionsFunction.class, multipleFunctionsFunctionImplProvider).build();
    }
  }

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
  }
}
