package group.infotech.mp.design.ui;

public final class Following extends LocationComponentState {
    public static final Following INSTANCE = new Following();

    public Following() {
        super(null);
    }
}
