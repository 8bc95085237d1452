/*
 * Gson-mapped chain through a video-details JSON reply: request, files, hls, cdns, then one CDN
 * entry whose Connection holds url and avc_url. Every level is nullable, so reaching a URL needs a
 * null-safe chain.
 */
package com.teldenix.thinkspace.model.vimeo

import com.google.gson.annotations.SerializedName

class Vimeo {

    data class VideoDetails(
        @SerializedName("request")
        var request: Request? = null
    )

    data class Request(
        @SerializedName("files")
        var files: Files? = null
    )

    data class Files(
        @SerializedName("hls")
        var hls: Hls? = null
    )

    data class Hls(
        @SerializedName("cdns")
        var cdns: Cdns? = null
    )

    /**
     * Only this one CDN key is mapped; Gson skips other keys.
     */
    data class Cdns(
        @SerializedName("akfire_interconnect_quic")
        var akfire_interconnect_quic: Connection? = null
    )

    data class Connection(
        @SerializedName("url")
        var url: String? = null,

        @SerializedName("avc_url")
        var avc_url: String? = null,
    )
}
