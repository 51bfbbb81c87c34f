package com.risingapps.xpsviewerandconverter.model;

import java.io.File;

/**
 * One entry of the history list: a type, the file and its size text.
 */
public final class HistoryModel {
    private final int type;
    private final File file;
    private final String size;

    public HistoryModel(int type, File file, String size) {
        this.type = type;
        this.file = file;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public File getFile() {
        return file;
    }

    public String getSize() {
        return size;
    }
}
