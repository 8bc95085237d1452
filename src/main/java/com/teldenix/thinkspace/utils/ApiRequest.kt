package com.teldenix.thinkspace.utils

import app.helpers.AppHelpers
import com.google.gson.JsonObject
import com.teldenix.thinkspace.api.SafeApiRequest
import com.teldenix.thinkspace.model.banner.OnlineBanner
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * GET requests to hosts other than the app's API server: the online banner and a Vimeo video's
 * player config. A failed request throws (ApiException for an error status), so callers catch.
 */
class ApiRequest : SafeApiRequest() {

    private interface Service {
        @GET
        suspend fun onlineBanner(@Url url: String, @Header("Authorization") auth: String): Response<OnlineBanner.OnlineBannerResponse>

        @GET
        suspend fun vimeoConfig(@Url url: String, @Header("Authorization") auth: String): Response<JsonObject>
    }

    private fun service(url: String): Service =
        AppHelpers.createRequestBuilder(url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(Service::class.java)

    suspend fun getOnlineBanner(url: String, token: String): OnlineBanner.OnlineBannerResponse =
        apiRequest { service(url).onlineBanner(url, "Bearer $token") }

    /** url is the video's page, "…/video/<id>/"; its player config (request.files.hls…) is read. */
    suspend fun getVimeoUrl(url: String, auth: String): JsonObject =
        apiRequest { service(url).vimeoConfig(url + "config", "bearer $auth") }
}
