/*
 * Supplies JsonStreamEntityParserMoshi instances through Dagger's Factory interface: create()
 * always returns the one shared, stateless INSTANCE, while each get() call builds a fresh parser
 * through newInstance(), so no parser is cached here.
 */
package group.infotech.mp.jsonparser;

import dagger.internal.Factory;

public final class JsonStreamEntityParserMoshi_Factory implements Factory<JsonStreamEntityParserMoshi> {
  public static final JsonStreamEntityParserMoshi_Factory INSTANCE = new JsonStreamEntityParserMoshi_Factory();

  @Override
  public JsonStreamEntityParserMoshi get() {
    return newInstance();
  }

  public static final JsonStreamEntityParserMoshi_Factory create() {
    return INSTANCE;
  }

  public static final JsonStreamEntityParserMoshi newInstance() {
    return new JsonStreamEntityParserMoshi();
  }
}
