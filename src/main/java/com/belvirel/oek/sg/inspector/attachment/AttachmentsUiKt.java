package com.belvirel.oek.sg.inspector.attachment;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import group.infotech.mp.design.ui.AttachmentsKt;
import group.infotech.mp.design.ui.ListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AttachmentsUiKt {
    public static final void AttachmentsUi(PaddingValues paddingValues, Function1<? super LazyListScope, Unit> content, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(73694446);
        // Record which parameters changed so the group can be skipped when nothing did.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(paddingValues) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 32 : 16;
        }
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, restartComposer, 0, 3);
            Arrangement.Horizontal attachmentsArrangment = AttachmentsKt.getAttachmentsArrangment();
            LazyDslKt.LazyRow(ListKt.listScrollbar(Modifier.Companion, listState, true, restartComposer, 390, 0), listState, paddingValues, false, attachmentsArrangment, null, null, false, null, content, restartComposer, (dirty << 6) & 896 | ((dirty << 24) & 0x70000000), 488);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((updatedComposer, force) -> AttachmentsUi$lambda$0(paddingValues, content, changed, updatedComposer, force));
        }
    }

    public static final Unit AttachmentsUi$lambda$0(PaddingValues paddingValues, Function1<? super LazyListScope, Unit> content, int changed, Composer composer, int force) {
        AttachmentsUi(paddingValues, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
