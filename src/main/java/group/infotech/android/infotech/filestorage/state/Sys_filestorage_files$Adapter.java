package group.infotech.android.infotech.filestorage.state;

import app.cash.sqldelight.ColumnAdapter;

import org.jetbrains.annotations.NotNull;

public final class Sys_filestorage_files$Adapter {

    @NotNull
    public final ColumnAdapter idAdapter;
    @NotNull
    public final ColumnAdapter upload_job_idAdapter;
    @NotNull
    public final ColumnAdapter download_job_idAdapter;

    public Sys_filestorage_files$Adapter(@NotNull ColumnAdapter idAdapter, @NotNull ColumnAdapter upload_job_idAdapter, @NotNull ColumnAdapter download_job_idAdapter) {
        this.idAdapter = idAdapter;
        this.upload_job_idAdapter = upload_job_idAdapter;
        this.download_job_idAdapter = download_job_idAdapter;
    }

    @NotNull
    public final ColumnAdapter getIdAdapter() {
        return this.idAdapter;
    }

    @NotNull
    public final ColumnAdapter getUpload_job_idAdapter() {
        return this.upload_job_idAdapter;
    }

    @NotNull
    public final ColumnAdapter getDownload_job_idAdapter() {
        return this.download_job_idAdapter;
    }
}
