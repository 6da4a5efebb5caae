/*
 * Contract for merging key-value pairs into a function's execution context, either with or without
 * persisting them.
 */
package group.infotech.mp.config.function.execution;

import java.util.Map;

// 定义函数执行上下文切换接口
public interface FunctionExecutionContextChanger {
    void applyContextChange(Map<String, ? extends Object> map); // 应用上下文切换，传入一个键值对集合

    void withContextChange(Map<String, ? extends Object> map); // 应用上下文切换，传入一个键值对集合
}
