/*
 * Describes a function that runs a request container and may show a loading text; its Factory
 * creates it from config entries under the key "request-foreground".
 */
package group.infotech.mp.functions.request

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.requestcontainer.RequestContainer

public class RequestForegroundFunction(
  public val request: RequestContainer,
  public val text: Expression?,
) : Function {
  /**
   * The lambda reads the required "request" value as a RequestContainer and the optional "text"
   * expression, so text may be null.
   */
  public class Factory : FunctionFactory(
    "request-foreground",
    {
      RequestForegroundFunction(
        request = RequestContainer.formJson(it.getValue("request")),
        text = it.getExpressionOrNull("text"),
      )
    },
  )
}
