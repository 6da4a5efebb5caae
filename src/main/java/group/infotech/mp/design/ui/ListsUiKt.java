package group.infotech.mp.design.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ListsUiKt {
    public static final void Loader(final Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        final Modifier modifier2;
        Composer restartComposer = composer.startRestartGroup(-799852957);
        int modifierDefault = defaults & 1;
        // Mark whether the modifier changed since the last composition
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            modifier2 = modifierDefault != 0 ? Modifier.Companion_2 : modifier;
            Modifier padding = PaddingKt.padding_3ABfNKs(modifier2, Dp.constructor_impl(40));
            Alignment.Companion alignment = Alignment.Companion_2;
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, padding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl(restartComposer);
            Updater.set_impl(nodeUpdater, maybeCachedBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(nodeUpdater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.init_impl(nodeUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.reconcile_impl(nodeUpdater, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set_impl(nodeUpdater, materializedModifier, companion.getSetModifier());
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(BoxScopeInstance.INSTANCE.align(Modifier.Companion_2, alignment.getCenter()), 0L, 0.0f, 0L, 0, restartComposer, 0, 30);
            restartComposer.endNode();
        } else {
            restartComposer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Recompose with the same arguments when the scope is invalidated
        endRestartGroup.updateScope((nextComposer, force) -> Loader$lambda$1(modifier2, changed, defaults, nextComposer, force));
    }

    public static final void LoadErrorRetry(final String text, final Function0<Unit> retry, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2;
        Composer restartComposer = composer.startRestartGroup(1437180303);
        // Mark which parameters changed since the last composition
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(retry) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= restartComposer.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion_2;
            }
            Modifier padding = PaddingKt.padding_3ABfNKs(modifier2, Dp.constructor_impl(20));
            Arrangement arrangement = Arrangement.INSTANCE;
            Alignment.Companion alignment = Alignment.Companion_2;
            Arrangement.Vertical spacedBy = arrangement.spacedBy_D5KLDUw(Dp.constructor_impl(8), alignment.getCenterVertically());
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, centerHorizontally, restartComposer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, padding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl(restartComposer);
            Updater.set_impl(nodeUpdater, columnMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(nodeUpdater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.init_impl(nodeUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.reconcile_impl(nodeUpdater, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set_impl(nodeUpdater, materializedModifier, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            IconKt.Icon_FNF3uiM_2(WarningKt.getWarning(Icons.Outlined.INSTANCE), RotateKt.rotate(Modifier.Companion_2, 180.0f), MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable).getError_0d7_KjU(), restartComposer, 48, 0);
            SelectionContainerKt.SelectionContainer(null, ComposableLambdaKt.rememberComposableLambda(-1818085720, true, (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> LoadErrorRetry$lambda$0$0(text, contentComposer, contentChanged.intValue()), restartComposer, 54), restartComposer, 48, 1);
            ButtonKt.Button(retry, null, false, null, null, null, null, null, null, ComposableSingletons$ListsUiKt.INSTANCE.getLambda$1673516277$mp_design_debug(), restartComposer, (dirty >> 3 & 14) | 805306368, 510);
            restartComposer.endNode();
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        final Modifier scopeModifier = modifier2;
        // Recompose with the same arguments when the scope is invalidated
        endRestartGroup.updateScope((nextComposer, force) -> LoadErrorRetry$lambda$1(text, retry, scopeModifier, changed, defaults, nextComposer, force));
    }

    public static final Unit LoadErrorRetry$lambda$0$0(String text, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextStyle body1 = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBody1();
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 20, 0, null, body1, composer, 0, 3072, 56830);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit LoadErrorRetry$lambda$1(String text, Function0<Unit> retry, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        LoadErrorRetry(text, retry, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final Unit Loader$lambda$1(Modifier modifier, int changed, int defaults, Composer composer, int force) {
        Loader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
