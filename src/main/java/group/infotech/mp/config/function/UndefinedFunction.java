/*
 * Holds a function whose type was not recognized, keeping its type name and raw JSON map so they
 * can be reported later.
 */
package group.infotech.mp.config.function;

import java.util.Map;

/**
 * Функция неизвестного типа.
 */
public final class UndefinedFunction implements Function {
  public final String type;

  public final Map json;

  public UndefinedFunction(String type, Map json) {
    this.type = type;
    this.json = json;
  }

  public final String getType() {
    return type;
  }

  public final Map getJson() {
    return json;
  }
}
