package com.melvoria.kavithaisaral.network.model;

public class ImageItem {

    @com.google.a.a.c_2(a = "image_name")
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
