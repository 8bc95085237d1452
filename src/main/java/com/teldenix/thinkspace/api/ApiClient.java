/*
 * Builds Retrofit instances for the app's API. Every public factory method clears the two static
 * fields, prepares an OkHttpClient with the same literal user and password, gets a
 * Retrofit.Builder for the base URL from AppHelpers.createRequestBuilder, adds a Gson converter,
 * attaches the client and returns the built result. Six factories attach BasicAuthInterceptor
 * themselves and set 60-second connect and read timeouts, while the rest hand their builder to
 * AppHelpers.withBasicAuth. The base URL comes from baseUrl, so the system property
 * thinkspace.api.url redirects every instance, and atHost applies the same redirect to full URLs.
 * Nothing is cached: each call builds and returns a new Retrofit.
 */
package com.teldenix.thinkspace.api;

import app.helpers.AppHelpers;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Each factory method builds a fresh Retrofit instance whose HTTP client authenticates with its own basic-auth credentials.
public class ApiClient {


    /**
     * Holds the OkHttpClient of the most recent factory call. Each factory clears it and then
     * overwrites it, and the only place it is read back is that same call's
     * builder1.client(client).
     */
    private static OkHttpClient client;

    private static final String TAG = "com.teldenix.thinkspace.api.ApiClient";

    /**
     * Private and replaced by every factory call, so it never works as a cache: two calls return
     * two distinct Retrofit objects, and afterwards this field holds only the second.
     */
    private static Retrofit retrofit;

    /**
     * The default server root that baseUrl falls back to. atHost removes a scheme-and-host prefix
     * of this shape, including one trailing slash, before it joins the remaining path onto an
     * override.
     */
    public static final String BASE_URL_1 = "https://api.testhub.example/";

    /** BASE_URL_1, unless the setting thinkspace.api.url points the app at another server. */
    static String baseUrl() {
        // System.getProperty returns the second argument when the property is absent, so with no
        // setting every factory targets BASE_URL_1. The lookup runs on each factory call, so a
        // property set before a call changes only the instances built from then on.
        return System.getProperty("thinkspace.api.url", BASE_URL_1);
    }

    /** A page or API at one of the app's fixed hosts: on the server of the setting thinkspace.api.url when it is set. */
    public static String atHost(String url) {
        String base = System.getProperty("thinkspace.api.url");
        return base == null ? url : base + url.replaceFirst("^https?://[^/]+/?", "");
    }

    /**
     * This is the default construction: a basic-auth client from AppHelpers.withBasicAuth, base
     * URL BASE_URL_1 (or its setting), and one Gson converter factory. Most factories below repeat it step
     * for step.
     */
    public static Retrofit getApiClient() {
        // Because the fields are cleared first, a step below that throws leaves them null rather
        // than holding the previous call's objects.
        retrofit = null;
        client = null;

        // A new builder is made on every call, so no interceptors or timeouts carry over from an
        // earlier factory call.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same builder object is passed in both argument positions, along with the literal
        // user and password. The OkHttpClient returned here is the client this Retrofit sends its
        // requests through.
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        // createRequestBuilder receives the base URL that baseUrl resolves at this moment. The
        // Retrofit.Builder it returns is configured by the next steps.
        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        // The Gson converter maps JSON response bodies onto the return types of service interfaces
        // and serialises request bodies. Without a converter, Retrofit handles only raw OkHttp
        // body types.
        builder1.addConverterFactory(GsonConverterFactory.create());
        // If this call were left out, Retrofit's build() would create a default OkHttpClient, and
        // requests would bypass the client prepared above.
        builder1.client(client);
        // build() yields the instance returned to the caller. The static field keeps it only until
        // the next factory call replaces it.
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient, step for step. The Retrofit it returns is a separate
     * object from every other factory's.
     */
    public static Retrofit getApiClientListSubjectS() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient. Repeated calls return distinct Retrofit objects, so a caller that
     * wants to reuse one must keep its own reference.
     */
    public static Retrofit getApiClientTestExam() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical construction. The base URL is read again here, so a property change made since an
     * earlier call takes effect.
     */
    public static Retrofit getApiClientTestExamSubmission() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same withBasicAuth-based build as getApiClient, returning a new Retrofit on each call.
     */
    public static Retrofit getApiClientUserProfile() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Built like getApiClient with the same literal credentials. A change of credentials therefore
     * has to be made in every factory separately.
     */
    public static Retrofit getApiClientResendOtp() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same steps and the same literal credentials as getApiClient. Only the fact that it is newly
     * built sets this instance apart.
     */
    public static Retrofit getApiClientDoPayment() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient, including the clearing of both static fields before the rebuild.
     */
    public static Retrofit getApiClientEmergencyActivate() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction. A new Gson converter factory is created on every call, just as the
     * Retrofit is.
     */
    public static Retrofit getApiClientForgotPasswordOtp() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same as getApiClient. It takes the withBasicAuth path, not the 60-second-timeout path used
     * by getApiClientLiveClass.
     */
    public static Retrofit getApiClientForgotPasswordNew() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical construction. After it returns, the static retrofit field holds this call's
     * instance until the next factory runs.
     */
    public static Retrofit getApiClientForceUpdate() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same steps as getApiClient, with the base URL resolved through baseUrl in the same way.
     */
    public static Retrofit getApiClientHomeData() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Built like getApiClient. The converter is added before the client, but both are set before
     * build(), so that order has no effect.
     */
    public static Retrofit getApiClientPsyQuestion() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient, returning a fresh Retrofit on every call.
     */
    public static Retrofit getApiClientPsySubmit() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * One of the six factories that configure the OkHttpClient here instead of through
     * AppHelpers.withBasicAuth. It adds BasicAuthInterceptor and raises both the connect and read
     * timeouts to 60 seconds, up from OkHttp's 10-second default.
     */
    public static Retrofit getApiClientLiveClass() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // As an application interceptor, it runs once per call before any network work and
        // rewrites the request with an Authorization header built from these credentials.
        b.addInterceptor(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        // connectTimeout limits how long establishing the connection may take. readTimeout limits
        // each wait for response data, not the download of the whole response.
        b.connectTimeout(60, TimeUnit.SECONDS);
        b.readTimeout(60, TimeUnit.SECONDS);

        // build() fixes the interceptor and timeouts into an immutable client, so later changes to
        // b would not reach it.
        client = b.build();

        // From here on, the steps are the same as in getApiClient.
        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Built exactly like getApiClientLiveClass: the interceptor, both 60-second timeouts, and then
     * the usual Retrofit steps.
     */
    public static Retrofit getApiClientLiveClassDetail() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.addInterceptor(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.connectTimeout(60, TimeUnit.SECONDS);
        b.readTimeout(60, TimeUnit.SECONDS);

        client = b.build();

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Back on the withBasicAuth path used by getApiClient; this class sets no explicit timeouts
     * for it.
     */
    public static Retrofit getApiClientCouponCheck() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient, with a new instance per call.
     */
    public static Retrofit getApiClientStory() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Interceptor-based like getApiClientLiveClass, with the 60-second connect and read limits.
     * Each call builds its own OkHttpClient and Retrofit.
     */
    public static Retrofit getApiClientRazorGenerateOrderId() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.addInterceptor(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.connectTimeout(60, TimeUnit.SECONDS);
        b.readTimeout(60, TimeUnit.SECONDS);

        client = b.build();

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same interceptor and 60-second timeout setup as getApiClientLiveClass.
     */
    public static Retrofit getApiClientPsyExam() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.addInterceptor(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.connectTimeout(60, TimeUnit.SECONDS);
        b.readTimeout(60, TimeUnit.SECONDS);

        client = b.build();

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same interceptor and timeout setup. Both timeouts must be set on b before b.build(), because
     * the built client cannot be changed.
     */
    public static Retrofit getApiClientPsyExamSubmit() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.addInterceptor(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.connectTimeout(60, TimeUnit.SECONDS);
        b.readTimeout(60, TimeUnit.SECONDS);

        client = b.build();

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * The last of the six interceptor-based factories, identical to getApiClientLiveClass.
     */
    public static Retrofit getApiClientPsyTestList() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.addInterceptor(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.connectTimeout(60, TimeUnit.SECONDS);
        b.readTimeout(60, TimeUnit.SECONDS);

        client = b.build();

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same withBasicAuth construction as getApiClient.
     */
    public static Retrofit getApiClientlistModules() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient; the base URL follows the thinkspace.api.url setting at call time.
     */
    public static Retrofit getApiClientSingleChapter() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same steps as getApiClient, returning a new Retrofit.
     */
    public static Retrofit getApiClientSubjectsSm() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient, with the same literal credentials.
     */
    public static Retrofit getApiClientChaptersSm() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient; it clears and then overwrites the shared static fields.
     */
    public static Retrofit getApiClientSignUp() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static Retrofit getApiClientViewCandidateResult() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Built like getApiClient; the Retrofit returned is independent of earlier calls.
     */
    public static Retrofit getApiClientVerifyMobNo() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static Retrofit getApiClientAuthors() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical construction; the Gson converter is the only converter registered in this method.
     */
    public static Retrofit getApiClientEditProfile() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient, with a new instance per call.
     */
    public static Retrofit getApiClientDashBoard() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static Retrofit getApiClientChoosePackage() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same withBasicAuth path and base URL handling as getApiClient.
     */
    public static Retrofit getApiClientListPackages() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }


    /**
     * Same construction as getApiClient, despite the different naming pattern.
     */
    public static Retrofit getApiResultsListPackages() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient, returning a new Retrofit.
     */
    public static Retrofit getApiClientReattend() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same steps as getApiClient, with the same literal credentials.
     */
    public static Retrofit getApiClientChangePassword() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }


    /**
     * Built like getApiClient; the client is attached before build() so requests use it.
     */
    public static Retrofit getApiClientCompleteLive() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static Retrofit getApiClientAttendLive() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static Retrofit getApiClientListMocks() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same steps as getApiClient, with a new instance per call.
     */
    public static Retrofit getApiClientAttendMocks() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient; its base URL follows baseUrl like all the others.
     */
    public static Retrofit getApiClientCCAvenuePayment() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static Retrofit getApiClientBuyPack() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static Retrofit getApiClientListQualification() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same withBasicAuth path as getApiClient, not the interceptor path of
     * getApiClientRazorGenerateOrderId.
     */
    public static Retrofit getApiClientRazorPaySuccess() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient, returning a new Retrofit.
     */
    public static Retrofit getApiClientLiveExamList() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static Retrofit getApiClientDemoPack() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static Retrofit getApiClientDetailDashBoard() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static Retrofit getApiClientDashV2() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient, not the interceptor setup.
     */
    public static Retrofit getApiClientAttendLiveV2() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }

    /**
     * Same construction as getApiClient; after this call, the static fields hold this call's
     * objects.
     */
    public static Retrofit getApiClientFreePack() {
        retrofit = null;
        client = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        Retrofit.Builder builder1 = AppHelpers.createRequestBuilder(baseUrl());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.client(client);
        retrofit = builder1.build();

        return retrofit;
    }
}
