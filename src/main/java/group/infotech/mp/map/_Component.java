/*
 * Exposes the Maps instance through a single accessor, getMaps.
 */
package group.infotech.mp.map;

public interface _Component {
    Maps getMaps();
}
