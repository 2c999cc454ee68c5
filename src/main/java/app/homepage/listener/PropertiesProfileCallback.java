/*
 * Binds a loaded agent profile to the property detail screen. The bean is stored on the activity,
 * and then the avatar, nickname, position, phone, company name and star rating are filled in.
 */
package app.homepage.listener;

import android.text.TextUtils;
import android.view.View;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

import app.homepage.callback.ProfileDetailListener;
import b.v.t;

/**
 * 详情页面获取用户信息回调
 */
public class PropertiesProfileCallback implements ProfileDetailListener {
	public final PropertiesDetailActivity activity;

	public PropertiesProfileCallback(PropertiesDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onProfileLoaded(ProfileBean bean) {
		//数据绑定
		activity.profile=bean;
		t.loadImage(activity.avatarImage,bean.Avatar,0,0);
		// A null or empty name is shown as an empty string.
		if(TextUtils.isEmpty(bean.Name)){
			activity.nicknameView.setText("");
		}else{
			activity.nicknameView.setText(bean.Name);
		}
		//职位，这里如果不能看到则隐藏
		if(bean.IsVisblePosition==1){
			activity.positionView.setVisibility(View.GONE);
		}else{
			activity.positionView.setVisibility(View.VISIBLE);
			activity.positionView.setText(bean.Position);
		}
		activity.agentPhoneView.setText(bean.Mobile);
		activity.companyView.setText(bean.Company.FullName);
		//评分
		activity.ratingStars.setStar(bean.StarPoint);
	}
}
