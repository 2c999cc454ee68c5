/*
 * Opens the detail page that matches a visit record's Type when its row is tapped: 0 opens
 * property, 1 activity, 2 industry, 3 service. Each branch starts the activity from the adapter's
 * context and passes the record's ContentId as an extra. Any other Type value matches no case and
 * the tap does nothing.
 */
package app.customer.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.bean.ResVisitDetail;
import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

/**
 * 浏览记录条目的点击监听器，根据记录类型打开对应的详情页
 */
public final class VisitDetailClickListener implements View.OnClickListener {
    public final VisitRecordAdapter adapter;
    public final ResVisitDetail visitDetail;

    public VisitDetailClickListener(VisitRecordAdapter a, ResVisitDetail detail) {
        adapter = a;// 持有适配器对象，以便访问上下文对象和其它非私有属性
        visitDetail = detail;// 持有响应数据对象，用于启动活动传递数据
    }

    @Override
    public final void onClick(View view) {
        final VisitRecordAdapter a = adapter;
        final ResVisitDetail detail = visitDetail;// 定义局部常量，用于存储跳转时需要的数据
        // The extra key is "id" for types 0 and 1 but "Id" for types 2 and 3. Intent extra keys
        // are case-sensitive, so these are two distinct keys. Keep each spelling paired with its
        // own target page.
        switch (detail.Type) {
            case 0:
                // 房源，启动房源详情活动
                a.context.startActivity(new Intent(a.context, PropertiesDetailActivity.class)
                        .putExtra("id", detail.ContentId));
                break;
            case 1:
                // 活动，启动活动详情
                a.context.startActivity(new Intent(a.context, ActivitiesDetailActivity.class)
                        .putExtra("id", detail.ContentId));
                break;
            case 2:
                // 资讯，启动资讯详情
                a.context.startActivity(new Intent(a.context, IndustryDetailActivity.class)
                        .putExtra("Id", detail.ContentId));
                break;
            case 3:
                // 服务，启动服务的详情
                a.context.startActivity(new Intent(a.context, ServiceDetailActivity.class)
                        .putExtra("Id", detail.ContentId));
                break;
        }
    }
}
