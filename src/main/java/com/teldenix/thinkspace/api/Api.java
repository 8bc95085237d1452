/*
 * Declares a Retrofit service in which each method describes one POST request to a path resolved
 * against the base URL of the Retrofit instance that creates it. Every method except
 * getRsaResponse sends its single argument as the request body, serialized by that instance's
 * converter, and names the type the reply body is parsed into. Nothing goes over the network until
 * a returned Call is executed or enqueued, and each Call runs only once, so a retry needs clone().
 * Several paths are declared more than once with different body types, letting the caller pick the
 * request shape at compile time.
 */
package com.teldenix.thinkspace.api;

import com.teldenix.thinkspace.model.attendexam.AttendExam;
import com.teldenix.thinkspace.model.attendmock.AttendMock;
import com.teldenix.thinkspace.model.authors.Authors;
import com.teldenix.thinkspace.model.ccavenue.CcAvenue;
import com.teldenix.thinkspace.model.changepassword.ChangePassword;
import com.teldenix.thinkspace.model.chapters.ChapterSm;
import com.teldenix.thinkspace.model.choosepackage.ChoosePackage;
import com.teldenix.thinkspace.model.contactus.ContactUs;
import com.teldenix.thinkspace.model.coupon.CouponApi;
import com.teldenix.thinkspace.model.dash.Dash;
import com.teldenix.thinkspace.model.dashv2.DashV2Api;
import com.teldenix.thinkspace.model.detaildash.DetailDash;
import com.teldenix.thinkspace.model.detaildash.DetailDash1;
import com.teldenix.thinkspace.model.editprofile.EditProfile;
import com.teldenix.thinkspace.model.forgotpassword.ForgotPassword;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.teldenix.thinkspace.model.listLiveExam.ListLiveExamApi;
import com.teldenix.thinkspace.model.listmock.ListMocks;
import com.teldenix.thinkspace.model.listmodules.ListModules;
import com.teldenix.thinkspace.model.listsubjects.ListSubjects;
import com.teldenix.thinkspace.model.login.Login;
import com.teldenix.thinkspace.model.otp.ResendOtp;
import com.teldenix.thinkspace.model.packages.BuyPackages;
import com.teldenix.thinkspace.model.packages.Packages;
import com.teldenix.thinkspace.model.payments.DoPayment;
import com.teldenix.thinkspace.model.psychometric.PsyTestApi;
import com.teldenix.thinkspace.model.razor.RazorPayApi;
import com.teldenix.thinkspace.model.reattend.Reattend;
import com.teldenix.thinkspace.model.results.Results;
import com.teldenix.thinkspace.model.results.ViewResult;
import com.teldenix.thinkspace.model.signup.SignUp;
import com.teldenix.thinkspace.model.signup.VerifyMobile;
import com.teldenix.thinkspace.model.story.HomeStory;
import com.teldenix.thinkspace.model.subject.SubjectSM;
import com.teldenix.thinkspace.model.testexam.TestExam;
import com.teldenix.thinkspace.model.testexamsubmission.CompleteDemoExam;
import com.teldenix.thinkspace.model.update.ForceUpdate;
import com.teldenix.thinkspace.model.userprofile.UserProfile;
import com.teldenix.thinkspace.model.viewexamresult.ViewCandidateResult;
import com.teldenix.thinkspace.model.zoom.ScoreZoom;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * In this method and many others the same model type serves as both request body and parsed
     * reply, so a field added to that type affects both directions.
     */
    @POST("user-signup")
    Call<SignUp> user_signup(@Body SignUp request);

    @POST("verify-user-mobile")
    Call<VerifyMobile> user_verify_mobile(@Body VerifyMobile request);

    @POST("login-to-score")
    Call<Login> user_login(@Body Login request);

    /**
     * The forgot-password path posts OtpPostData and returns OtpResult, while
     * update-forgot-password uses a separate pair of NewPostData and NewResult types.
     */
    @POST("update-forgot-password")
    Call<ForgotPassword.ForgotPasswordNewResult> score_forgot_new_password(@Body ForgotPassword.ForgotPasswordNewPostData request);

    @POST("forgot-password")
    Call<ForgotPassword.ForgotPasswordOtpResult> score_forgot_password_otp(@Body ForgotPassword.ForgotPasswordOtpPostData request);

    @POST("user-profile")
    Call<UserProfile> user_profile(@Body UserProfile request);

    @POST("edit-user")
    Call<EditProfile.EditProfileResult> user_edit_profile(@Body EditProfile.EditProfilePostData request);

    @POST("change-password")
    Call<ChangePassword.ChangePassResult> user_change_pass(@Body ChangePassword.ChangePassPostData request);

    @POST("list-subjects")
    Call<ListSubjects> user_list_subjects(@Body ListSubjects request);

    @POST("list-modules")
    Call<ListModules> user_list_modules(@Body ListModules request);

    @POST("list-mocks")
    Call<ListMocks> user_list_mocks(@Body ListMocks request);

    /**
     * Both declarations use the dashboard path with identical types, so they send the same
     * request, and an edit to one annotation does not carry over to the other.
     */
    @POST("dashboard")
    Call<Dash> user_dash(@Body Dash request);

    @POST("dashboard")
    Call<Dash> user_dash_1(@Body Dash request);

    /**
     * The detailed-dashboard path is declared twice: this one posts and parses DetailDash1 itself,
     * while the next uses separate post-data and result types.
     */
    @POST("detailed-dashboard")
    Call<DetailDash1> user_detail_dash(@Body DetailDash1 request);

    @POST("detailed-dashboard")
    Call<DetailDash.DetailDashResult> user_detail_dashboard(@Body DetailDash.DetailDashPostData request);

    @POST("dashboard-v2")
    Call<DashV2Api.DashV2Result> user_dash_v2(@Body DashV2Api.DashV2PostData request);

    @POST("test-exam")
    Call<TestExam> user_test_exam(@Body TestExam request);

    /**
     * The reattend path posts a Reattend body but parses the reply as TestExam, the same type the
     * test-exam path returns, so a change to TestExam affects both calls.
     */
    @POST("reattend")
    Call<TestExam> user_exam_reattend(@Body Reattend request);

    @POST("completeDemoExam")
    Call<CompleteDemoExam> user_exam_submission(@Body CompleteDemoExam request);

    /**
     * The packages path accepts two body types, PackagesPostData and PackagesPostDataSignUp, and
     * both replies parse into PackagesResult.
     */
    @POST("packages")
    Call<Packages.PackagesResult> list_packages(@Body Packages.PackagesPostData request);

    @POST("packages")
    Call<Packages.PackagesResult> list_packages_sign_up(@Body Packages.PackagesPostDataSignUp request);

    @POST("choose-package")
    Call<ChoosePackage> choose_package(@Body ChoosePackage request);

    /**
     * The buy-package path mirrors packages: one body type for the normal flow and a SignUp
     * variant, with a shared result type.
     */
    @POST("buy-package")
    Call<BuyPackages.BuyPackagesResult> buy_package(@Body BuyPackages.BuyPackPostData request);

    @POST("buy-package")
    Call<BuyPackages.BuyPackagesResult> buy_package_sign_up(@Body BuyPackages.BuyPackPostDataSignUp request);

    /**
     * The view-candidate-result path is declared again further down with ViewResult types, so the
     * same endpoint can be read into either model.
     */
    @POST("view-candidate-result")
    Call<ViewCandidateResult> user_exam_result(@Body ViewCandidateResult request);

    @POST("attend-mock")
    Call<AttendMock> user_attend_mocks(@Body AttendMock request);

    /**
     * The payment-success path has two body types that share one result type, and the same result
     * type is reused by the two payment-success-razorpay declarations below.
     */
    @POST("payment-success")
    Call<CcAvenue.ScoreAvenuePaymentResult> score_avenue_payment(@Body CcAvenue.ScoreAvenuePaymentPostData request);

    @POST("payment-success")
    Call<CcAvenue.ScoreAvenuePaymentResult> score_avenue_payment_signUp(@Body CcAvenue.ScoreAvenuePaymentPostDataSignUp request);

    /**
     * This request is form-encoded, so the two strings are sent as the access_code and order_id
     * form fields instead of a body, and Retrofit leaves out a field whose value is null. The
     * reply stays an unparsed ResponseBody, which the caller must read or close so the connection
     * is released.
     */
    @FormUrlEncoded
    @POST("GetRSA.php")
    Call<ResponseBody> getRsaResponse(@Field("access_code") String access_code, @Field("order_id") String order_id);

    @POST("authors")
    Call<Authors.AuthorsResult> authors(@Body Authors.AuthorsPostData request);
    /**
     * The user-attempts path returns ResultsPostResult, which is a different type from the
     * ViewResult models used for a single result.
     */
    @POST("user-attempts")
    Call<Results.ResultsPostResult> list_results(@Body Results.ResultsPostData request);
    @POST("view-candidate-result")
    Call<ViewResult.ViewResultResponse> score_result_non_webview(@Body ViewResult.ViewResultPostData request);
    @POST("live-exams-list")
    Call<ListLiveExamApi.ListLiveExamResult> score_list_live_exam(@Body ListLiveExamApi.ListLiveExamPostData request);
    /**
     * The free-demo and package-free-enroll paths both take DemoPackPostData or its SignUp variant
     * and return DemoPackResult, so one model change reaches all four declarations.
     */
    @POST("free-demo")
    Call<Packages.DemoPackResult> buy_free_demo(@Body Packages.DemoPackPostData request);
    @POST("free-demo")
    Call<Packages.DemoPackResult> buy_free_demo_sign_up(@Body Packages.DemoPackPostDataSignUp request);
    @POST("package-free-enroll")
    Call<Packages.DemoPackResult> buy_free_package(@Body Packages.DemoPackPostData request);
    @POST("package-free-enroll")
    Call<Packages.DemoPackResult> buy_free_package_sign_up(@Body Packages.DemoPackPostDataSignUp request);

    /**
     * The check-force-update path posts ForceUpdatePostData and returns ForceUpdateResult.
     */
    @POST("check-force-update")
    Call<ForceUpdate.ForceUpdateResult> score_force_update(@Body ForceUpdate.ForceUpdatePostData request);

    /**
     * The emergency-activate path posts a ContactUs.ContactSubmitData body but parses
     * EmergencyActivateResult.
     */
    @POST("emergency-activate")
    Call<ContactUs.EmergencyActivateResult> score_emergency_activate(@Body ContactUs.ContactSubmitData request);

    @POST("resend-otp")
    Call<ResendOtp.ResendOtpResult> score_resend_otp(@Body ResendOtp.ResendOtpPostData request);

    /**
     * The discount-coupon path posts CouponPostData and returns CouponResult.
     */
    @POST("discount-coupon")
    Call<CouponApi.CouponResult> score_coupon_apply(@Body CouponApi.CouponPostData request);

    /**
     * The do-payment path follows the same pairing of a normal body type and a SignUp body type,
     * with one PaymentResult for both.
     */
    @POST("do-payment")
    Call<DoPayment.PaymentResult> do_payment(@Body DoPayment.PaymentPostData request);

    @POST("do-payment")
    Call<DoPayment.PaymentResult> do_payment_sign_up(@Body DoPayment.PaymentPostDataSignUp request);

    /**
     * The generate-payment-order-id path returns its own order response type, separate from the
     * payment-success result types.
     */
    @POST("generate-payment-order-id")
    Call<RazorPayApi.RazorPayOrderResponse> score_razor_generate_order_id(@Body RazorPayApi.RazorPayOrderPostData request);

    /**
     * Both bodies here parse into the same ScoreAvenuePaymentResult type that the payment-success
     * path uses.
     */
    @POST("payment-success-razorpay")
    Call<CcAvenue.ScoreAvenuePaymentResult> score_razor_payment(@Body CcAvenue.ScoreRazorPaymentPostData request);

    @POST("payment-success-razorpay")
    Call<CcAvenue.ScoreAvenuePaymentResult> score_razor_payment_signUp(@Body CcAvenue.ScoreRazorPaymentPostDataSignUp request);


    /**
     * The attend-live-exam and attend-exam paths take different post types, AttendExamPostDataV2
     * and AttendExamPostData, but parse the same AttendExamResult.
     */
    @POST("attend-live-exam")
    Call<AttendExam.AttendExamResult> attend_live_exam_v2(@Body AttendExam.AttendExamPostDataV2 request);
    
    @POST("attend-exam")
    Call<AttendExam.AttendExamResult> attend_live_exam(@Body AttendExam.AttendExamPostData request);

    /**
     * The completeCandidateExam path takes SubmitLivePostData and parses SubmitLiveResult.
     */
    @POST("completeCandidateExam")
    Call<AttendExam.SubmitLiveResult> submit_live_exam(@Body AttendExam.SubmitLivePostData request);

    @POST("subjects")
    Call<SubjectSM.SubjectSmResult> subject_sm(@Body SubjectSM.SubjectSmPostData request);

    /**
     * The chapters and chapter paths are separate endpoints with separate types: ChapterSmResult
     * for the first and SingleChapterResult for the second.
     */
    @POST("chapters")
    Call<ChapterSm.ChapterSmResult> chapter_sm(@Body ChapterSm.ChapterSmPostData request);

    @POST("chapter")
    Call<ChapterSm.SingleChapterResult> single_chapter_sm(@Body ChapterSm.SingleChapterPostData request);


    /**
     * The se-prefixed psychometric paths use PsyPostData/PsyResponse and
     * PsySubmitPostData/PsySubmitResponse. The unprefixed list, attempt and submit paths each have
     * their own request and response types.
     */
    @POST("se-psychometric-test")
    Call<PsyTestApi.PsyResponse> score_psy_test(@Body PsyTestApi.PsyPostData postData);

    @POST("psychometric-test-list")
    Call<PsyTestApi.PsyTestListResponse> score_psy_test_list(@Body PsyTestApi.PsyTestListPostData postData);

    @POST("psychometric-test-attempt")
    Call<PsyTestApi.PsyTestExamResponse> score_psy_test_exam(@Body PsyTestApi.PsyTestExamPostData postData);

    @POST("se-psychometric-test-submit")
    Call<PsyTestApi.PsySubmitResponse> score_psy_test_submit(@Body PsyTestApi.PsySubmitPostData postData);

    @POST("psychometric-test-submit")
    Call<PsyTestApi.PsyTestExamSubmitResponse> score_psy_test_exam_submit(@Body PsyTestApi.PsyTestExamSubmitPostData postData);

    /**
     * The custom-homedata and stories-list paths each post their own post-data type and parse
     * their own result type.
     */
    @POST("custom-homedata")
    Call<HomeApi.HomeDataResult> score_home_data(@Body HomeApi.HomePostData postData);

    @POST("stories-list")
    Call<HomeStory.HomeStoryResult> score_home_story(@Body HomeStory.HomeStoryPostData postData);

    /**
     * The live-class path returns a LiveClassResponse, and live-class-creds takes a separate
     * LiveClassDetailPostData and returns LiveClassDetailResponse.
     */
    @POST("live-class")
    Call<ScoreZoom.LiveClassResponse> score_live_class(@Body ScoreZoom.LiveClassPostData postData);

    @POST("live-class-creds")
    Call<ScoreZoom.LiveClassDetailResponse> score_live_class_detail(@Body ScoreZoom.LiveClassDetailPostData postData);
}
