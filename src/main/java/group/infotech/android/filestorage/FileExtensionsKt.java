package group.infotech.android.filestorage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import kotlin.io.CloseableKt;

public abstract class FileExtensionsKt {
    /**
     * Checks file header for Gzip magic header
     */
    public static final boolean isGzipped(File gzipFile) {
        try {
            boolean gzipped;
            RandomAccessFile file = new RandomAccessFile(gzipFile, "r");
            Throwable failure = null;

            try {
                int profiled1 = file.read() & 0xff;
                int profiled2 = file.read() << 8 & 0xff00;
                gzipped = (profiled1 | profiled2) == 35615;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(file, failure);
            }

            return gzipped;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin original does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
