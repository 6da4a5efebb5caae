package group.infotech.mp.config.function.execution;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt__MapsJVMKt;

// 为 FunctionExecutionContextChanger 接口添加扩展函数 withContextChange，传入一个键值对
abstract public class FunctionExecutionContextChangerKt {
    public static void withContextChange(
            FunctionExecutionContextChanger functionExecutionContextChanger,
            String key,
            Object value
    ) {
        // 将键和值转换为单个元素的映射，并调用 withContextChange 方法
        functionExecutionContextChanger.withContextChange(
                MapsKt__MapsJVMKt.mapOf(
                        TuplesKt.to(key, value)
                )
        );
    }
}
