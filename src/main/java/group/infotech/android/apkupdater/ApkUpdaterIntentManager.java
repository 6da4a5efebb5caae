/*
 * Builds Intents for installing an APK file and for uninstalling the current application package.
 */
package group.infotech.android.apkupdater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ApkUpdaterIntentManager {
    public final Context act;

    public ApkUpdaterIntentManager(Context act) {
        this.act = act;
    }

    public final Intent installApkIntent(File apkFile) {
        // The package name serves as the FileProvider authority, so a provider must be declared
        // with exactly that authority or getUriForFile fails.
        String authority = this.act.getPackageName();
        Uri uriForInstall = FileProvider.getUriForFile(this.act, authority, apkFile);
        Intent installInstance = new Intent("android.intent.action.VIEW");
        installInstance.setDataAndType(uriForInstall, "application/vnd.android.package-archive");
        // This flag gives the receiving installer read access to the content URI; setFlags
        // replaces any flags set before.
        installInstance.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return installInstance;
    }

    public final Intent deleteItself() {
        Intent ret = new Intent("android.intent.action.UNINSTALL_PACKAGE", Uri.parse("package:" + this.act.getPackageName()));
        return ret;
    }
}
