/*
 * Drives sg-create-defect-attachment from the defect edit's add tile through the camera, the photo
 * editor and the upload. The app's activity starts the camera and then the editor for a result.
 * The tests take those intents from Robolectric's shadow, write a JPEG where the camera would save
 * it, run PhotoEditActivity themselves, and feed its result back. UploadFileWorker then runs, an
 * attachment row for defect 9001 must appear, and sent pushes it to the server. Each test goes
 * through allowed, which clears FileProvider's static cache and grants the permissions before the
 * app starts.
 */
package com.belvirel.oek.sg.inspector

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.work.WorkManager
import com.belvirel.oek.sg.inspector.photoedit.CanvasView
import com.belvirel.oek.sg.inspector.photoedit.PhotoEditActivity
import group.infotech.android.filestorage.work.UploadFileWorker
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The function sg-create-defect-attachment: a defect's photo from the camera, marked in the photo editor, uploaded and attached. */
@RunWith(RobolectricTestRunner::class)
class PhotoJobsTest {

    /** The clickable nodes of the top window. */
    private fun buttons() = nodes(composeRoots().takeLast(1)).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * A node counts as enabled when it carries no Disabled property.
     */
    private fun SemanticsNode.enabled() = config.getOrNull(SemanticsProperties.Disabled) == null

    /**
     * Throws if the node has no OnClick action, so it is called only on nodes taken from buttons
     * or filtered on OnClick.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!()

    /** The defect's attachments. */
    private val attached = "SELECT id, name FROM attachment WHERE entity = 'defect' AND entityId = 9001"

    /** Waits for the activity the app starts for a result, [what], and takes it. */
    private fun Inspector.startedForResult(what: String): ShadowActivity.IntentForResult {
        // peek leaves the request queued while polling, and the following next takes it, so a
        // later wait sees only newer requests.
        await(what) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult
    }

    /** The app started with the camera and the notifications allowed, as the user allowed them before. */
    private fun allowed(block: Inspector.() -> Unit) {
        // FileProvider keeps the roots of the app it first served in a static, and each test's app has directories of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The grant goes to the application before inspector builds the activity, so the app finds
        // both permissions already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        inspector(block = block)
    }

    /** Opens the edit of defect 9001 and clicks its add tile; returns the camera's request. */
    private fun Inspector.addPhoto(): ShadowActivity.IntentForResult {
        // Same route as the defect edit tests: street part, then lamp 1002, then the edit of
        // defect 9001.
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        open("1002", "DayStreetPartLoDetail")
        open("ИЗМЕНИТЬ", "DefectUpdate")
        shows("Дефект 9001", "Вложения")
        // the add tile after the attachments
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == null }.click()

        // The add tile must ask for a capture, not some other activity.
        val camera = startedForResult("the camera asked for a photo")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        return camera
    }

    @Test
    fun `a defect's photo is taken, marked in the editor with the defect's texts, uploaded and attached to the defect`() = allowed {
        val camera = addPhoto()
        // The photo path is rebuilt from the output URI's last segment in the external Pictures
        // directory. If the app saved into a subfolder, this would point elsewhere.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val photo = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.resolve(output.lastPathSegment!!)
        // A blank 400×300 RGB JPEG takes the place of the camera's shot.
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // RESULT_OK comes with null data, since the photo was written to the output URI, not
        // returned.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val edit = startedForResult("the editor started")
        // The editor receives the defect's description and date as its texts.
        assertEquals(listOf("Не горит", "31.05.2025"), edit.intent.getStringArrayListExtra("photoedit_text"))
        // setup runs the editor through create, start and resume with the app's intent.
        val editing = Robolectric.buildActivity(PhotoEditActivity::class.java, edit.intent).setup()
        val editor = editing.get()
        await("the editor shows the photo") { find(editor.window.decorView, CanvasView::class.java) != null }
        // Index 0 counts from the first clickable node of the top window only.
        buttons()[0].click() // the pencil
        shows("РИСОВАНИЕ")
        click("РИСОВАНИЕ")
        // The pen counts as chosen once the rectangle option is no longer shown.
        await("the pen chosen") { "ПРЯМОУГОЛЬНИК" !in texts() }
        val canvas = find(editor.window.decorView, CanvasView::class.java)!!
        // All three events share one down time, drawing a diagonal stroke from 10,10 through 50,50
        // to 90,90.
        val t = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 90f))
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0))
        // undo and redo are the two icon buttons before "СОХРАНИТЬ"
        fun undoRedo() = buttons().dropLast(1).takeLast(2)
        // After one stroke, undo is enabled and redo is disabled.
        await("the stroke can be undone") { undoRedo().map { it.enabled() } == listOf(true, false) }
        undoRedo()[0].click()
        // Both the canvas state and the buttons must flip.
        await("undone, it can be redone") { !canvas.canUndo() && undoRedo().map { it.enabled() } == listOf(false, true) }
        undoRedo()[1].click()
        await("redone") { canvas.canUndo() && !canvas.canRedo() }
        // back to the editor's first bar, and its check mark
        editor.onBackPressed()
        // Two backs climb from the pen's bar through the drawing bar to the editor's first bar.
        editor.onBackPressed()
        await("the first bar") { "РИСОВАНИЕ" !in texts() }
        // On the first bar, index 1 is the check mark that finishes the editor with its result.
        buttons()[1].click()
        assertTrue(editor.isFinishing)
        // The result is read before the editor is destroyed.
        val edited = shadowOf(editor).resultIntent
        editing.pause().stop().destroy()
        // The editor's own result code is passed on, not a fixed RESULT_OK.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).resultCode, edited)

        runWork(UploadFileWorker::class.java)
        // The upload must have created a builder on the filestorage.
        assertTrue(received("POST /filestorage/builders"))
        await("the attachment row") { rows(attached).isNotEmpty() }
        val attachment = rows(attached).single()
        // The attachment is named after the edited file the editor returned, not the camera's
        // file.
        assertEquals(edited.data!!.lastPathSegment, attachment["name"])
        val id = attachment["id"]
        // The id is quoted because it is compared as text in the query.
        sent("SELECT id FROM attachment WHERE id = '$id'", "POST /mp-backend/objects/attachment")
    }

    @Test
    fun `a photo the camera didn't take is neither uploaded nor attached`() = allowed {
        val camera = addPhoto()
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        // idle lets the cancelled result be handled before anything is checked.
        idle()
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        // A cancelled capture must enqueue no UploadFileWorker work and create no attachment row.
        assertTrue(WorkManager.getInstance(application).getWorkInfosByTag(UploadFileWorker::class.java.name).get().isEmpty())
        assertTrue(rows(attached).isEmpty())
    }
}
