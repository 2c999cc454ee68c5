/*
 * A profile business-card view. The constructor picks a background and which of two layouts to
 * show from the cardType attribute, attaches click listeners that receive the card, and fills
 * avatar, name, position, star rating, mobile and company from CommonUtils.getProfile(). While
 * attached, it refills those fields when the profile-change broadcast arrives, and refreshData
 * does the same refill for callers. hideCard drives the toggle icon and label through
 * updateToggle, and getShowCard returns its inverse.
 */
package com.ralvebex.aifangjin.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ProfileBean;

import app.media.BaseReceiver;
import app.widget.listener.IdCardIntentClickListener;
import app.widget.listener.IdCardToggleListener;

public class IdCard extends LinearLayout {

    public Context context;
    public SimpleDraweeView avatarView;
    public TextView nameView, positionView, mobileView, companyView;
    public MyStarView starView;
    public LinearLayout hiddenLayout, shownLayout;
    public ImageView toggleIcon;
    public RelativeLayout cardBackground;

    public int cardType;
    public boolean hideCard = false;
    public Intent intent;

    public IdCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.widget_id_card, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdCard);
        cardType = typedArray.getInt(0, 0);
        typedArray.recycle();

        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);
        positionView = findViewById(R.id.position);
        mobileView = findViewById(R.id.mobile);
        companyView = findViewById(R.id.company);
        starView = findViewById(R.id.star);
        toggleIcon = findViewById(R.id.toggle);
        cardBackground = findViewById(R.id.cardBackground);
        hiddenLayout = findViewById(R.id.hiddenLayout);
        shownLayout = findViewById(R.id.shownLayout);
        // Both layouts start hidden, so the switch below makes just one visible for type 0 or 1.
        hiddenLayout.setVisibility(View.GONE);
        shownLayout.setVisibility(View.GONE);

        // A card type other than 0 or 1 leaves both layouts gone and the background unset.
        switch (cardType) {
            case 0:
                cardBackground.setBackgroundResource(R.drawable.id_card_bg_type0);
                hiddenLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                cardBackground.setBackgroundResource(R.drawable.id_card_bg_type1);
                shownLayout.setVisibility(View.VISIBLE);
                break;
        }

        hiddenLayout.setOnClickListener(new IdCardIntentClickListener(this));
        toggleIcon.setOnClickListener(new IdCardToggleListener(this));

        // Fields fill at construction; a null profile leaves the inflated defaults in place.
        setData(CommonUtils.getProfile());
        updateToggle();
    }

    public static void refreshData(IdCard card) {
        card.setData(CommonUtils.getProfile());
    }

    private void setData(ProfileBean p) {
        if (p != null) {
            CommonUtils.loadImage(avatarView, p.Avatar, CommonUtils.dpToPx(105), CommonUtils.dpToPx(131));
            nameView.setText(p.Name);
            positionView.setText(p.Position);
            // An IsVisblePosition of 0 shows the position. Any other value makes it INVISIBLE,
            // which keeps its space in the layout.
            positionView.setVisibility(p.IsVisblePosition == 0 ? View.VISIBLE : View.INVISIBLE);
            starView.setStar(p.StarPoint);
            mobileView.setText(p.Mobile);
            // Company is optional. Without it the company text is not touched, so an earlier value
            // stays after a refresh.
            if (p.Company != null) {
                companyView.setText(p.Company.FullName);
            }
        }
    }

    public final void updateToggle() {
        // When hideCard is true the toggle shows the card_toggle_show icon and its matching label;
        // otherwise it shows card_toggle_hide.
        if (hideCard) {
            toggleIcon.setImageResource(R.mipmap.card_toggle_show);
            ((TextView) findViewById(R.id.button_text)).setText("显示名片");
        } else {
            toggleIcon.setImageResource(R.mipmap.card_toggle_hide);
            ((TextView) findViewById(R.id.button_text)).setText("隐藏名片");
        }
    }

    public boolean getShowCard() {
        return !hideCard;
    }

    public BroadcastReceiver changeReceiver = new BaseReceiver() {
        @Override
        public void onReceiveAction(String action, Intent intent) {
            // The action is checked again here even though the filter registered on attach already
            // names the same action.
            if (action.equals("com.ralvebex.aifangjin.changeProfile")) {
                setData(CommonUtils.getProfile());
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver is registered on each attach and unregistered on each detach, so changes
        // broadcast while detached are missed unless refreshData is called.
        context.registerReceiver(changeReceiver, new IntentFilter("com.ralvebex.aifangjin.changeProfile"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        context.unregisterReceiver(changeReceiver);
    }

    public void setIntent(Intent value) {
        intent = value;
    }

}
