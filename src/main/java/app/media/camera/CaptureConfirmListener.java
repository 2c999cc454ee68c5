/*
 * Saves the cropped image and delivers it to whoever started the selection. With no source bitmap
 * or no static select builder, it just closes. Otherwise it writes the crop as a PNG in the app's
 * external cache, then passes the file to the select listener as a one-item list when selectType
 * is 0, or to the take listener when selectType is 1. The crop screen finishes afterwards whether
 * or not saving worked.
 */
package app.media.camera;

import android.graphics.Bitmap;
import android.view.View;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.media.CaptureActivity;

import app.media.MediaConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class CaptureConfirmListener implements View.OnClickListener {
    public final CaptureActivity activity;

    @Override
    public final void onClick(View view) {
        CaptureActivity activity = this.activity;
        if (activity.bitmap == null || CaptureActivity.selectBuilder == null) {
            activity.finish();
        } else {
            Bitmap bitmap = activity.captureView.getCaptureBitmap();
            String str = activity.getExternalCacheDir().getAbsolutePath();
            // Each file is named by the current time in milliseconds with a .png suffix.
            String str1 = System.currentTimeMillis() + ".png";
            String str2 = MediaConstants.imageDir;
            File file = new File(str);
            if (!file.exists()) {
                file.mkdirs();
            }

            File file2 = new File(file, str1);
            try (FileOutputStream oStream = new FileOutputStream(file2)) {
                // PNG is lossless, so the quality value 100 does not change the output. The bitmap
                // is recycled after writing and can't be drawn again.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
                oStream.flush();
                oStream.close();
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
                file2.delete();
            }
            // Both selectType branches are checked on their own, and values other than 0 or 1
            // deliver nothing.
            if (file2.exists()) {
                if (CaptureActivity.selectBuilder != null) {
                    if (CaptureActivity.selectBuilder.selectType == 0 && CaptureActivity.selectBuilder.selectListener != null) {
                        ArrayList<MediaBean> arrayList = new ArrayList<>();
                        MediaBean data = new MediaBean();
                        data.path = file2.getAbsolutePath();
                        arrayList.add(data);
                        CaptureActivity.selectBuilder.selectListener.onSelect(arrayList);
                    }

                    if (CaptureActivity.selectBuilder.selectType == 1 && CaptureActivity.selectBuilder.takeListener != null) {
                        MediaBean p1 = new MediaBean();
                        p1.mediaType = CaptureActivity.selectBuilder.mediaType;
                        p1.path = file2.getAbsolutePath();
                        CaptureActivity.selectBuilder.takeListener.onTake(p1);
                    }
                }

            }
            activity.finish();
        }
    }

    public CaptureConfirmListener(CaptureActivity captureActivity) {
        activity = captureActivity;
    }
}
