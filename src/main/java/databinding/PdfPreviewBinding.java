/*
 * Inflates pdf_preview and exposes its toolbar buttons, title, tip strip with its close button,
 * page container and banner container as public final fields. The static inflate method looks each
 * view up once by id and hands them to the constructor in declared order. The constructor just
 * stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.risingapps.xpsviewerandconverter.R;

/**
 * The views of pdf_preview.
 */
public final class PdfPreviewBinding {
    public final LinearLayout root;
    public final View back;
    public final TextView title;
    public final View print;
    public final View share;
    public final View delete;
    public final LinearLayout tipLayout;
    public final View closeTip;
    public final LinearLayout pagesLayout;
    public final FrameLayout bannerContainer;

    /**
     * The argument order matches the field order, and inflate relies on this when it passes the
     * looked-up views.
     */
    public PdfPreviewBinding(LinearLayout root, View back, TextView title, View print, View share, View delete,
                             LinearLayout tipLayout, View closeTip, LinearLayout pagesLayout,
                             FrameLayout bannerContainer) {
        this.root = root;
        this.back = back;
        this.title = title;
        this.print = print;
        this.share = share;
        this.delete = delete;
        this.tipLayout = tipLayout;
        this.closeTip = closeTip;
        this.pagesLayout = pagesLayout;
        this.bannerContainer = bannerContainer;
    }

    public static PdfPreviewBinding inflate(LayoutInflater inflater) {
        // Inflated detached from any parent; the root must be a LinearLayout or the cast fails.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.pdf_preview, null, false);
        return new PdfPreviewBinding(root, root.findViewById(R.id.btnBack), (TextView) root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.btnPrint), root.findViewById(R.id.btnShare), root.findViewById(R.id.btnDelete),
                (LinearLayout) root.findViewById(R.id.tipLayout), root.findViewById(R.id.btnCloseTip),
                (LinearLayout) root.findViewById(R.id.pagesLayout), (FrameLayout) root.findViewById(R.id.bannerContainer));
    }
}
