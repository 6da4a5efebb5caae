package group.infotech.mp.context;

public final class EmptyMpContext implements MpContext {

    public static final EmptyMpContext INSTANCE = new EmptyMpContext();

    @Override
    public Object get(String objectKey) {
        return null;
    }
}
