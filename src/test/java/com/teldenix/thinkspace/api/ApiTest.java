/*
 * Calls the app's Api endpoints over HTTP through ApiClient's factories, against an ApiServer
 * started fresh for each test. start() launches the server and puts its base URL in the
 * thinkspace.api.url system property for the client to use, and stop() undoes both in reverse
 * order. Requests run synchronously with Retrofit's execute(), except in the last test, which runs
 * a suspending ApiRequest call under runBlocking and checks the ApiException it throws. Results
 * are checked by the string codes and fields of the parsed replies.
 */
package com.teldenix.thinkspace.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import apiserver.ApiServer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.attendmock.AttendMock;
import com.teldenix.thinkspace.model.login.Login;
import com.teldenix.thinkspace.model.signup.SignUp;
import com.teldenix.thinkspace.model.signup.VerifyMobile;
import com.teldenix.thinkspace.model.testexam.ExamQuestion;
import com.teldenix.thinkspace.model.testexamsubmission.CompleteDemoExam;
import com.teldenix.thinkspace.model.results.ViewResult;

import com.teldenix.thinkspace.utils.ApiException;
import com.teldenix.thinkspace.utils.ApiRequest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's Api through ApiClient's factories (Basic auth, Gson) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private ApiServer server;

    @Before
    public void start() {
        // The property below is set from this server's reported base URL, so the server must be
        // running first.
        server = ApiServer.start(0);
        System.setProperty("thinkspace.api.url", server.baseUrl());
    }

    @After
    public void stop() {
        // Removed before stopping so nothing later in the same JVM is pointed at a stopped server.
        System.clearProperty("thinkspace.api.url");
        server.stop();
    }

    /**
     * body() is the parsed reply for a success status and null otherwise, so a failed call shows
     * up as a null-pointer failure in the caller.
     */
    private static Login login(String email, String password) throws Exception {
        return ApiClient.getApiClient().create(Api.class).user_login(new Login(email, password, "fcm-1", "Pixel")).execute().body();
    }

    @Test
    public void signUpThenOtpThenLogin() throws Exception {
        String mobile = "9123456780";
        SignUp signUp = ApiClient.getApiClientSignUp().create(Api.class)
                .user_signup(new SignUp("Neha", "neha@example.com", mobile, "neha123", "12")).execute().body();
        assertEquals("1", signUp.getResult());
        Api verify = ApiClient.getApiClientVerifyMobNo().create(Api.class);
        String otp = server.lastOtp(mobile);
        // Chooses a code sure to differ from the real one: 000000 unless that was sent, then
        // 111111.
        String wrong = otp.equals("000000") ? "111111" : "000000";
        assertEquals("2", verify.user_verify_mobile(new VerifyMobile(mobile, wrong)).execute().body().getResult());
        VerifyMobile verified = verify.user_verify_mobile(new VerifyMobile(mobile, otp)).execute().body();
        assertEquals("1", verified.getResult());
        assertEquals(signUp.getUser(), verified.getUser());

        assertEquals("2", login("neha@example.com", "wrong").getResult());
        Login in = login("neha@example.com", "neha123");
        assertEquals("3", in.getResult());
        assertEquals(signUp.getUser(), in.getUser());
        assertNotNull(in.getUnique_id());
    }

    @Test
    public void mockAnswersEarnTheirScore() throws Exception {
        Login in = login("asha@example.com", "asha123");
        AttendMock mock = ApiClient.getApiClientAttendMocks().create(Api.class)
                .user_attend_mocks(new AttendMock(in.getUser(), in.getUnique_id(), "301")).execute().body();
        // As the exam screen reads them: the question list through Gson into ExamQuestion.
        Gson gson = new Gson();
        // Writing out and parsing again turns whatever getQuestion holds into typed ExamQuestion
        // objects, and the anonymous TypeToken keeps the generic list type.
        ArrayList<ExamQuestion> questions = gson.fromJson(gson.toJson(mock.getQuestion()), new TypeToken<ArrayList<ExamQuestion>>() {}.getType());
        List<String> ids = new ArrayList<>();
        for (ExamQuestion q : questions) ids.add(q.getQ1());
        // Exam 301 lists questions 30101 to 30103 in this order, and the answer lists below follow
        // that order by position.
        assertEquals(Arrays.asList("30101", "30102", "30103"), ids);

        // Right (+4), wrong (-1), unanswered (0) at 4 marks and 1 negative.
        CompleteDemoExam done = ApiClient.getApiClientTestExamSubmission().create(Api.class).user_exam_submission(
                new CompleteDemoExam(in.getUser(), in.getUnique_id(), mock.getExam_id(), ids,
                        Arrays.asList("2", "1", "0"), Arrays.asList("20", "30", "5"))).execute().body();
        assertEquals("", done.getResult()); // TestExamFragment's success test

        ViewResult.ViewResultResponse result = ApiClient.getApiClientViewCandidateResult().create(Api.class)
                .score_result_non_webview(new ViewResult.ViewResultPostData(in.getUser(), in.getUnique_id(), "301")).execute().body();
        // Worked through: one right (+4), one wrong (-1) and one unanswered (0) gives 3, out of 3
        // × 4 = 12.
        assertEquals("3", result.getUser_score());
        assertEquals("12", result.getMax_score());
        assertEquals("1", result.getCorrect());
        assertEquals("1", result.getWrong());
    }

    @Test
    public void anErrorStatusBecomesApiExceptionWithTheServersMessage() throws Exception {
        // The stand-in server has no Vimeo player config: its 404 body's message and the code reach the caller's catch.
        ApiException e = assertThrows(ApiException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new ApiRequest().getVimeoUrl(server.baseUrl() + "video/42/", "token", cont)));
        // The URL passed ends in video/42/ and the server saw /video/42/config, so getVimeoUrl
        // appends config to it.
        assertEquals("Not found: /video/42/config\nError Code: 404", e.getMessage());
    }
}
