/*
 * Gson model for the get_images.php responses, wrapping the list of ImageItem entries under data
 * together with count, message and status. Only the list has a getter; absent keys leave data and
 * message null, count 0 and status false.
 */
package com.melvoria.kavithaisaral.network.model;

import java.util.List;

public class ImageListResponse {

    @com.google.gson.annotations.SerializedName(value = "data")
    private List<ImageItem> data;

    @com.google.gson.annotations.SerializedName(value = "count")
    private int count;

    @com.google.gson.annotations.SerializedName(value = "message")
    private String message;

    @com.google.gson.annotations.SerializedName(value = "status")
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
