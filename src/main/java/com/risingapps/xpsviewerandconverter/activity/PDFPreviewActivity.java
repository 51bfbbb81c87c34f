/*
 * Opens the PDF whose path is in SAVE_IMAGE_PATH and renders each page with PdfBox-Android into
 * ImageViews stacked in pagesLayout. It provides a FileProvider URI and the PrintManager for the
 * listeners. PreviewClickListener and PreviewShareClickListener each choose their action by the
 * number passed in. The tip shows while the pdfPreview preference is true or unset. Unless the
 * from_my_creation extra is true, the loading dialog is shown and an interstitial load starts with
 * PreviewAdListener.
 */
package com.risingapps.xpsviewerandconverter.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ironsource.mediationsdk.IronSource;
import com.risingapps.xpsviewerandconverter.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

import app.deleteimage.PreviewAdListener;
import app.deleteimage.PreviewClickListener;
import app.deleteimage.PreviewShareClickListener;
import databinding.PdfPreviewBinding;
import dialog.LoadingDialog;
import dialogs.ActionSheetDialog;

/**
 * Shows every page of a PDF (extra SAVE_IMAGE_PATH), with print, share and delete. Opened after a
 * conversion, it also waits for an interstitial; opened from My Creations (extra
 * from_my_creation), it does not.
 */
public class PDFPreviewActivity extends AppCompatActivity {
    /**
     * selectedPathName and filePath both hold the path taken from the extra.
     */
    public String selectedPathName;
    public String filePath;
    public Uri fileUri;
    public PrintManager printManager;
    private PdfPreviewBinding binding;
    private LoadingDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ActionSheetDialog.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        selectedPathName = getIntent().getStringExtra("SAVE_IMAGE_PATH");
        filePath = selectedPathName;
        File file = new File(filePath);
        // The authority is the package name plus .provider, and it must match a FileProvider
        // declared for the app. A file outside that provider's paths makes getUriForFile throw.
        fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        printManager = (PrintManager) getSystemService(PRINT_SERVICE);

        binding.title.setText(file.getName());
        binding.back.setOnClickListener(new PreviewClickListener(this, 0));
        binding.print.setOnClickListener(new PreviewClickListener(this, 1));
        binding.delete.setOnClickListener(new PreviewClickListener(this, 2));
        binding.share.setOnClickListener(new PreviewShareClickListener(this, 1));
        binding.closeTip.setOnClickListener(new PreviewShareClickListener(this, 0));
        // A missing key counts as true, so the tip shows until false is stored under pdfPreview.
        boolean showTip = getSharedPreferences("com.risingapps.xpsviewerandconverter", MODE_PRIVATE).getBoolean("pdfPreview", true);
        binding.tipLayout.setVisibility(showTip ? View.VISIBLE : View.GONE);
        // The pages are rendered on the main thread during onCreate, before the ad code below
        // runs.
        showPages(file);

        progressDialog = new LoadingDialog(this);
        IronSource.loadBanner(new PreviewAdListener(this));
        // The extra's key is the from_my_creation string resource. A missing extra counts as
        // false, so the dialog and interstitial path runs.
        if (!getIntent().getBooleanExtra(getString(R.string.from_my_creation), false)) {
            progressDialog.show();
            // The listener is set before loadInterstitial so that the load's result reaches it.
            IronSource.setInterstitialListener(new PreviewAdListener(this));
            IronSource.loadInterstitial();
        }
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /** Draws each page, as wide as the screen, one under the other. */
    private void showPages(File file) {
        // PdfBox resources are initialized before the document is loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        int width = getResources().getDisplayMetrics().widthPixels;
        // Converts 8 dp to pixels. For example, density 2.75 gives round(22.0) = 22 px.
        int gap = Math.round(8 * getResources().getDisplayMetrics().density);
        // try-with-resources closes the document after the last page is drawn, and also when an
        // IOException ends the loop.
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // The scale fits the crop box width to the screen width. For example, a 612-point
                // page on a 1080 px screen gives about 1.76, and the height scales by the same
                // factor.
                float scale = width / document.getPage(i).getCropBox().getWidth();
                ImageView page = new ImageView(this);
                // With MATCH_PARENT width and WRAP_CONTENT height, adjustViewBounds keeps each
                // bitmap's aspect ratio.
                page.setAdjustViewBounds(true);
                page.setImageBitmap(renderer.renderImage(i, scale));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = gap;
                binding.pagesLayout.addView(page, params);
            }
        } catch (IOException e) {
            Toast.makeText(this, R.string.open_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Accessors for code outside the class. getPreviewContext and activityContext both return the
     * activity itself.
     */
    public PdfPreviewBinding getBinding() {
        return binding;
    }

    public LoadingDialog getProgressDialog() {
        return progressDialog;
    }

    public Context getPreviewContext() {
        return this;
    }

    public Context activityContext() {
        return this;
    }
}
