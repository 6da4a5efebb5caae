package group.infotech.mp.config.function.execution

// 为 FunctionExecutionContextChanger 接口添加扩展函数 withContextChange，传入一个键值对
fun FunctionExecutionContextChanger.withContextChange(key: String, value: Any?) {
    // 将键和值转换为单个元素的映射，并调用 withContextChange 方法
    withContextChange(mapOf(key to value))
}
