/*
 * Supplies the FunctionFactory objects for the built-in functions: control flow (assert, each, if,
 * case, try), row insert, update and delete, sync status reset, files, dialogs and snacks, screen
 * navigation, calls, screen load, state and key-value handling, and text selection.
 * FunctionsModule_FactoriesFactory exposes this set to Dagger, and DateTimeFunctionsModule
 * supplies the date and time factories separately.
 */
package group.infotech.mp.functions;

import group.infotech.mp.config.function.FunctionFactory;
import group.infotech.mp.functions.controlflow.AssertFunctionImpl;
import group.infotech.mp.functions.controlflow.CaseFunctionImpl;
import group.infotech.mp.functions.controlflow.EachFunctionImpl;
import group.infotech.mp.functions.controlflow.IfFunctionImpl;
import group.infotech.mp.functions.controlflow.TryFunctionImpl;
import group.infotech.mp.functions.data.DeleteRowFunctionImpl;
import group.infotech.mp.functions.data.DeleteRowsFunctionImpl;
import group.infotech.mp.functions.data.InsertRowFunctionImpl;
import group.infotech.mp.functions.data.UpdateRowFunctionImpl;
import group.infotech.mp.functions.entitysyncstatus.SyncStatusReset;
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
import group.infotech.mp.functions.state.SetKvFunctionImpl;
import group.infotech.mp.functions.state.SetStateFromKvFunctionImpl;
import group.infotech.mp.functions.state.SetStateFunctionImpl;
import group.infotech.mp.functions.state.SpreadStateFunctionImpl;
import group.infotech.mp.functions.state.WithKvFunctionImpl;
import group.infotech.mp.functions.state.WithStateFunctionImpl;
import group.infotech.mp.functions.text.SelectTextFunctionImpl;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class FunctionsModule {
    /**
     * Single shared instance; the private constructor keeps it the only one, and the Dagger
     * provider calls factories() on it.
     */
    public static final FunctionsModule INSTANCE = new FunctionsModule();

    private FunctionsModule() {
    }

    public final Set factories() {
        // Unlike the expression set, every call creates fresh factory objects, so two calls return
        // sets whose elements are distinct instances. GetContentsFunctionImpl's factory is nested
        // under its Settings class rather than directly under the class itself. The returned set
        // holds only these entries, so a function type with no factory here is not supplied by
        // this module.
        return SetsKt.setOf(new FunctionFactory[]{new AssertFunctionImpl.Factory(), new EachFunctionImpl.Factory(), new IfFunctionImpl.Factory(), new CaseFunctionImpl.Factory(), new TryFunctionImpl.Factory(), new InsertRowFunctionImpl.Factory(), new UpdateRowFunctionImpl.Factory(), new DeleteRowFunctionImpl.Factory(), new DeleteRowsFunctionImpl.Factory(), new SyncStatusReset.Factory(), new CreateFileFunction.Factory(), new GetContentsFunctionImpl.Settings.Factory(), new AlertDialogFunctionImpl.Factory(), new SnackFunctionImpl.Factory(), new GoBackFunctionImpl.Factory(), new GoToScreenFunctionImpl.Factory(), new ReplaceTopFunctionImpl.Factory(), new DialogScreenFunctionImpl.Factory(), new CallFunctionImpl.Factory(), new ScreenLoadFunction.Factory(), new SetStateFunctionImpl.Factory(), new WithStateFunctionImpl.Factory(), new SpreadStateFunctionImpl.Factory(), new WithKvFunctionImpl.Factory(), new SetStateFromKvFunctionImpl.Factory(), new SetKvFunctionImpl.Factory(), new SelectTextFunctionImpl.Factory()});
    }
}
