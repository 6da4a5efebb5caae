/*
 * Exception type with only a no-argument constructor, so it carries no message.
 */
package group.infotech.android.apkupdater;

public final class ApkUpdaterExceptionFailedToResolveVersion extends IllegalStateException {
    public ApkUpdaterExceptionFailedToResolveVersion() {
    }
}
