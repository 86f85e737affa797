/*
 * Retrofit endpoint declarations, resolved against whichever base URL the RetrofitClient builder
 * supplies. getImagesByCategory appends category_id as a query, so 3 gives
 * get_images.php?category_id=3, and fetchUrl takes its whole target from the argument.
 */
package com.melvoria.kavithaisaral.network;

import okhttp3.ResponseBody;

import com.melvoria.kavithaisaral.network.model.CategoryList;
import com.melvoria.kavithaisaral.network.model.ImageListResponse;
import com.melvoria.kavithaisaral.network.model.NewsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    @GET(value = "get_images.php")
    Call<ImageListResponse> getImages();

    @GET(value = "get_images.php")
    Call<ImageListResponse> getImagesByCategory(@Query(value = "category_id") int category);

    @GET
    Call<ResponseBody> fetchUrl(@Url String fileUrl);

    @GET(value = "get_news.php")
    Call<NewsResponse> getNews();

    @GET(value = "get_images_data_by_level.php")
    Call<CategoryList> getImagesDataByLevel();

}
