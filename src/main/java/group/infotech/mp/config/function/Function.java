package group.infotech.mp.config.function;

/**
 * Описание функции из конфигурации, исполняемое посредством {@link FunctionImpl}.
 */
public interface Function { }
