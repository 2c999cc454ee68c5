/*
 * Starts the PDF viewer screen for one PdfAdapter row, passing the document URL as the "url" extra
 * and using the context the adapter captured.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.bean.PdfBean;
import com.ralvebex.aifangjin.ui.mine.pdf.PDFViewActivity;

public final class PdfClickListener implements View.OnClickListener {
    public final PdfAdapter owner;
    public final PdfBean pdf;

    @Override
    public final void onClick(View view) {
        Intent viewIntent = new Intent(this.owner.context, PDFViewActivity.class);
        viewIntent.putExtra("url", this.pdf.PdfUrl);
        this.owner.context.startActivity(viewIntent);
    }

    public PdfClickListener(PdfAdapter owner, PdfBean pdf) {
        this.owner = owner;
        this.pdf = pdf;
    }
}
