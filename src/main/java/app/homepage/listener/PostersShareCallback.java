/*
 * Handles the storage permission result for sharing a poster. On full grant it inflates the poster
 * layout and loads the cover. The contact section is hidden or filled depending on isPrivate, and
 * the layout is appended to sectionOne. Half a second later a PostersDetailShareTask runs with
 * that layout and the chosen position.
 */
package app.homepage.listener;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.PostersDetailActivity;

import java.util.List;

import b.v.t;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * 海报详情分享权限处理回调
 */
public class PostersShareCallback implements RequestCallback {
	public final PostersDetailActivity activity;
	public final int position;
	public PostersShareCallback(PostersDetailActivity activity, int position) {
		this.activity = activity;
		this.position=position;
	}

	@Override
	public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
		// The poster view is built only when every requested permission is granted. Otherwise a
		// message naming the denied permissions goes to t.toast.
		if (allGranted) {
			int defaultId = PostersDetailActivity.defaultId;
			//添加页面布局
			LayoutInflater inflater = activity.getLayoutInflater();
			View layout = inflater.inflate(R.layout.embed_posters_detail, null);
			SimpleDraweeView draweeView = layout.findViewById(R.id.poster_cover);
			SimpleDraweeView codeView = layout.findViewById(R.id.poster_code);
			LinearLayout contactLayout = layout.findViewById(R.id.contact_layout);
			//公共参数
			t.loadImage(draweeView, activity.coverUrl, 0, 0);
			//处理是否显示联系方式
			if(activity.isPrivate) {
				// A private poster hides the whole contact block, so the code image is not loaded
				// at all.
				contactLayout.setVisibility(View.GONE);
			}else{
				contactLayout.setVisibility(View.VISIBLE);
				//第二部分数据绑定
				TextView contact_name=layout.findViewById(R.id.tv_nickname);
				TextView contact_phone=layout.findViewById(R.id.tv_phone);
				TextView contact_wxid=layout.findViewById(R.id.tv_wechat);
				TextView contatc_company=layout.findViewById(R.id.tv_company);
				// The four contact text views are filled, in order, from the activity's content,
				// title, address and price fields.
				contact_name.setText(activity.content);
				contact_phone.setText(activity.title);
				contact_wxid.setText(activity.address);
				contatc_company.setText(activity.price);

				// TextUtils.isEmpty treats null and "" the same way, so the code image shows only
				// when rawLink has text.
				if(!TextUtils.isEmpty(activity.rawLink)){
					codeView.setVisibility(View.VISIBLE);
					t.loadImage(codeView, activity.rawLink, 0, 0);
				}else{
					codeView.setVisibility(View.GONE);
				}
			}
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// The inflated view must be in sectionOne before the task runs, because the share task
			// receives this same layout instance.
			activity.sectionOne.addView(layout);//添加到布局
			//分享任务
			Handler handler=new Handler();
			handler.postDelayed(new PostersDetailShareTask(activity ,layout,position),500);
		}else {
			// The denied permission names come from the list's toString and are appended to the
			// message.
			String errorText="您拒绝了如下权限：" + deniedList;
			t.toast(errorText);
		}
	}
}
