package com.teldenix.thinkspace.api;

import app.helpers.AppHelpers;

import i.x;

import java.util.concurrent.TimeUnit;

import l.d0;
import l.i0.a.a;

// Each factory method builds a fresh Retrofit instance whose HTTP client authenticates with its own basic-auth credentials.
public class ApiClient {


    /**
     * Holds only the client from the most recent factory call. Every method overwrites it, so it
     * is never shared between endpoints.
     */
    private static x client;

    private static final String TAG = "com.teldenix.thinkspace.api.ApiClient";

    /**
     * Reassigned by every factory and then returned, so each caller gets a newly built instance,
     * not a reused one.
     */
    private static d0 retrofit;

    /**
     * Every factory uses this one base URL. It is a compile-time String constant, so classes that
     * reference it inline the value and must be recompiled after a change.
     */
    public static final String BASE_URL_1 = "https://api.testhub.example/";

    /**
     * This is the default construction: a basic-auth client from AppHelpers.withBasicAuth, base
     * URL BASE_URL_1, and one a.c() entry added to builder1.d. Most factories below repeat it step
     * for step.
     */
    public static d0 getApiClient() {
        // Clearing both fields first means a throw in any later step leaves them null or holding
        // only this attempt's client, never the previous call's objects.
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        // The 60-second factories do not go through this helper. They pass the same user and
        // password to BasicAuthInterceptor directly, so a credential change must be made in both
        // forms.
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        // A new object on every call; a caller that wants reuse must keep the returned reference
        // itself.
        return retrofit;
    }

    /**
     * Same steps as getApiClient; only the method name differs.
     */
    public static d0 getApiClientListSubjectS() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient, with nothing specific to this endpoint.
     */
    public static d0 getApiClientTestExam() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient; no endpoint-specific setting.
     */
    public static d0 getApiClientTestExamSubmission() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientUserProfile() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient; only the name differs.
     */
    public static d0 getApiClientResendOtp() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient, with the same credentials and base URL as every other
     * endpoint.
     */
    public static d0 getApiClientDoPayment() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientEmergencyActivate() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientForgotPasswordOtp() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientForgotPasswordNew() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient; no endpoint-specific setting.
     */
    public static d0 getApiClientForceUpdate() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientHomeData() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient. The related Psy exam factories further down use the
     * 60-second variant instead.
     */
    public static d0 getApiClientPsyQuestion() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient, unlike getApiClientPsyExamSubmit, which sets 60-second
     * durations.
     */
    public static d0 getApiClientPsySubmit() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Builds the client here instead of using AppHelpers.withBasicAuth. It adds
     * BasicAuthInterceptor and sets two 60-second durations on b. getApiClientLiveClassDetail,
     * getApiClientRazorGenerateOrderId, getApiClientPsyExam, getApiClientPsyExamSubmit and
     * getApiClientPsyTestList repeat this, so keep them in step.
     */
    public static d0 getApiClientLiveClass() {
        retrofit = null;
        client = null;

        x.b b = new x.b();
        b.a(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        // Both durations are in seconds: 60 means one minute, or 60 × 1000 = 60000 ms.
        b.b(60, TimeUnit.SECONDS);
        b.c(60, TimeUnit.SECONDS);

        client = new x(b);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same 60-second construction as getApiClientLiveClass.
     */
    public static d0 getApiClientLiveClassDetail() {
        retrofit = null;
        client = null;

        x.b b = new x.b();
        b.a(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.b(60, TimeUnit.SECONDS);
        b.c(60, TimeUnit.SECONDS);

        client = new x(b);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientCouponCheck() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientStory() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Uses the 60-second construction of getApiClientLiveClass, unlike
     * getApiClientRazorPaySuccess, which uses the default one.
     */
    public static d0 getApiClientRazorGenerateOrderId() {
        retrofit = null;
        client = null;

        x.b b = new x.b();
        b.a(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.b(60, TimeUnit.SECONDS);
        b.c(60, TimeUnit.SECONDS);

        client = new x(b);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same 60-second construction as getApiClientLiveClass.
     */
    public static d0 getApiClientPsyExam() {
        retrofit = null;
        client = null;

        x.b b = new x.b();
        b.a(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.b(60, TimeUnit.SECONDS);
        b.c(60, TimeUnit.SECONDS);

        client = new x(b);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same 60-second construction as getApiClientLiveClass.
     */
    public static d0 getApiClientPsyExamSubmit() {
        retrofit = null;
        client = null;

        x.b b = new x.b();
        b.a(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.b(60, TimeUnit.SECONDS);
        b.c(60, TimeUnit.SECONDS);

        client = new x(b);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same 60-second construction as getApiClientLiveClass.
     */
    public static d0 getApiClientPsyTestList() {
        retrofit = null;
        client = null;

        x.b b = new x.b();
        b.a(new BasicAuthInterceptor("YOUR_API_USER", "YOUR_API_PASSWORD"));

        b.b(60, TimeUnit.SECONDS);
        b.c(60, TimeUnit.SECONDS);

        client = new x(b);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientlistModules() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientSingleChapter() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientSubjectsSm() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientChaptersSm() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient; the same credentials are sent before the user has an account.
     */
    public static d0 getApiClientSignUp() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientViewCandidateResult() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientVerifyMobNo() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientAuthors() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientEditProfile() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientDashBoard() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientChoosePackage() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientListPackages() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }


    /**
     * Same construction as getApiClient, despite the different getApi prefix.
     */
    public static d0 getApiResultsListPackages() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientReattend() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientChangePassword() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }


    /**
     * Same construction as getApiClient, not the 60-second variant used by getApiClientLiveClass.
     */
    public static d0 getApiClientCompleteLive() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientAttendLive() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientListMocks() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientAttendMocks() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientCCAvenuePayment() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientBuyPack() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientListQualification() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientRazorPaySuccess() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientLiveExamList() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient.
     */
    public static d0 getApiClientDemoPack() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientDetailDashBoard() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Identical to getApiClient.
     */
    public static d0 getApiClientDashV2() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same construction as getApiClient, unlike getApiClientLiveClass.
     */
    public static d0 getApiClientAttendLiveV2() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }

    /**
     * Same steps as getApiClient.
     */
    public static d0 getApiClientFreePack() {
        retrofit = null;
        client = null;

        x.b builder = new x.b();
        client = AppHelpers.withBasicAuth("YOUR_API_USER", "YOUR_API_PASSWORD", builder, builder);

        d0.b builder1 = AppHelpers.createRequestBuilder(BASE_URL_1);
        builder1.d.add(a.c());
        builder1.c(client);
        retrofit = builder1.b();

        return retrofit;
    }
}
