/*
 * Ties one communication record to its adapter as a PackUpView.OnPackUpListener. A fresh instance
 * is made on every bind, so it always refers to the record currently shown in that row.
 */
package app.customer.adapter;

import com.ralvebex.aifangjin.bean.CustomerCommunication;
import com.ralvebex.aifangjin.widget.PackUpView;

/**
 * 该类负责响应沟通记录的选项开关的点击事件
 */
public final class CommunicationOptionListener implements PackUpView.OnPackUpListener {
    public final CommunicationAdapter adapter;
    public final CustomerCommunication communication;

    public CommunicationOptionListener(CommunicationAdapter a, CustomerCommunication c) {
        adapter = a;
        communication = c;
    }


}
