package com.belvirel.oek.sg.inspector

import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.filestorage.work.DownloadFileWorker
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B10: a file asked for as an attachment tile asks for it, downloaded by its worker from the filestorage. */
@RunWith(RobolectricTestRunner::class)
class PhotoJobsTest {

    @Test
    fun `a file an attachment tile asks for is downloaded with its info into the cache`() = inspector {
        val files = component.filestorageServiceImplProvider.get() as FilestorageService
        val found = UUID.fromString("11111111-0000-4000-8000-000000000004")
        assertEquals("ENQUEUED", files.getFile(found).downloadStatus)

        runWork(DownloadFileWorker::class.java)

        assertTrue(received("GET /filestorage/files/$found/info ") && received("GET /filestorage/files/$found/content "))
        assertEquals("lamp.svg", files.getFile(found).name)
        assertEquals(File("stubs/backend/data/files/lamp.svg").readText(), files.getFile(found).file!!.readText())
    }
}
