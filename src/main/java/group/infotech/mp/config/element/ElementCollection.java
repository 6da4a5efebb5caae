package group.infotech.mp.config.element;

import java.util.List;

/**
 * Коллекция {@link Element}-ов.
 */
public interface ElementCollection {

  /**
   * Коллекция {@link Element}-ов.
   */
  public List getElements();
}
