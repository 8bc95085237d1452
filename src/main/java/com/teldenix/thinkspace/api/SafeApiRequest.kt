/*
 * Runs a suspending Retrofit call and returns the response body when the status is successful. On
 * an error status, it builds a message from the error body's JSON "message" field and the status
 * code, then throws ApiException.
 */
package com.teldenix.thinkspace.api

import com.teldenix.thinkspace.utils.ApiException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

abstract class SafeApiRequest {

    @Throws(IOException::class)
    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T {

        val response = call.invoke()

        if (response.isSuccessful) {

            return response.body()!!

        } else {

            // use closes the error body after it is read once.
            val error = response.errorBody()?.use { responseBody -> responseBody.string() }
            val message = StringBuilder()
            error?.let {
                try {
                    message.append(JSONObject(it).getString("message"))
                } catch (e: JSONException) {
                    // error body without a readable "message" field
                }
                message.append("\n")
            }
            // For example, an error body {"message":"Bad token"} with status 401 gives "Bad
            // token\nError Code: 401".
            message.append("Error Code: ${response.code()}")

            throw ApiException(message.toString())
        }
    }
}
