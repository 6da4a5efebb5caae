/*
 * Component interface through which an HttpVisualizerManager is obtained.
 */
package group.infotech.mp.httpvisualizer;

public interface _Component {
    HttpVisualizerManager getHttpVisualizerManager();
}
