/*
 * Element that keeps its own type string and raw JSON map, and answers each of the five Element
 * accessors by forwarding to the $$delegate_0 element given at construction.
 */
package group.infotech.mp.config.screen.element;

import group.infotech.mp.config.element.Element;
import group.infotech.mp.config.function.Function;

import java.util.Map;

public final class UndefinedElement implements Element {
   public final String type;
   public final Map json;
   public final Element $$delegate_0;

   /**
    * The delegate must be non-null: every accessor dereferences it, so a null one throws
    * NullPointerException on the first accessor call, not here.
    */
   public UndefinedElement(String type, Map json, Element delegate) {
      this.type = type;
      this.json = json;
      this.$$delegate_0 = delegate;
   }

   @Override
   public Function getClickFunction() {
      return this.$$delegate_0.getClickFunction();
   }

   @Override
   public String getClickFunctionCode() {
      return this.$$delegate_0.getClickFunctionCode();
   }

   @Override
   public String getCode() {
      return this.$$delegate_0.getCode();
   }

   @Override
   public String getVisibleIf() {
      return this.$$delegate_0.getVisibleIf();
   }

   @Override
   public String getVisibleUnless() {
      return this.$$delegate_0.getVisibleUnless();
   }
}
