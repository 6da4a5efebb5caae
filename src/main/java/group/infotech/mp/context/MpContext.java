/*
 * Looks up an object by key; CombinedMpContextImpl treats a null result as absent.
 */
package group.infotech.mp.context;

public interface MpContext {

    public Object get(String objectKey);
}
