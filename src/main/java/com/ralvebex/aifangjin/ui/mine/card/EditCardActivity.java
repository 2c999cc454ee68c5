/*
 * Edits the user's profile card. initData takes the profile returned by t.getProfile() and copies
 * its avatar, QR code, email, name, position, position-visibility flag, mobile and company name
 * into the form. The scroll view is shown only when a profile exists. Picking the front and back
 * images, saving, and dismissing the waiting dialog go to handler classes that receive this
 * activity and can work on its public fields, such as the media and URL lists.
 */
package com.ralvebex.aifangjin.ui.mine.card;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.widget.AppBtn;
import com.ralvebex.aifangjin.widget.IInputMenu;
import com.ralvebex.aifangjin.widget.IKvLayout;
import com.ralvebex.aifangjin.widget.IRadioMenu;
import com.ralvebex.aifangjin.widget.ISelectPicture;

import app.dialog.LoadingMessageDialog;
import app.base.BaseActivity;
import ui.mine.card.edit.BackImagePickClick;
import ui.mine.card.edit.DialogDismissHandler;
import ui.mine.card.edit.FrontImagePickClick;
import ui.mine.card.edit.SaveClickListener;

import b.v.t;

import java.util.ArrayList;
import java.util.List;

/**
 *  编辑可视化工牌
 */
public class EditCardActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;          //  默认值

    public NestedScrollView scrollView;                 //  滑动容器
    public AppBtn submitButton;                         //  保存

    public ISelectPicture avatarPicker;                 //  选择名片正面
    public ISelectPicture qrCodePicker;                 //  选择名片背面
    public IInputMenu emailInput;                       //  电子邮箱
    public IKvLayout nameRow;                           //  个人姓名
    public IKvLayout positionRow;                       //  个人职位
    public IRadioMenu visibleRadio;                     // 职位显示
    public IKvLayout mobileRow;                         //  个人电话
    public IKvLayout companyRow;                        //  工作单位

    public ProfileBean profile;                         //  用户信息
    /**
     * Created in initData and given its dismiss listener in initListener, so initData must run
     * before initListener or that call finds null.
     */
    public LoadingMessageDialog loadingDialog2;               //  等待框

    /**
     * These lists start empty and this class never adds to them; code holding this activity fills
     * and reads them.
     */
    public List<MediaBean> mediaList = new ArrayList<>();      //  图片列表
    public List<MediaBean> qrMediaList = new ArrayList<>();    //  二维码

    public List<String> imageUrls = new ArrayList<>();         //  图片地址列表
    public List<String> otherUrls = new ArrayList<>();         //  二维码地址列表

    /**
     * When true, onDestroy dismisses the waiting dialog, calls t.cancelUploads() and resets this flag.
     */
    public boolean dirty = false;                       //  刷新列表数据

    @Override
    public int getLayoutId() {

        return R.layout.edit_card_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        loadingDialog2 = new LoadingMessageDialog(activity);

        profile = t.getProfile();
        // Without a profile, the scroll view stays hidden and the form is left empty.
        if (profile != null) {

            scrollView.setVisibility(View.VISIBLE);

            String avatar = profile.Avatar;
            avatarPicker.setImage(avatar);
            String qrCode = profile.QRCode;
            qrCodePicker.setImage(qrCode);
            //  电子邮箱
            String email = profile.Email;
            emailInput.setInput(email);
            //  个人姓名
            String name = profile.Name;
            nameRow.setValue(name);
            //  个人职位
            String position = profile.Position;
            positionRow.setValue(position);
            //  显示职位
            visibleRadio.setSelect(profile.IsVisblePosition);
            //  个人电话
            String mobile = profile.Mobile;
            mobileRow.setValue(mobile);

            ProfileBean.CompanyBean company = profile.Company;
            // A missing company leaves the company row unchanged while the other fields are still
            // filled.
            if (company != null) {
                //  工作单位
                String fullName = company.FullName;
                companyRow.setValue(fullName);
            }
        }
    }

    @Override
    public void initListener() {

        //  选择图片
        avatarPicker.setOnClickListener(new FrontImagePickClick(this));
        //  二维码
        qrCodePicker.setOnClickListener(new BackImagePickClick(this));
        //  保存修改
        submitButton.setOnClickListener(new SaveClickListener(this));
        // The dismiss handler receives this activity, so it can act on its fields when the dialog
        // closes.
        loadingDialog2.setOnDismissListener(new DialogDismissHandler(this));
    }

    @Override
    public void initView() {

        //  滑动容器
        scrollView = findViewById(R.id.ami_news_detail);
        // The form stays hidden until initData finds a profile.
        scrollView.setVisibility(View.INVISIBLE);
        submitButton = findViewById(R.id.ami_comment);

        avatarPicker = findViewById(R.id.ec_front);
        qrCodePicker = findViewById(R.id.ec_back);
        emailInput = findViewById(R.id.ec_email);
        nameRow = findViewById(R.id.ami_title_one);
        positionRow = findViewById(R.id.ec_position);
        visibleRadio = findViewById(R.id.ec_display);
        mobileRow = findViewById(R.id.ec_phone);
        companyRow = findViewById(R.id.ec_company);
    }

    public interface Callback {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (dirty) {

            dirty = false;
            // loadingDialog2 is still null if the activity is destroyed before initData has run.
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }

            t.cancelUploads();
        }
    }

}
