package group.infotech.mp.design.ui;

public final class Navigation extends LocationComponentState {
    public static final Navigation INSTANCE = new Navigation();

    public Navigation() {
        super(null);
    }
}
