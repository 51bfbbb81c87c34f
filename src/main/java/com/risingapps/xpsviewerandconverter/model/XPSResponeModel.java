package com.risingapps.xpsviewerandconverter.model;

/**
 * The conversion server's reply, read by Gson: pdfs is the URL of the converted PDF.
 */
public final class XPSResponeModel {
    private String pdfs;

    public String getPdfs() {
        return pdfs;
    }

    @Override
    public String toString() {
        return "XPSResponeModel(pdfs=" + pdfs + ")";
    }
}
