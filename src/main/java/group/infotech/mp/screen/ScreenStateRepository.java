package group.infotech.mp.screen;

import java.util.List;
import java.util.Map;

public interface ScreenStateRepository {
    Map<String, List<Object>> getInput();

    Map<String, List<Object>> getInputAndState();

    Map<String, List<Object>> getState();

    void setInput(Map<String, ? extends List<? extends Object>> map);

    void setState(Map<String, ? extends List<? extends Object>> map);

    public interface Factory {
        ScreenStateRepository create(Screen screen);
    }
}
