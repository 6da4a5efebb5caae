package group.infotech.mp.design.ui;

public final class Enabled extends LocationComponentState {
    public static final Enabled INSTANCE = new Enabled();

    public Enabled() {
        super(null);
    }
}
