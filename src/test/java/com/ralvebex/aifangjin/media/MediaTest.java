/*
 * Tests the publish form's media screens under Robolectric. A fake gallery provider feeds the
 * album, and each test starts from a signed-in SendActivity with storage, camera and audio
 * permissions granted. The album or camera is opened through the form's source sheet, the opened
 * screen is driven, and the test then checks what the form holds in its adapters, pending lists
 * and selectors. RecyclerViews are measured and laid out by hand at 1080 px wide, so their child
 * views exist to be clicked.
 */
package com.ralvebex.aifangjin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.media.CameraActivity;
import com.ralvebex.aifangjin.ui.media.CaptureActivity;
import com.ralvebex.aifangjin.ui.media.ImagePreviewActivity;
import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;
import com.ralvebex.aifangjin.ui.media.VideoPlayActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;
import com.ralvebex.aifangjin.widget.AlbumsPullDownView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.dialog.ConfirmDialog;
import app.dialog.ResourceListDialog;

/** The album, the camera and its crop, the image and video previews, as the publish form uses them. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /** The phone's gallery: two photos in the camera folder, one screenshot. */
    public static class Gallery extends ContentProvider {
        /**
         * Two photos share the camera folder and one sits in Screenshots. The album test's folder
         * counts of 3, 2 and 1 come from this list.
         */
        static final String[] PHOTOS = {"/storage/emulated/0/DCIM/Camera/a.jpg", "/storage/emulated/0/DCIM/Camera/b.jpg", "/storage/emulated/0/Pictures/Screenshots/s.png"};
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the selection, arguments and sort order, returning one row per path for any
         * query. The "_data" column gets the path and every other column gets 1000. For example,
         * columns {"_id", "_data"} give rows like {1000, path}.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(columns);
            for (String path : PHOTOS) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) row[i] = columns[i].equals("_data") ? path : 1000;
                c.addRow(row);
            }
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * A fresh form launched in setUp for each test. The tests read what the media screens handed
     * back to it.
     */
    private SendActivity send;

    @Before
    public void setUp() {
        AppRun.server();
        AppRun.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // "media" is MediaStore's authority, so the app's gallery queries land on Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        send = AppRun.launch(SendActivity.class, new Intent());
    }

    @Test
    public void albumGroupsTheGalleryByFolderAndHandsTheCheckedPhotosBack() {
        SelectMediaActivity album = openAlbum();
        assertEquals(3, album.mediaAdapter.getItemCount());
        album.albumContainer.performClick();
        assertEquals(View.VISIBLE, album.albumsPullDown.getVisibility());
        RecyclerView folders = album.albumsPullDown.albumList;
        // A height of 1200 px gives room for all three folder rows to be bound.
        layout(folders, 1200);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            AlbumsPullDownView.AlbumAdapter.AlbumViewHolder h = (AlbumsPullDownView.AlbumAdapter.AlbumViewHolder) folders.findViewHolderForAdapterPosition(i);
            shown.append(h.nameView.getText()).append(h.countView.getText());
        }
        // Expected: the all-photos entry with 3, the camera folder with 2 under its display name,
        // and Screenshots with 1.
        assertEquals("所有照片(3)相机(2)Screenshots(1)", shown.toString());
        folders.getChildAt(2).performClick();
        // 300 ms on the looper clock lets the pull-down finish hiding before its visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, album.albumsPullDown.getVisibility());
        assertEquals(1, album.mediaAdapter.getItemCount());
        cell(album, 0).performClick();
        assertEquals("确定(1)", album.confirmText.getText().toString());
        album.confirmText.performClick();
        assertTrue(album.isFinishing());
        // The single checked photo, the screenshot, is now the form's first image.
        assertEquals(Gallery.PHOTOS[2], send.imageAdapter.media.get(0).path);

        // Opened again, the album shows what was picked before as checked.
        album = openAlbum();
        SelectMediaActivity again = album;
        // Polls because the earlier pick is marked only after the rescan.
        AppRun.until("the marks", () -> again.confirmText.getText().toString().equals("确定(1)"));
        cell(album, 0).performClick();
        cell(album, 1).performClick();
        album.confirmText.performClick();
        // The earlier pick plus the two newly tapped cells give three.
        assertEquals(3, send.imageAdapter.media.size());
    }

    private SelectMediaActivity openAlbum() {
        layout(send.recyclerView, 600);
        // The form's last grid child is the tile that opens the source sheet. The 600 px layout
        // makes it exist.
        send.recyclerView.getChildAt(send.recyclerView.getChildCount() - 1).performClick();
        source(1);
        SelectMediaActivity album = (SelectMediaActivity) AppRun.next(send);
        // The album scans the gallery asynchronously, so this waits for all three rows.
        AppRun.until("the scan", () -> album.mediaAdapter.getItemCount() == 3);
        return album;
    }

    private static View cell(SelectMediaActivity album, int i) {
        // A 1920 px layout binds every cell. An unbound position would return a null holder.
        layout(album.recyclerView, 1920);
        return album.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void takenPhotoIsCroppedToTheSizeAskedAndBecomesTheCover() {
        send.pictureSelector.performClick();
        source(0);
        CameraActivity camera = (CameraActivity) AppRun.next(send);
        // 200 ms on the clock, then polling, gives the camera time to bind its capture use case
        // before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppRun.until("the camera", () -> camera.cameraView.imageCapture != null);
        camera.recordButton.performClick();
        // In photo mode one tap on recordButton takes a picture, and the state becomes imageStart
        // once the file is written.
        AppRun.until("the photo", () -> camera.state == CameraActivity.CameraState.imageStart);
        String first = camera.photoPath;
        assertTrue(new File(first).exists());
        // Switching cameras discards the taken photo: its file is deleted and the state goes back
        // to imageNotStart.
        camera.switchButton.performClick();
        assertFalse(new File(first).exists());
        assertEquals(CameraActivity.CameraState.imageNotStart, camera.state);
        camera.recordButton.performClick();
        AppRun.until("the photo", () -> camera.state == CameraActivity.CameraState.imageStart);
        // On this screen albumButton accepts the photo, closes the camera and opens the crop
        // screen.
        camera.albumButton.performClick();
        assertTrue(camera.isFinishing());
        CaptureActivity crop = (CaptureActivity) AppRun.next(camera);
        View screen = crop.getWindow().getDecorView();
        // The crop window is drawn once into an off-screen bitmap, so its drawing code has run
        // before the crop is taken.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        // On the crop screen retakeButton writes the cropped file, which becomes the form's first
        // picture.
        crop.retakeButton.performClick();
        AppRun.settle(50);
        String cover = send.selectedPictures.get(0).path;
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are read, without decoding pixels, so outWidth and outHeight hold the
        // file's size.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cover, size);
        // The crop is saved at three times the capture view's size. The width matches exactly, and
        // the height divided by three is within 1 px of 283 dp.
        assertEquals(crop.captureView.getWidth() * 3, size.outWidth);
        assertEquals(b.v.t.dpToPx(283), size.outHeight / 3, 1);
        assertEquals(cover, send.pictureSelector.getImage());
    }

    @Test
    public void recordedVideoReachesThePublishFormAndItsPreviewDeletesIt() throws Exception {
        send.videoSelector.performClick();
        source(0);
        CameraActivity camera = (CameraActivity) AppRun.next(send);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppRun.until("the camera", () -> camera.cameraView.videoCapture != null);
        camera.recordButton.performClick();
        assertEquals(CameraActivity.CameraState.videoStart, camera.state);
        // The second tap comes well inside the first 2 s, so recording must still be running
        // afterwards.
        camera.recordButton.performClick(); // a second tap within 2 s is not taken
        assertTrue(camera.cameraView.isRecording);
        // "00:02" on the timer marks two seconds of recording, after which a tap stops it.
        AppRun.until("two seconds", () -> camera.timeText.getText().toString().equals("00:02"));
        camera.recordButton.performClick();
        AppRun.until("the recording", camera::isFinishing);
        String video = send.videoSelector.getVideo();
        // The form must hold a non-empty .mp4 file.
        assertTrue(video.endsWith(".mp4") && new File(video).length() > 0);

        // Every media source now reports a 5000 ms duration, which the controls show as "00:05".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        send.videoSelector.performClick();
        VideoPlayActivity player = (VideoPlayActivity) AppRun.next(send);
        AppRun.until("playback", () -> player.videoClient.mediaPlayer.isPlaying());
        assertEquals("00:05", player.videoClient.controlView.getEndTime().getText().toString());
        // The play icon toggles between pause and resume.
        player.videoClient.controlView.getPlayIcon().performClick();
        assertFalse(player.videoClient.mediaPlayer.isPlaying());
        player.videoClient.controlView.getPlayIcon().performClick();
        assertTrue(player.videoClient.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.editButton.getVisibility());
        // On this screen editButton deletes the video, after the confirm dialog is accepted.
        player.editButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertTrue(player.isFinishing());
        assertTrue(send.pendingVideos.isEmpty());
        // String.valueOf turns a null into "null", which replace maps to "", so both a null and an
        // empty video pass.
        assertEquals("", String.valueOf(send.videoSelector.getVideo()).replace("null", ""));
    }

    @Test
    public void recordingClosedUnfinishedLeavesNoVideo() throws Exception {
        send.videoSelector.performClick();
        source(0);
        CameraActivity camera = (CameraActivity) AppRun.next(send);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppRun.settle(50);
        // Counts the files already in the video folder, 0 if it does not exist yet, so only a
        // leftover from this recording would change the count.
        File dir = new File(app.media.MediaConstants.videoDir);
        int before = dir.exists() ? dir.list().length : 0;
        camera.recordButton.performClick();
        assertTrue(camera.cameraView.isRecording);
        // Leaves the screen while the recording is still running.
        camera.findViewById(R.id.backButton).performClick();
        AppRun.settle(100);
        // 500 ms on the looper clock lets the camera shut down and the screen close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(camera.isFinishing());
        camera.cameraView.executor.submit(() -> null).get(); // the stand-in camera has written, and the app dropped, the file
        assertEquals(before, dir.list().length);
        assertTrue(send.pendingVideos.isEmpty());
    }

    @Test
    public void imagePreviewDeletesThePhotoOnlyWhenConfirmed() {
        // One entry stands for an already uploaded image: it is in the adapter but not in
        // pendingMedia. The local photo is in both.
        MediaBean uploaded = new MediaBean();
        uploaded.path = "https://img.example/uploaded.jpg";
        send.imageAdapter.media.add(uploaded);
        MediaBean photo = new MediaBean();
        photo.path = Gallery.PHOTOS[0];
        send.pendingMedia.add(photo);
        send.imageAdapter.media.add(photo);
        send.imageAdapter.notifyDataSetChanged();
        layout(send.recyclerView, 600);
        // Child 1 is the local photo added second.
        send.recyclerView.getChildAt(1).performClick();
        ImagePreviewActivity preview = (ImagePreviewActivity) AppRun.next(send);
        assertEquals(View.VISIBLE, preview.editButton.getVisibility());
        preview.editButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        assertFalse(preview.isFinishing());
        preview.editButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertTrue(preview.isFinishing());
        // Confirming removes only the local photo, from both the adapter and pendingMedia, and the
        // uploaded entry stays.
        assertEquals(java.util.List.of(uploaded), send.imageAdapter.media);
        assertTrue(send.pendingMedia.isEmpty());
    }

    /** Picks a row of the source sheet: 0 the camera, 1 the album. */
    private static void source(int row) {
        // Expects the sheet to be the latest dialog shown, which the tap before each call opens.
        ResourceListDialog sheet = (ResourceListDialog) ShadowDialog.getLatestDialog();
        // The sheet's rows exist as child views only after this layout.
        layout(sheet.recyclerView, 600);
        sheet.recyclerView.getChildAt(row).performClick();
        AppRun.settle(50);
    }

    private static void layout(View v, int height) {
        // Exact 1080 px by height specs, then a layout of the same size, let a RecyclerView bind
        // its children without a real window.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }
}
