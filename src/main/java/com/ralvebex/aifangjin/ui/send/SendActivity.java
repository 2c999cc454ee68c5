/*
 * Form for publishing a new housing listing or, when an "Id" extra above zero is given, editing an
 * existing one whose detail is fetched first. initView builds the views. initData prepares the
 * dialogs and the compressed video path and starts the detail load. initListener wires helper
 * listeners that each receive this activity. submit uploads the first selected picture if there is
 * one; the UploadCallback's onSuccess then merges existing detail values with uploaded URLs into a
 * ReqPostHousingResource and sends it as JSON to the update or post endpoint. The uploading flag
 * ties submit, onSuccess and onDestroy together, so a destroyed screen stops pending work.
 */
package com.ralvebex.aifangjin.ui.send;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaAdapter;
import app.callback.FlagCallback;
import app.callback.HousingDetailCallback;
import app.dialog.ConfirmDialog;
import app.dialog.LoadingMessageDialog;
import app.download.ApiClient;
import app.base.BaseActivity;
import app.send.handler.AreaPickClickListener;
import app.send.handler.CompressDialogDismissListener;
import app.send.handler.DelegatingSendCallback;
import app.send.handler.DetailLoadCallback;
import app.send.handler.ExitConfirmListener;
import app.send.handler.MainTitleListener;
import app.send.handler.MediaPickClickListener;
import app.send.handler.PublishResultCallback;
import app.send.handler.SaveConfirmClickListener;
import app.send.handler.SendDismissListener;
import app.send.handler.SendImageListCallback;
import app.send.handler.SendInputMenuListener;
import app.send.handler.SizeDialogClickListener;
import app.media.FolderType;
import app.media.TextWatcherAdapter;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.HousingResourceDetail;
import com.ralvebex.aifangjin.bean.HousingResourceRegion;
import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.ReqPostHousingResource;
import com.ralvebex.aifangjin.widget.AppBtn;
import com.ralvebex.aifangjin.widget.IInputArea;
import com.ralvebex.aifangjin.widget.IInputMenu;
import com.ralvebex.aifangjin.widget.IMainTitle;
import com.ralvebex.aifangjin.widget.IRadioMenu;
import com.ralvebex.aifangjin.widget.ISelectMenu;
import com.ralvebex.aifangjin.widget.ISelectPicture;
import com.ralvebex.aifangjin.widget.ISelectVideo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class SendActivity extends BaseActivity {
    public IMainTitle titleBar;
    public RecyclerView recyclerView;
    public AppBtn submitButton;

    public IRadioMenu addSolutionMenu, shareMenu;
    public ISelectMenu areaMenu;
    public IInputMenu priceInput;
    public IInputArea descriptionInput;
    public EditText nameInput;

    public MediaAdapter imageAdapter;

    public ISelectPicture pictureSelector;
    public ISelectVideo videoSelector;

    /**
     * 资源ID
     */
    public int resourceId;

    /**
     * 选中的图片
     */
    public List<MediaBean> selectedPictures = new ArrayList<>();
    public List<MediaBean> pendingVideos = new ArrayList<>();
    public List<String> pendingUrls = new ArrayList<>();
    public List<MediaBean> pendingMedia = new ArrayList<>();
    /**
     * 上传成功后图片的封面图url
     */
    public List<String> uploadedCovers = new ArrayList<>();
    /**
     * 上传成功后的视频的url
     */
    public List<String> uploadedVideos = new ArrayList<>();
    /**
     * 上传成功后的图片的url
     */
    public List<String> uploadedImages = new ArrayList<>();

    /**
     * 当前地区
     */
    public HousingResourceRegion region;

    /**
     * 文件上传弹窗
     */
    public LoadingMessageDialog uploadDialog;

    /**
     * Set by submit and cleared in onDestroy; onSuccess only builds and sends the listing while it
     * is true.
     */
    public boolean uploading = false;

    /**
     * 视频压缩后的本地路径
     */
    public String compressedVideoPath;

    /**
     * Only shut down in this class; shutdownExecutor nulls it after use.
     */
    public ExecutorService executor;

    /**
     * 原先选择的房源的详情
     */
    public HousingResourceDetail detail;

    public LoadingMessageDialog compressDialog;

    /**
     * Zero: a resourceId above it means edit mode, and it is the fallback when the "Id" extra is
     * missing, which means a new listing.
     */
    public static final int defaultValue = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sendhousing;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fixed file name in the external cache, so the path is the same on every launch.
        compressedVideoPath = getExternalCacheDir().getAbsolutePath() + "/compressVideo.mp4";
        uploadDialog = new LoadingMessageDialog(activity);
        compressDialog = new LoadingMessageDialog(activity);
        resourceId = getIntent().getIntExtra("Id", defaultValue);
        // Example: Id 12 gives edit mode, the title changes and the detail for 12 is requested,
        // with DetailLoadCallback handling the result; a missing Id gives 0 and the form starts
        // empty.
        if (resourceId > defaultValue) {
            titleBar.setTitle("修改");
            t.request(activity,true,defaultValue, ApiClient.apiService.getHousingResourceDetail(resourceId),new HousingDetailCallback(new DetailLoadCallback(this)));
        }
    }

    @Override
    public void initListener() {
        titleBar.setBackListener(new MainTitleListener(this));
        pictureSelector.setOnClickListener(new SizeDialogClickListener(this));
        imageAdapter.listener = new SendMediaListener(this);
        videoSelector.setOnClickListener(new MediaPickClickListener(this));
        // Name edits re-check whether submit can be enabled; price input goes through
        // SendInputMenuListener instead.
        nameInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(String text) {

                updateSubmitState();
            }
        });
        areaMenu.setOnClickListener(new AreaPickClickListener(this));
        priceInput.setInputListener(new SendInputMenuListener(this));
        submitButton.setOnClickListener(new SaveConfirmClickListener(this));
        uploadDialog.setOnDismissListener(new CompressDialogDismissListener(this));
        compressDialog.setOnDismissListener(new SendDismissListener(this));
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        submitButton = findViewById(R.id.submitButton);
        nameInput = findViewById(R.id.nameInput);
        priceInput = findViewById(R.id.priceInput);

        pictureSelector = findViewById(R.id.pictureSelector);
        videoSelector = findViewById(R.id.videoSelector);
        areaMenu = findViewById(R.id.areaMenu);
        descriptionInput = findViewById(R.id.descriptionInput);
        shareMenu = findViewById(R.id.shareMenu);
        addSolutionMenu = findViewById(R.id.addSolutionMenu);
        recyclerView = findViewById(R.id.imageRecyclerView);
        // Four media thumbnails per row; with nested scrolling off, the grid moves with its
        // scrolling parent, and it is kept from taking focus.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        imageAdapter = new MediaAdapter(20);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones; clearing the field makes a
     * repeated call do nothing.
     */
    public final void shutdownExecutor() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public final void updateSubmitState() {
        // Submit is enabled only when a picture, a name, an area and a price are all non-empty;
        // the description and both radio menus are not required.
        boolean enabled = !TextUtils.isEmpty(pictureSelector.getImage()) && !TextUtils.isEmpty(nameInput.getText()) && !TextUtils.isEmpty(areaMenu.getValue()) && !TextUtils.isEmpty(priceInput.getInput());
        submitButton.setIsEnable(enabled);
    }

    /**
     * 返回时提示确认
     */
    public final void confirmDiscard() {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
        // The wording depends on edit mode versus a new listing.
        builder.message = resourceId > defaultValue ? "确定放弃修改房源吗？" : "确定放弃发布房源吗?";
        builder.choiceListener = new ExitConfirmListener(this);
        builder.build(activity).showSafely();
    }


    public final void submit() {
        // Set before any upload starts, so onSuccess proceeds and onDestroy knows to cancel.
        uploading = true;
        DelegatingSendCallback sendCallback = new DelegatingSendCallback(this, new UploadCallback() {
            @Override
            public void onStart() {
                uploadDialog.messageView.setText("文件上传中");
                uploadDialog.showIfAlive();
            }

            @Override
            public void onError() {
                showToast("文件上传出错");
                uploadDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                Log.e("sendActivity", "回调执行");
                uploadDialog.dismiss();
                // Skipped once onDestroy has cleared the flag, so a late result sends nothing.
                if (uploading) {
                    ReqPostHousingResource resource = new ReqPostHousingResource();
                    if (resourceId > defaultValue) {
                        resource.Id = resourceId;
                    }

                    // Cover order: the first newly uploaded cover replaces the existing detail
                    // cover below; with neither, no cover is set.
                    if (detail != null && detail.CoverUrl != null) {
                        resource.CoverUrl = detail.CoverUrl;
                    }

                    if (uploadedCovers.size() > 0) {
                        resource.CoverUrl = uploadedCovers.get(0);
                    }

                    resource.Name = nameInput.getText().toString();
                    // An unparsable price such as 12a shows a toast and returns before anything is
                    // sent, and uploading stays true.
                    try {
                        resource.Price = Double.parseDouble(priceInput.getInput());
                    } catch (Exception e) {
                        showToast("价格输入有误");
                        return;

                    }
                    resource.Description = descriptionInput.getInput();

                    // Existing detail images come first and uploaded ones are appended; two kept
                    // plus one uploaded gives three URLs in that order.
                    resource.Images = new ArrayList<>();
                    if (detail != null && detail.Images != null) {
                        for (ImagesBean bean : detail.Images) {
                            resource.Images.add(bean.ImageUrl);
                        }
                    }
                    if (uploadedImages.size() > 0) {
                        resource.Images.addAll(uploadedImages);
                    }
                    if (region != null) {
                        resource.RegionId = region.Id;
                    }
                    // For both radio menus, option index 0 maps to 1 and any other index to 0.
                    resource.AddSolution = addSolutionMenu.getSelect() == 0 ? 1 : 0;
                    resource.IsShare = shareMenu.getSelect() == 0 ? 1 : 0;

                    if (detail != null && detail.VideoUrl != null) {
                        resource.VideoUrl = detail.VideoUrl;
                    }

                    // Video order: the first uploaded video wins, else the detail video is kept;
                    // with no upload and an empty video selector, null is sent, which drops an
                    // existing video.
                    if (uploadedVideos.size() > 0) {
                        resource.VideoUrl = uploadedVideos.get(0);
                    } else if (TextUtils.isEmpty(videoSelector.getVideo())) {
                        resource.VideoUrl = null;
                    }

                    // The same JSON body goes to updateMyHousing when editing and to postMyHousing
                    // otherwise; FlagCallback also receives isEdit.
                    boolean isEdit = resourceId > defaultValue;
                    t.request(activity,true,defaultValue,isEdit ? ApiClient.apiService.updateMyHousing(ApiClient.toJsonBody(new Gson().toJson(resource))) : ApiClient.apiService.postMyHousing(ApiClient.toJsonBody(new Gson().toJson(resource))),new FlagCallback(new PublishResultCallback(SendActivity.this),isEdit));
                }
            }
        });
        // Only the first selected picture's path is uploaded, with sendCallback handed to
        // SendImageListCallback; with no picture selected, onSuccess runs at once and the listing
        // is sent with the existing images only.
        if (selectedPictures.size() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(selectedPictures.get(0).path);
            t.uploadImages(paths, FolderType.imageFolder,new SendImageListCallback(this,sendCallback));
            return;
        }
        sendCallback.onSuccess();
    }

    public static class SendMediaListener implements MediaAdapter.MediaListener {
        public final SendActivity activity;

        public SendMediaListener(SendActivity activity) {
            this.activity = activity;
        }
    }

    public interface SendListener {
    }

    /**
     * One upload round: onStart shows the upload dialog, onError shows a toast and closes it, and
     * onSuccess closes it and sends the listing.
     */
    public interface UploadCallback {
        void onStart();

        void onError();

        void onSuccess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is treated as the area pick: the "area" extra becomes the current region
        // and fills the area menu, and a null region leaves the previous choice in place.
        if (requestCode == 0 && data != null) {
            region = (HousingResourceRegion) data.getSerializableExtra("area");
            if (region != null) {
                areaMenu.setValue(region.Name);
                updateSubmitState();
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // While an upload is in progress, clearing the flag stops a late onSuccess, the dialog is
        // closed and t.cancelUploads is called.
        if (uploading) {
            uploading = false;
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }
            t.cancelUploads();
        }
        shutdownExecutor();
    }
}
