/*
 * Storage contract for Screen records that link to a parent. It covers creating a screen under a
 * parent, walking or counting ancestors, and deleting hierarchies or everything.
 */
package group.infotech.mp.screen;

import java.util.List;

public interface ScreenRepository {
    Screen createScreen(ScreenDescriptor screenDescriptor, Screen screen);

    void deleteAll();

    void deleteHierarchyTopBottom(Screen screen);

    Screen getParent(Screen screen);

    List<Screen> getParentHierarchy(Screen screen);

    long getParentHierarchyCount(Screen screen);
}
