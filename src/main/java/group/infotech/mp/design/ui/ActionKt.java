package group.infotech.mp.design.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ActionKt {
    public static final void Action(String text, Painter icon, Modifier modifier, Function0 onClick, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-973522871);
        // bits of "defaults" mark parameters that were not passed and get their default value
        int textDefault = defaults & 1;
        if (textDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        int iconDefault = defaults & 2;
        if (iconDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.changed(icon) : restartComposer.changedInstance(icon))
                    ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (textDefault != 0) {
                text = null;
            }
            if (iconDefault != 0) {
                icon = null;
            }
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion_2;
            }
            Painter contentIcon = icon;
            String contentText = text;
            IconButtonKt.IconButton(onClick, actualModifier, false, null,
                    ComposableLambdaKt.rememberComposableLambda(2107862573, true,
                    (Function2) (given0, given1) -> Action$lambda$0(contentIcon, contentText, (Composer) given0,
                    (Integer) given1),
                    restartComposer, 54), restartComposer, dirty >> 9 & 0xe | 0x6000 | dirty >> 3 & 0x70, 12);
        } else {
            restartComposer.skipToGroupEnd();
        }
        String restartText = text;
        Painter restartIcon = icon;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            scope.updateScope((given0, given1) -> Action$lambda$1(restartText, restartIcon, restartModifier, onClick,
                    changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    // Button content: optional icon and optional upper-cased text in a row
    public static final Unit Action$lambda$0(Painter icon, String text, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8));
            Modifier.Companion companion = Modifier.Companion_2;
            MeasurePolicy policy = RowKt.rowMeasurePolicy(spacing, centerVertically, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl(nodeComposer, policy, nodeCompanion.getSetMeasurePolicy());
            Updater.set_impl(nodeComposer, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.init_impl(nodeComposer, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.reconcile_impl(nodeComposer, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.set_impl(nodeComposer, modifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            if (icon != null) {
                composer.startReplaceGroup(370739283);
                IconKt.Icon_FNF3uiM(icon, null, 0L, composer, Painter.$stable, 6);
            } else {
                composer.startReplaceGroup(-1391974503);
            }
            composer.endReplaceGroup();
            if (text != null) {
                composer.startReplaceGroup(-1391946014);
                TextKt.Text__4IGK_g(text.toUpperCase(Locale.ROOT), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null,
                        MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getButton(), composer, 0,
                        0, 65534);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1391831655);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit Action$lambda$1(String text, Painter icon, Modifier modifier, Function0 onClick,
            int changed, int defaults, Composer composer, int force) {
        Action(text, icon, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
