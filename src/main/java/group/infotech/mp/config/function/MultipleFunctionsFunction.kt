/*
 * Groups several functions into one; its factory, under "multiple-functions", reads them from the
 * "functions" array.
 */
package group.infotech.mp.config.function

class MultipleFunctionsFunction(
  val functions: List<Function>,
) : Function {

  class Factory : FunctionFactory("multiple-functions", { MultipleFunctionsFunction(it.extractFunctionsOrError("functions")) })
}
