/*
 * Holds a mutable copy of the starting context that functions read through get(). Changes are
 * merged into that copy. applyContextChange also hands the same change map to the supplied
 * persistence callback, while withContextChange keeps the change in memory only.
 */
package group.infotech.mp.config.function.execution;

import group.infotech.mp.context.MpContext;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

// 实现 MpContext 和 FunctionExecutionContextChanger 接口的类
public final class FunctionExecutionContextChangerImpl implements MpContext, FunctionExecutionContextChanger {

    // 初始上下文
    public final Map<String, ? extends Object> initialContext;

    // 当前执行上下文
    public final Map<String, Object> currentExecutionContext;

    // 持久化上下文的方法
    public final Function1<? super Map<String, ? extends Object>, Unit> persistContext;

    // 初始化
    public FunctionExecutionContextChangerImpl(
            Map<String, ? extends Object> initialContext,
            Function1<? super Map<String, ? extends Object>, Unit> persistContext
    ) {
        this.initialContext = initialContext;
        this.persistContext = persistContext; // 设置持久化上下文的方法

        // 将传入的初始上下文转换为 HashMap
        this.currentExecutionContext = MapsKt.toMap(initialContext, new HashMap<String, Object>());
    }

    // 获取键对应的值
    public Object get(String key) {
        // Returns null both for absent keys and for keys mapped to null.
        return this.currentExecutionContext.get(key);
    }

    // 应用上下文切换
    public void applyContextChange(Map<String, ? extends Object> map) {
        // The local copy is updated before persisting, and only the changed entries, not the whole
        // context, reach the callback; keys in the change overwrite existing ones.
        this.currentExecutionContext.putAll(map); // 将新的键值对放入当前上下文
        this.persistContext.invoke(map); // 调用持久化方法
    }

    // 设置上下文切换
    public void withContextChange(Map<String, ? extends Object> map) {
        this.currentExecutionContext.putAll(map);
    }
}
