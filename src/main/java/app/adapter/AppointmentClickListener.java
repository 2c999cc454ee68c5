/*
 * Opens the service detail screen in appointment mode for a tapped booked-service row.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.bean.MyServiceBean;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

public final class AppointmentClickListener implements View.OnClickListener {
    public final MyServiceAdapter owner;
    public final MyServiceBean myService;

    @Override
    public final void onClick(View view) {
        // The whole bean goes through this static field; the intent carries only the service id
        // and the appointment flag.
        ServiceDetailActivity.serviceCache = this.myService;
        // When the bean has no Service, the id sent is 0.
        this.owner.context.startActivity(new Intent(this.owner.context, ServiceDetailActivity.class)
                .putExtra("Id", this.myService.Service != null ? this.myService.Service.Id : 0)
                .putExtra("isAppointment", true));
    }

    public AppointmentClickListener(MyServiceAdapter owner, MyServiceBean myService) {
        this.owner = owner;
        this.myService = myService;
    }
}
