/*
 * Holds the app's shared URL strings; pager adapters build image addresses by appending an item's
 * file name to imagesUrl.
 */
package com.melvoria.kavithaisaral;

public class AppUrls {
    public static String baseUrl = "http://poetry.example/kavithai_saaral_version2/";
    public static String imagesUrl = "http://203.0.113.10/images/";
    public static String siteUrl = "http://poetry.example/site/";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.forum";

}
