/*
 * Opens a file in another app. viewFile checks that the file exists and turns it into a content
 * Uri through the androidx FileProvider. It then picks a MIME type using the metadata manager and
 * starts a VIEW intent that grants read access. Failures specific to viewing are thrown as
 * MediaViewFileService exceptions, which ExceptionTextResolver turns into localized messages; any
 * other error is thrown unchanged.
 */
package group.infotech.android.media.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import group.infotech.android.infruiimpl.R;
import group.infotech.android.media.FileMetadataManager;
import group.infotech.android.media.MediaViewFileService;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class MediaViewFileServiceImpl implements MediaViewFileService {
    public final Activity act;
    public final FileMetadataManager fileMetadataManager;

    public MediaViewFileServiceImpl(Activity act, FileMetadataManager fileMetadataManager) {
        this.act = act;
        this.fileMetadataManager = fileMetadataManager;
    }

    @Override
    public void viewFile(File file) {
        try {
            boolean fileExists = true;
            // A missing file is rejected with IllegalArgumentException before any Uri or intent is
            // built.
            if (!file.exists()) {
                fileExists = false;
            }
            if (!fileExists) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Activity activity = this.act;
            // The package name is used as the authority, so a FileProvider with exactly that
            // authority and a path covering this file must be declared; otherwise getUriForFile
            // throws.
            Uri maybeUri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
            String fileExtension = this.fileMetadataManager.getFileExtension(file);
            String fileMime = this.fileMetadataManager.getFileMime(file, fileExtension);
            String mimeTypeOrApplication = null;
            // The file is rejected only when both the extension and the MIME type are unknown. A
            // known MIME type wins; otherwise the type falls back to application/ plus the
            // extension, so extension xyz gives application/xyz.
            if (fileExtension == null && fileMime == null) {
                throw new MediaViewFileService.Exception.ExtensionUnknown(file.getName());
            }
            if (fileMime == null) {
                mimeTypeOrApplication = new StringBuilder().append("application/").append((Object) fileExtension).toString();
            } else {
                mimeTypeOrApplication = fileMime;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content Uri; setFlags replaces any other flags.
            intent.setFlags(1);
            intent.setDataAndType(maybeUri, mimeTypeOrApplication);
            // The same Uri also goes into EXTRA_STREAM for receivers that read it from there.
            intent.putExtra("android.intent.extra.STREAM", maybeUri);
            try {
                this.act.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The error reports the extension, or the MIME type when the extension is null.
                throw new MediaViewFileService.Exception.MatchingApplicationNotFound(fileExtension == null ? fileMime : fileExtension);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns null for any Throwable that is not a MediaViewFileService.Exception, and a formatted
     * string resource for the two handled subtypes. Any other subtype throws
     * NoWhenBranchMatchedException.
     */
    public static final class ExceptionTextResolver implements Function1<Throwable, String> {
        public final Context ctx;

        public ExceptionTextResolver(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public String invoke(Throwable e) {
            if (!(e instanceof MediaViewFileService.Exception)) {
                return null;
            }
            MediaViewFileService.Exception exception = (MediaViewFileService.Exception) e;
            if (exception instanceof MediaViewFileService.Exception.ExtensionUnknown) {
                return this.ctx.getString(R.string.file_view_error_ext_unknown, ((MediaViewFileService.Exception.ExtensionUnknown) e).getFileName());
            }
            if (!(exception instanceof MediaViewFileService.Exception.MatchingApplicationNotFound)) {
                throw new NoWhenBranchMatchedException();
            }
            return this.ctx.getString(R.string.file_view_error_application_not_found, ((MediaViewFileService.Exception.MatchingApplicationNotFound) e).getExt());
        }
    }
}
