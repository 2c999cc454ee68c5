/*
 * Lists PDF documents by file name and opens a viewer for the tapped one. The caller fills pdfs.
 * Each bind sets the title and attaches a PdfClickListener, which starts the viewer with the
 * context captured here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.PdfBean;

import java.util.ArrayList;
import java.util.List;

public class PdfAdapter extends RecyclerView.Adapter {
    public List<PdfBean> pdfs = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount() {
        return pdfs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfHolder pdfHolder = (PdfHolder) holder;
        PdfBean pdf = pdfs.get(position);
        pdfHolder.title.setText(pdf.FileName);
        pdfHolder.itemView.setOnClickListener(new PdfClickListener(this, pdf));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Storing the context during inflation means it is set before any bind, so listeners
        // created in onBindViewHolder can rely on it.
        View view = LayoutInflater.from(this.context = parent.getContext()).inflate(R.layout.adapter_pdf_item, parent, false);
        return new PdfHolder(view);
    }

    public static class PdfHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public PdfHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
        }
    }
}
