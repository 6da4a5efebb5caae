package group.infotech.mp.design.ui;

public final class Disabled extends LocationComponentState {
    public static final Disabled INSTANCE = new Disabled();

    public Disabled() {
        super(null);
    }
}
