package group.infotech.mp.design.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface PagesInitScope {
    void page(Object key, Function2<? super Composer, ? super Integer, Unit> tab, Function2<? super Composer, ? super Integer, Unit> icon, Function2<? super Composer, ? super Integer, Unit> content);
}
