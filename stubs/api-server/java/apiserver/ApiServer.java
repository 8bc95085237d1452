// Stand-in for the app's backend API server (not reachable here): HTTP plumbing and the route table.
// Every path is one @POST of com.teldenix.thinkspace.api.Api, or one of the pages below (GET); anything else answers 404.
package apiserver;

import apiserver.Json.Req;
import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public final class ApiServer {
  private static final Gson GSON = new Gson();

  private final HttpServer http;
  private final ExecutorService pool = Executors.newFixedThreadPool(4);
  private final Store store;
  private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
  private final Map<String, BiFunction<String[], Req, String>> pages = new HashMap<>(); // by first path segment

  /** A page after /<name>/<user>/<session>/: the account, the segments after the session, a posted form (else empty). */
  private interface Page {
    String show(JsonObject account, List<String> args, Req form);
  }

  private ApiServer(HttpServer http, Store st) {
    this.http = http;
    this.store = st;
    Exams ex = st.exams;
    // Each endpoint's request keys are those of its model in the app; user and session keys are given here ("#n" = the
    // n-th value, where the model is missing from the sources), then the code its caller reads as "session expired".
    routes.put("user-signup", st::signup);
    routes.put("verify-user-mobile", st::verifyMobile);
    routes.put("resend-otp", st::resendOtp);
    routes.put("login-to-score", st::login);
    routes.put("forgot-password", st::forgotPassword);
    routes.put("update-forgot-password", st::updateForgotPassword);
    on("user-profile", "dfg", "hjk", "3", st::profile);
    on("edit-user", "vbn", "pjk", "3", st::editUser);
    on("change-password", "zxc", "cvb", "3", st::changePassword);
    on("packages", "ert", "yui", "3", st::listPackages);
    on("choose-package", "#0", "#1", "3", st::choosePackage);
    on("authors", "ddf", "bbn", "3", st::authors);
    on("buy-package", "zxc", "yui", "3", st::buyPackage);
    on("free-demo", "uvw", "nop", "3", (r, a) -> st.enrollFree(r, a, true));
    on("package-free-enroll", "uvw", "nop", "3", (r, a) -> st.enrollFree(r, a, false));
    routes.put("discount-coupon", st::coupon);
    routes.put("generate-payment-order-id", st::generateOrder);
    routes.put("payment-success", st::paymentSuccess);
    routes.put("payment-success-razorpay", st::paymentSuccess);
    on("do-payment", "aas", "ffg", "0", st::doPayment);
    on("dashboard", "#0", "#1", "3", st::dashboard);
    on("detailed-dashboard", "#0", "#1", "3", st::detailedDashboard);
    routes.put("dashboard-v2", st::dashboardV2);
    on("custom-homedata", "vbn", "fdx", "3", st::homeData);
    on("stories-list", "vbn", "fdx", "3", st::stories);
    routes.put("check-force-update", st::forceUpdate);
    routes.put("emergency-activate", st::emergencyActivate);
    on("list-subjects", "cbx", "vbx", "3", ex::listSubjects);
    on("list-modules", "#0", "#1", "3", ex::listModules);
    on("list-mocks", "#0", "#1", "0", ex::listMocks);
    on("attend-mock", "#0", "#1", "3", ex::attendMock);
    on("test-exam", "vbn", "mno", "3", (r, a) -> ex.testExam(r, a, false));
    on("reattend", "qwe", "rty", "3", (r, a) -> ex.testExam(r, a, true));
    on("completeDemoExam", "qwe", "asd", "3", ex::submitMock);
    on("user-attempts", "wer", "xcv", "3", ex::userAttempts);
    on("view-candidate-result", "cvb", "cde", "3", ex::viewResult);
    on("live-exams-list", "adb", "ftg", "3", ex::liveExams);
    on("attend-exam", "qqw", "ads", "0", ex::attendLive);
    on("attend-live-exam", "qqw", "ads", "0", ex::attendLive);
    on("completeCandidateExam", "asd", "mki", "3", ex::submitLive);
    on("psychometric-test-list", "jcf", "zur", "3", ex::psyList);
    on("psychometric-test-attempt", "jcf", "zur", "3", ex::psyAttempt);
    on("psychometric-test-submit", "jcf", "zur", "3", ex::psySubmit);
    on("se-psychometric-test", "jcf", "zur", "3", ex::sePsy);
    on("se-psychometric-test-submit", "hef", "lwr", "3", ex::seSubmit);
    on("subjects", "ddc", "vvb", "3", ex::smSubjects);
    on("chapters", "dfg", "hjk", "3", ex::smChapters);
    on("chapter", "ddf", "ggh", "3", ex::smChapter);
    on("live-class", "adb", "ftg", "3", ex::liveClasses);
    on("live-class-creds", "tgb", "loc", "3", ex::liveClassCreds);
    // What the app opens at fixed hosts of its own (ApiClient.atHost points them here): the online banner API at the
    // root (StartNavFragment, GET) and the pages of its web views.
    pages.put("", (seg, form) -> st.onlineBanner().toString());
    page("view-result", ex::resultPage); // ExamResultFragment: .../<exam or attempt id>
    page("personality-test-result", ex::resultPage); // PsychometricResultFragment: .../<self evaluation attempt id>
    page("psychometric-test-download-result", ex::psyReport); // PsyResultFragment
    page("personality-test", ex::personalityTest); // OldPsychometricNavFragment
  }

  private void page(String name, Page p) {
    pages.put(name, (seg, form) -> {
      JsonObject a = seg.length > 2 ? store.auth(seg[1], seg[2]) : null;
      return a == null ? Json.page("Session expired", "<p>Please login again.</p>")
          : p.show(a, Arrays.asList(seg).subList(3, seg.length), form);
    });
  }

  private void on(String path, String userKey, String sessionKey, String expiredCode, BiFunction<Req, JsonObject, JsonObject> h) {
    routes.put(path, r -> {
      JsonObject a = store.auth(r.at(userKey), r.at(sessionKey));
      return a == null ? Store.expired(expiredCode) : h.apply(r, a);
    });
  }

  /** Starts on 127.0.0.1:port (0 picks a free port) with the seed data loaded. */
  public static ApiServer start(int port) {
    try {
      Store store = new Store(Store.loadSeed());
      HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
      ApiServer s = new ApiServer(http, store);
      http.createContext("/", s::handle);
      http.setExecutor(s.pool);
      http.start();
      return s;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** With the trailing slash, as a Retrofit base URL needs. */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  /** The OTP last sent to that mobile number, or null. */
  public String lastOtp(String mobile) {
    synchronized (store) {
      return store.lastOtp.get(mobile);
    }
  }

  /** Billing stand-in: an order counts as paid only once a test calls this. */
  public void markPaid(String orderId) {
    synchronized (store) {
      store.markPaid(orderId);
    }
  }

  public static void main(String[] args) throws InterruptedException {
    ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
    System.out.println("Stand-in API server listening on " + s.baseUrl());
    Thread.currentThread().join();
  }

  private void handle(HttpExchange ex) throws IOException {
    String name = ex.getRequestURI().getPath().replaceFirst("^/+", ""), json = "application/json";
    try {
      String[] seg = name.split("/");
      BiFunction<String[], Req, String> page = routes.containsKey(name) ? null : pages.get(seg[0]);
      if (page != null) { // GET, or a form posted back
        JsonObject form = "POST".equals(ex.getRequestMethod()) ? parseForm(read(ex.getRequestBody())) : new JsonObject();
        String out;
        synchronized (store) {
          out = page.apply(seg, new Req(form));
        }
        send(ex, 200, out, name.isEmpty() ? json : "text/html");
        return;
      }
      Function<Req, JsonObject> h = routes.get(name);
      boolean form = name.equals("GetRSA.php"); // the one @FormUrlEncoded endpoint: access_code, order_id -> plain text
      if (h == null && !form) {
        send(ex, 404, Json.o("message", "Not found: /" + name).toString(), json);
        return;
      }
      if (!"POST".equals(ex.getRequestMethod())) {
        send(ex, 405, Json.o("message", "Use POST").toString(), json);
        return;
      }
      String body = read(ex.getRequestBody());
      JsonElement in;
      try {
        in = form ? parseForm(body) : GSON.fromJson(body, JsonElement.class);
      } catch (JsonSyntaxException e) {
        in = null;
      }
      if (in == null || !in.isJsonObject()) {
        send(ex, 400, Json.o("message", "Expected a JSON object body").toString(), json);
        return;
      }
      String out;
      synchronized (store) {
        out = form ? store.rsaKey(new Req(in.getAsJsonObject())) : h.apply(new Req(in.getAsJsonObject())).toString();
      }
      send(ex, 200, out, form ? "text/plain" : json);
    } catch (Exception e) {
      e.printStackTrace();
      send(ex, 500, Json.o("message", "Server error: " + e).toString(), json);
    }
  }

  private static JsonObject parseForm(String body) {
    JsonObject o = new JsonObject();
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) continue;
      int i = pair.indexOf('=');
      String k = i < 0 ? pair : pair.substring(0, i);
      String v = i < 0 ? "" : pair.substring(i + 1);
      o.addProperty(decode(k), decode(v));
    }
    return o;
  }

  private static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String read(InputStream in) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] chunk = new byte[8192];
    for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
    return new String(buf.toByteArray(), StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange ex, int code, String text, String type) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
    ex.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
