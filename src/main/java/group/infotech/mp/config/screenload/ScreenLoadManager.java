package group.infotech.mp.config.screenload;

import java.util.Map;

public interface ScreenLoadManager {

    void screenLoadShow(String url, Map initialState);
}
