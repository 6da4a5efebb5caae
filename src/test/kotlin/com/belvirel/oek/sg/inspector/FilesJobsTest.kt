/*
 * Checks two services taken from the app's component: the filestorage's download of files and the
 * foreground service manager. The download test asks for two files, runs the enqueued
 * DownloadFileWorker work, then checks the server's request log, the cached name and content, and
 * the not-found flag. The foreground test runs two timed blocks and checks that only the longer
 * one starts the service with its notification.
 */
package com.belvirel.oek.sg.inspector

import android.app.Notification
import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.filestorage.work.DownloadFileWorker
import group.infotech.android.foregroundservice.ForegroundServiceManager
import group.infotech.android.foregroundservice.ForegroundServiceManagerImpl
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A file asked for as an attachment tile asks for it, downloaded by its worker from the filestorage; the foreground service of a long capture. */
@RunWith(RobolectricTestRunner::class)
class FilesJobsTest {

    @Test
    fun `a file an attachment tile asks for is downloaded with its info into the cache, one the filestorage lacks is not found`() = inspector {
        // The implementation comes from the component's provider and is used only through the
        // FilestorageService interface.
        val files = component.filestorageServiceImplProvider.get() as FilestorageService
        val found = UUID.fromString("11111111-0000-4000-8000-000000000004")
        val missing = UUID.fromString("11111111-0000-4000-8000-0000000000ff")
        // Asking for a file not yet cached enqueues its download, so its status reads ENQUEUED
        // before any worker runs.
        assertEquals("ENQUEUED", files.getFile(found).downloadStatus)
        // The result is ignored: asking is what enqueues the missing file's download.
        files.getFile(missing)

        // runWork marks the initial delay and constraints met for every enqueued
        // DownloadFileWorker and waits until each finishes, so both files are handled.
        runWork(DownloadFileWorker::class.java)

        // The trailing space ends each request path, so a longer path that merely starts with one
        // of these does not match.
        assertTrue(received("GET /filestorage/files/$found/info ") && received("GET /filestorage/files/$found/content "))
        assertEquals("lamp.svg", files.getFile(found).name)
        // The cached content must equal the file the server serves from disk, byte for byte as
        // text.
        assertEquals(File("stubs/backend/data/files/lamp.svg").readText(), files.getFile(found).file!!.readText())
        assertTrue(received("GET /filestorage/files/$missing/info ") && files.getFile(missing).notFound) // the filestorage's 404
    }

    @Test
    fun `a capture that runs over a second runs under the foreground service's notification, a short one doesn't start it`() = inspector {
        val service = component.foregroundServiceManagerImplProvider.get() as ForegroundServiceManager
        val capture = ForegroundServiceManager.ForegroundServiceContext("Создание файла")
        // A 100 ms block must finish without any service start being recorded.
        runBlocking { service.withForegroundService(capture) { delay(100) } }
        assertNull(shadowOf(application).nextStartedService)

        // A 1500 ms block runs past the threshold, so a start of the service must be recorded.
        runBlocking { service.withForegroundService(capture) { delay(1500) } }
        val started = shadowOf(application).nextStartedService
        assertEquals(ForegroundServiceManagerImpl.Service::class.java.name, started.component!!.className)
        // The recorded intent is used to build, create and start the service, so its foreground
        // notification can be read from its shadow.
        val running = Robolectric.buildService(ForegroundServiceManagerImpl.Service::class.java, started).create().startCommand(0, 1).get()
        assertEquals("Создание файла", shadowOf(running).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
    }
}
