package com.risingapps.xpsviewerandconverter.api;

import com.risingapps.xpsviewerandconverter.model.XPSResponeModel;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The conversion server: takes an XPS file (part "file") and answers where its PDF is.
 */
public interface ConvertApi {
    @Multipart
    @POST("convert")
    Call<XPSResponeModel> convert(@Part MultipartBody.Part file);
}
