/*
 * An MpContext that also lists its keys, which lets MpContextWithKeysKt copy it into a map.
 */
package group.infotech.mp.context;

public interface MpContextWithKeys extends MpContext {

    String[] getKeys();
}
