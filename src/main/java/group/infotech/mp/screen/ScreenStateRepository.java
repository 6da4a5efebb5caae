package group.infotech.mp.screen;

import java.util.List;
import java.util.Map;

/**
 * Read and write access to a screen's input map and state map, plus a combined view of both. The
 * nested Factory creates one repository for a given Screen.
 */
public interface ScreenStateRepository {
    Map<String, Object> getInput();

    Map<String, Object> getInputAndState();

    Map<String, Object> getState();

    void setInput(Map<String, ?> map);

    void setState(Map<String, ?> map);

    public interface Factory {
        ScreenStateRepository create(Screen screen);
    }
}
