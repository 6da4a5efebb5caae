/*
 * Extends ScreenStateRepository by redeclaring its input and state accessors and adding access to
 * the screen's Compose SaveableStateRegistry. setInput is inherited as is.
 */
package group.infotech.mp.screen;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.List;
import java.util.Map;

public interface ScreenStateManager extends ScreenStateRepository {
    @Override
    Map<String, Object> getInput();

    @Override
    Map<String, Object> getInputAndState();

    SaveableStateRegistry getScreenSaveableStateRegistry();

    @Override
    Map<String, Object> getState();

    @Override
    void setState(Map<String, ?> map);
}
