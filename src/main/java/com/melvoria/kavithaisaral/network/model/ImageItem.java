/*
 * Gson model for one entry in ImageListResponse's data list, carrying only the image_name value,
 * which getImageName returns.
 */
package com.melvoria.kavithaisaral.network.model;

public class ImageItem {

    @com.google.gson.annotations.SerializedName(value = "image_name")
    private String imageName;

    public String getImageName() {
        return imageName;
    }

    @Override
    public String toString() {
        return
                "DataItem{" +
                        "image_name = '" + imageName + '\'' +
                        "}";
    }
}
