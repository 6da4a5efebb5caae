/*
 * Throwable carrying a message meant for users; the same text is also set as the standard
 * exception message, so getMessage() and getUserErrorMessage() return the same string.
 */
package group.infotech.mp.config.function.execution;

// 自定义异常类，继承自 Throwable
final public class FunctionImplExecutionValidationException extends Throwable {

    // 用户错误消息
    public final String userErrorMessage;

    public FunctionImplExecutionValidationException(String userErrorMessage) {
        // 调用父类 Throwable 的构造方法，设置异常消息
        super(userErrorMessage);
        this.userErrorMessage = userErrorMessage;
    }

    // 获取用户错误消息的方法
    public final String getUserErrorMessage() {
        return this.userErrorMessage;
    }
}
