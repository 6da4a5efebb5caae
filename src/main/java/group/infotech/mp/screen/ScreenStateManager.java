package group.infotech.mp.screen;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.List;
import java.util.Map;

public interface ScreenStateManager extends ScreenStateRepository {
    @Override
    Map<String, List<Object>> getInput();

    @Override
    Map<String, List<Object>> getInputAndState();

    SaveableStateRegistry getScreenSaveableStateRegistry();

    @Override
    Map<String, List<Object>> getState();

    @Override
    void setState(Map<String, ? extends List<? extends Object>> map);
}
