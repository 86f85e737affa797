package com.melvoria.kavithaisaral.network;

import c.ad;

import com.melvoria.kavithaisaral.network.model.CategoryList;
import com.melvoria.kavithaisaral.network.model.ImageListResponse;
import com.melvoria.kavithaisaral.network.model.NewsResponse;

import e.b_2;
import e.b.f;
import e.b.t;
import e.b.x;

public interface ApiService {

    @f(a = "get_images.php")
    b_2<ImageListResponse> getImages();

    @f(a = "get_images.php")
    b_2<ImageListResponse> getImagesByCategory(@t(a = "category_id") int category);

    @f
    b_2<ad> fetchUrl(@x String fileUrl);

    @f(a = "get_news.php")
    b_2<NewsResponse> getNews();

    @f(a = "get_images_data_by_level.php")
    b_2<CategoryList> getImagesDataByLevel();

}
