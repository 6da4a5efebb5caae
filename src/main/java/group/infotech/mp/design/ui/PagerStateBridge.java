package group.infotech.mp.design.ui;

public interface PagerStateBridge {
    int getCurrentPage();

    float getCurrentPageOffset();
}
