package com.melvoria.kavithaisaral.network.model;

import java.util.List;

public class ImageListResponse {

    @com.google.a.a.c_2(a = "data")
    private List<ImageItem> data;

    @com.google.a.a.c_2(a = "count")
    private int count;

    @com.google.a.a.c_2(a = "message")
    private String message;

    @com.google.a.a.c_2(a = "status")
    private boolean status;

    public List<ImageItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        return
                "BaseUrl{" +
                        "data = '" + data + '\'' +
                        ",count = '" + count + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
