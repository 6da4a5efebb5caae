/*
 * Holds one screen's setup: a query string, an init Function, and raw maps of functions, elements,
 * actions, calculations and function references. Every field is public and final, set once by the
 * constructor, and each has a matching getter. The function references can only change through
 * withFunctionReferences, which returns a new instance instead of altering this one.
 */
package group.infotech.mp.config.screen.creation;

import group.infotech.mp.config.function.Function;

import java.util.Map;

public final class ScreenConfig {
   public final Function initFunction;
   public final String query;
   public final Map functions;
   public final Map elements;
   public final Map actions;
   public final Map calculations;
   /**
    * Declared transient, so Java serialization and serializers that honour the modifier leave it
    * out.
    */
   public final transient Map functionReferences;

   public ScreenConfig(String query, Function initFunction, Map functions, Map elements, Map actions, Map calculations, Map functionReferences) {
      this.query = query;
      this.initFunction = initFunction;
      this.functions = functions;
      this.elements = elements;
      this.actions = actions;
      this.calculations = calculations;
      this.functionReferences = functionReferences;
   }

   public final String getQuery() {
      return this.query;
   }

   public final Function getInitFunction() {
      return this.initFunction;
   }

   public final Map getFunctions() {
      return this.functions;
   }

   public final Map getElements() {
      return this.elements;
   }

   public final Map getActions() {
      return this.actions;
   }

   public final Map getCalculations() {
      return this.calculations;
   }

   public final Map getFunctionReferences() {
      return this.functionReferences;
   }

   /**
    * The six other field references are passed on unchanged, so the new config shares the same map
    * objects with this one; only functionReferences differs.
    */
   public final ScreenConfig withFunctionReferences(Map functionReferences) {
      return new ScreenConfig(this.query, this.initFunction, this.functions, this.elements, this.actions, this.calculations, functionReferences);
   }
}
