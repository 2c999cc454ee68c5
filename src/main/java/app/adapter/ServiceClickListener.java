/*
 * Opens the service detail screen for a tapped ServiceAdapter row, passing only the service Id. It
 * sets neither the appointment flag nor the static bean that AppointmentClickListener sets.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

public final class ServiceClickListener implements View.OnClickListener {
    public final ServiceAdapter owner;
    public final ServiceBean service;

    @Override
    public final void onClick(View view) {
        this.owner.context.startActivity(new Intent(this.owner.context, ServiceDetailActivity.class).putExtra("Id", this.service.Id));
    }

    public ServiceClickListener(ServiceAdapter owner, ServiceBean service) {
        this.owner = owner;
        this.service = service;
    }
}
