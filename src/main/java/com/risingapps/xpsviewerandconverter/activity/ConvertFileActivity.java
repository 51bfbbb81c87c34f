/*
 * Shows the name and size of the XPS file from the SELECTED_FILE extra. On the convert button, it
 * uploads the file to the conversion server as a multipart part named file. The Retrofit call's
 * answer goes to ConvertResponseListener, with callbacks run on the main thread. onConvertFailed
 * is a static method that any holder of the activity can use to close the loading dialog and show
 * a toast. The loading dialog is built in onCreate and dismissed in onDestroy, so convert and
 * onConvertFailed need onCreate to have run.
 */
package com.risingapps.xpsviewerandconverter.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ironsource.mediationsdk.IronSource;
import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.api.ConvertApi;

import java.io.File;

import app.deleteimage.ConvertResponseListener;
import dialog.LoadingDialog;
import dialogs.ActionSheetDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows the chosen XPS file and converts it: the file goes to the conversion server, whose PDF
 * ConvertResponseListener downloads and opens.
 */
public class ConvertFileActivity extends AppCompatActivity {
    public ConvertFileActivity context;
    private LoadingDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by ActionSheetDialog.wrap before the activity uses it, as in
        // each activity here.
        super.attachBaseContext(ActionSheetDialog.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_file);
        context = this;
        // If the extra is missing, this throws, because File rejects a null path.
        File file = getFile();
        ((TextView) findViewById(R.id.tvFileName)).setText(file.getName());
        ((TextView) findViewById(R.id.tvFileSize)).setText(Formatter.formatShortFileSize(this, file.length()));
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.btnConvert).setOnClickListener(view -> convert());
        // The dialog text is set once here, so it says converting each time convert shows the
        // dialog.
        progressDialog = new LoadingDialog(this);
        progressDialog.binding.loadingText.setText(R.string.converting);
        IronSource.loadBanner(new ConvertResponseListener(this));
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /** The XPS file to convert (extra SELECTED_FILE). */
    public File getFile() {
        // Each call builds a new File from the intent extra, so onCreate and convert both read the
        // same path.
        return new File(getIntent().getStringExtra("SELECTED_FILE"));
    }

    private void convert() {
        // The dialog is shown before the request starts. It is closed by onConvertFailed or, at
        // the latest, by onDestroy.
        progressDialog.show();
        // the answers come on the main thread, where the listener works with views
        ConvertApi api = new Retrofit.Builder()
                .baseUrl(getString(R.string.convert_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(ConvertApi.class);
        File file = getFile();
        // The whole file is the request body, sent with the XPS media type. Its name becomes the
        // file name of the form part.
        RequestBody body = RequestBody.create(file, MediaType.parse("application/vnd.ms-xpsdocument"));
        api.convert(MultipartBody.Part.createFormData("file", file.getName(), body)).enqueue(new ConvertResponseListener(this));
    }

    /** Hides the progress and tells the user that the conversion failed. */
    public static void onConvertFailed(ConvertFileActivity activity) {
        // Static, so a caller holding only the activity reference can report the failure.
        // progressDialog is set in onCreate, so onCreate must have run first.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, R.string.convert_failed, Toast.LENGTH_SHORT).show();
    }
}
