// Stand-in for the app's backend API server (not reachable here): subjects, mocks, live exams, attempts and
// scores, psychometric tests, study material and live classes, seeded from seed.json.
package apiserver;

import static apiserver.Json.*;
import static apiserver.Store.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Exams {
  private final Store st;
  final Map<String, JsonObject> subjects, mocks, live, classes, psy, authors, study, chapters = new LinkedHashMap<>();
  final JsonObject se;
  final List<JsonObject> attempts = new ArrayList<>();
  final Map<String, JsonObject> psyResults = new HashMap<>(); // user + "/" + test -> {res, msg}
  private int seq = 1;

  Exams(Store st) {
    this.st = st;
    subjects = index("subjects");
    mocks = index("mocks");
    live = index("live_exams");
    classes = index("live_classes");
    psy = index("psychometric_tests");
    authors = index("authors");
    study = index("study_subjects");
    for (JsonObject sub : study.values())
      for (JsonObject c : objs(sub, "chapters")) {
        c.addProperty("subject", id(sub));
        chapters.put(id(c), c);
      }
    se = obj(st.seed, "se_psychometric");
  }

  private Map<String, JsonObject> index(String key) {
    Map<String, JsonObject> m = new LinkedHashMap<>();
    for (JsonObject x : objs(st.seed, key)) m.put(id(x), x);
    return m;
  }

  // ------------------------------------------------------------------ helpers

  private static List<JsonObject> in(JsonObject pkg, String key, Map<String, JsonObject> idx) {
    List<JsonObject> out = new ArrayList<>();
    for (String x : strs(pkg, key)) if (idx.containsKey(x)) out.add(idx.get(x));
    return out;
  }

  private static JsonObject find(List<JsonObject> list, String id) {
    for (JsonObject x : list) if (id(x).equals(id)) return x;
    return null;
  }

  long start(JsonObject e) {
    return e.has("start") ? parseTs(s(e, "start")) : st.startedAt + (long) d(e, "start_offset_minutes", 0) * 60_000L;
  }

  long end(JsonObject e) {
    return e.has("end") ? parseTs(s(e, "end")) : start(e) + (long) d(e, "duration_minutes", 60) * 60_000L;
  }

  String state(JsonObject e, long now) {
    return now < start(e) ? "upcoming" : now < end(e) ? "ongoing" : "completed";
  }

  static String hms(long sec) {
    return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
  }

  static String mmss(long sec) {
    return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
  }

  static String num(double v) {
    return v == Math.rint(v) ? String.valueOf((long) v) : money(v);
  }

  private static String fmt(long millis, String pattern) {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern(pattern, Locale.US));
  }

  /** Options are "1".."5" as the app's exam page sends them; "0", empty or null = not answered; letters A-E are accepted. */
  static String norm(String ans) {
    String t = ans == null || ans.trim().equals("null") ? "" : ans.trim();
    if (t.isEmpty()) return "0";
    return t.length() == 1 && Character.isLetter(t.charAt(0)) ? String.valueOf(Character.toUpperCase(t.charAt(0)) - 'A' + 1) : t;
  }

  /** AttendExam.Question: q1 id, q2 text, q3..q7 options 1-5, q8 seconds for the question. */
  private static JsonObject question(JsonObject q) {
    List<String> opt = strs(q, "options");
    JsonObject out = o("q1", id(q), "q2", s(q, "text"));
    for (int i = 0; i < 5; i++) out.addProperty("q" + (i + 3), i < opt.size() ? opt.get(i) : "");
    out.addProperty("q8", s(q, "seconds", "60"));
    return out;
  }

  private static long seconds(JsonObject exam) {
    long sec = (long) d(exam, "minutes", 0) * 60;
    for (JsonObject q : objs(exam, "questions")) if (!exam.has("minutes")) sec += (long) d(q, "seconds", 60);
    return sec;
  }

  /** TestExam / AttendExamResult shape: exam_id, exam_name, heading, count, seconds, time, question. */
  private JsonObject payload(JsonObject exam, long sec) {
    List<JsonObject> qs = new ArrayList<>();
    for (JsonObject q : objs(exam, "questions")) qs.add(question(q));
    return ok("Exam loaded", "exam_id", id(exam), "exam_name", s(exam, "name"), "heading", s(exam, "subject", ""),
        "count", qs.size(), "seconds", sec, "time", hms(sec), "image_server", s(st.settings, "image_server"), "question", qs);
  }

  private JsonObject attempted(JsonObject a, String kind, String examId) {
    JsonObject last = null;
    for (JsonObject t : attempts)
      if (s(t, "user").equals(id(a)) && s(t, "kind").equals(kind) && s(t, "exam_id").equals(examId)) last = t;
    return last;
  }

  /**
   * Scores parallel lists of question ids, chosen options and seconds against the seed and keeps the attempt. Mocks and live
   * exams: +mark right, -negative wrong. Self evaluation ("se_psy"): each option of a question carries its own mark.
   */
  private JsonObject grade(JsonObject a, JsonObject exam, String kind, List<String> qids, List<String> answers, List<String> times) {
    boolean se = kind.equals("se_psy");
    double mark = d(exam, "mark", 1), neg = d(exam, "negative", 0), score = 0, max = 0;
    int right = 0, answered = 0, total = 0;
    long taken = 0;
    JsonObject given = new JsonObject(), spent = new JsonObject();
    for (JsonObject q : objs(exam, "questions")) {
      total++;
      List<String> marks = strs(q, "marks");
      double best = 0;
      for (String m : marks) best = Math.max(best, Double.parseDouble(m));
      max += se ? best : mark;
      int i = qids.indexOf(id(q));
      if (i < 0) continue;
      String ans = norm(i < answers.size() ? answers.get(i) : null);
      String sec = i < times.size() && times.get(i) != null ? times.get(i).trim() : "0";
      given.addProperty(id(q), ans);
      spent.addProperty(id(q), sec);
      taken += sec.matches("\\d+") ? Long.parseLong(sec) : 0;
      if (ans.equals("0")) continue;
      answered++;
      int k = ans.matches("\\d") ? Integer.parseInt(ans) - 1 : -1;
      if (se) score += k >= 0 && k < marks.size() ? Double.parseDouble(marks.get(k)) : 0;
      else if (ans.equals(s(q, "answer"))) {
        right++;
        score += mark;
      } else score -= neg;
    }
    if (se) right = answered;
    JsonObject t = o("id", "R" + seq++, "user", id(a), "kind", kind, "exam_id", id(exam), "exam_name", s(exam, "name"),
        "heading", s(exam, "subject", ""), "date", ts(System.currentTimeMillis()), "given", given, "spent", spent, "correct", right,
        "wrong", answered - right, "unanswered", total - answered, "total", total, "score", num(score), "max", num(max), "taken", taken);
    attempts.add(t);
    return t;
  }

  private static double percent(JsonObject t) {
    return d(t, "max", 0) <= 0 ? 0 : d(t, "score", 0) * 100 / d(t, "max", 0);
  }

  /** detailed-dashboard data: counts for the package and the best / worst five attempts by percentage. */
  JsonObject packageStats(JsonObject a, JsonObject pkg) {
    int modules = 0;
    for (JsonObject sub : in(pkg, "subjects", subjects)) modules += ja(sub, "modules").size();
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject t : attempts) if (s(t, "user").equals(id(a)) && !s(t, "kind").equals("se_psy")) mine.add(t);
    mine.sort(Comparator.comparingDouble(Exams::percent).reversed());
    List<JsonObject> best = new ArrayList<>(), worst = new ArrayList<>();
    for (int i = 0; i < mine.size() && i < 5; i++) {
      best.add(rank(mine.get(i), "b"));
      worst.add(rank(mine.get(mine.size() - 1 - i), "w"));
    }
    return o("mock_count", in(pkg, "mocks", mocks).size(), "live_count", in(pkg, "live_exams", live).size(),
        "sub_count", in(pkg, "subjects", subjects).size(), "mod_count", modules, "best5", best, "worst5", worst);
  }

  /** b1/w1 attempt id, 2 percent, 3 max, 4 score, 5 exam name, 6 date, 7 exam id (DetailBest5/Worst5Adapter read 3-5). */
  private static JsonObject rank(JsonObject t, String p) {
    return o(p + 1, id(t), p + 2, num(Math.round(percent(t) * 100) / 100.0), p + 3, s(t, "max"), p + 4, s(t, "score"),
        p + 5, s(t, "exam_name"), p + 6, s(t, "date"), p + 7, s(t, "exam_id"));
  }

  // ------------------------------------------------------------------ subjects, modules, mocks

  /** s1 id, s2 name, s3 description, s4 image. */
  JsonObject listSubjects(Req r, JsonObject a) {
    List<JsonObject> data = new ArrayList<>();
    for (JsonObject x : in(st.currentPackage(a, null), "subjects", subjects))
      data.add(o("s1", id(x), "s2", s(x, "name"), "s3", s(x, "description", ""), "s4", st.img(s(x, "image"))));
    return data.isEmpty() ? res("2", "No subjects. Please choose a package first.") : ok("Subjects loaded", "data", data);
  }

  /** ListModules (not in the sources) is built as (user, session, subject id). m1 id, m2 name, m3 description, m4 image. */
  JsonObject listModules(Req r, JsonObject a) {
    JsonObject sub = find(in(st.currentPackage(a, null), "subjects", subjects), r.at("#2"));
    List<JsonObject> data = new ArrayList<>();
    for (JsonObject m : objs(sub, "modules"))
      data.add(o("m1", id(m), "m2", s(m, "name"), "m3", s(m, "description", ""), "m4", st.img(s(m, "image"))));
    return data.isEmpty() ? res("2", "No modules in this subject") : ok("Modules loaded", "data", data);
  }

  /** ListMocks (not in the sources), read as (user, session). "3" = list under "mocks": m1 id, m2 name, m3 "0" = open in a demo. */
  JsonObject listMocks(Req r, JsonObject a) {
    List<JsonObject> data = new ArrayList<>();
    for (JsonObject m : in(st.currentPackage(a, null), "mocks", mocks))
      data.add(o("m1", id(m), "m2", s(m, "name"), "m3", b(m, "demo_free") ? "0" : "1"));
    return data.isEmpty() ? res("2", "No mock tests in this package") : o("result", "3", "status", "Mock tests loaded", "mocks", data);
  }

  /** AttendMock (not in the sources), read as (user, session, mock id); answers the TestExam shape. "2" = locked in a demo. */
  JsonObject attendMock(Req r, JsonObject a) {
    JsonObject pkg = st.currentPackage(a, null), m = find(in(pkg, "mocks", mocks), r.at("#2"));
    if (m == null) return res("0", "Mock test not found in your package");
    return st.isDemo(a, pkg) && !b(m, "demo_free") ? res("2", "Upgrade the package to unlock this mock test") : payload(m, seconds(m));
  }

  /** TestExam (exam id under ert) or Reattend (under uio, answers f "1"). "2" = already attended (then reattend). */
  JsonObject testExam(Req r, JsonObject a, boolean again) {
    JsonObject m = mocks.get(r.s(again ? "uio" : "ert"));
    for (JsonObject x : in(st.currentPackage(a, null), "mocks", mocks)) if (m == null && b(x, "demo_free")) m = x;
    if (m == null) return res("0", "Test not found");
    if (!again && attempted(a, "mock", id(m)) != null)
      return o("result", "2", "status", "You have already attended this test", "exam_id", id(m));
    JsonObject out = payload(m, seconds(m));
    if (again) out.addProperty("f", "1");
    return out;
  }

  /** CompleteDemoExam: efg exam id, abc question ids, nop options, pqr seconds. */
  JsonObject submitMock(Req r, JsonObject a) {
    JsonObject m = mocks.get(r.s("efg"));
    if (m == null) return res("0", "Unknown exam");
    JsonObject t = grade(a, m, "mock", r.list("abc"), r.list("nop"), r.list("pqr"));
    return res("", "Exam submitted. Score " + s(t, "score") + " / " + s(t, "max")); // TestExamFragment tests result == ""
  }

  /** a1 attempt id, a2 exam id, a3 exam name, a4 kind, a5 date; newest first. */
  JsonObject userAttempts(Req r, JsonObject a) {
    List<JsonObject> data = new ArrayList<>();
    for (JsonObject t : attempts)
      if (s(t, "user").equals(id(a))) data.add(0, o("a1", id(t), "a2", s(t, "exam_id"), "a3", s(t, "exam_name"),
          "a4", s(t, "kind").equals("live") ? "Live Exam" : s(t, "kind").equals("se_psy") ? "Self Evaluation" : "Mock Test",
          "a5", s(t, "date")));
    return data.isEmpty() ? res("2", "You have not attended any exam yet") : ok("Results loaded", "data", data);
  }

  /** The account's attempt with that id, or its latest attempt of the exam with that id; null if none. */
  private JsonObject attempt(JsonObject a, String key) {
    JsonObject t = null;
    for (JsonObject x : attempts)
      if (s(x, "user").equals(id(a)) && (id(x).equals(key) || s(x, "exam_id").equals(key))) t = x;
    return t;
  }

  /** cxz attempt id, or exam id (its latest attempt). question: q1..q7 as in the exam, q8 right option, q9 chosen,
   * q10 solution, q11 "1" right / "0" wrong / "" unanswered. */
  JsonObject viewResult(Req r, JsonObject a) {
    JsonObject t = attempt(a, r.s("cxz"));
    if (t == null) return res("2", "Result not available");
    String kind = s(t, "kind");
    JsonObject exam = kind.equals("live") ? live.get(s(t, "exam_id")) : kind.equals("se_psy") ? se : mocks.get(s(t, "exam_id"));
    List<String> answers = new ArrayList<>(), times = new ArrayList<>();
    List<JsonObject> qs = new ArrayList<>();
    for (JsonObject q : objs(exam, "questions")) {
      String ans = s(obj(t, "given"), id(q), "0"), right = s(q, "answer", "");
      answers.add(ans);
      times.add(s(obj(t, "spent"), id(q), "0"));
      JsonObject qo = question(q);
      qo.addProperty("q8", right);
      qo.addProperty("q9", ans);
      qo.addProperty("q10", s(q, "solution", ""));
      qo.addProperty("q11", ans.equals("0") || right.isEmpty() ? "" : ans.equals(right) ? "1" : "0");
      qs.add(qo);
    }
    long taken = (long) d(t, "taken", 0);
    return ok("Result loaded", "exam_name", s(t, "exam_name"), "heading", s(t, "heading"), "user_answers", answers,
        "max_score", s(t, "max"), "user_score", s(t, "score"), "total", s(t, "total"),
        "answered", (long) (d(t, "total", 0) - d(t, "unanswered", 0)), "unanswered", s(t, "unanswered"),
        "correct", s(t, "correct"), "wrong", s(t, "wrong"), "time", times, "time_taken", mmss(taken),
        "average_time", mmss(taken / Math.max(1, qs.size())), "have_solution", "1",
        "image_server", s(st.settings, "image_server"), "question", qs);
  }

  // ------------------------------------------------------------------ live exams

  /** ListLiveExamPostData: kjg package. Times "yyyy-MM-dd HH:mm:ss", duration "HH:mm:ss", exam_status upcoming/ongoing/completed. */
  JsonObject liveExams(Req r, JsonObject a) {
    JsonObject pkg = st.currentPackage(a, r.s("kjg"));
    if (pkg == null) return res("2", "Please choose a package first");
    List<JsonObject> data = new ArrayList<>();
    for (JsonObject e : in(pkg, "live_exams", live)) {
      JsonObject t = attempted(a, "live", id(e));
      data.add(o("live_exam_id", id(e), "live_exam_name", s(e, "name"), "start_time", ts(start(e)), "end_time", ts(end(e)),
          "duration", hms((end(e) - start(e)) / 1000), "exam_status", state(e, System.currentTimeMillis()),
          "attempted_status", t == null ? "0" : "1", "attended_date", s(t, "date"), "exam_time_type", s(e, "time_type", "1")));
    }
    return ok("Live exams loaded", "data", data);
  }

  /**
   * attend-exam (qqw user, ads session) and attend-live-exam (plus pkg, exam_id). "1" ongoing: questions; "2" upcoming: d1 date,
   * d2 time, e name; "3" none scheduled; "4" ended; "5" no package; "6" already attended; "7" demo package; "0" session expired.
   */
  JsonObject attendLive(Req r, JsonObject a) {
    JsonObject pkg = st.currentPackage(a, r.s("pkg")), done = null, next = null;
    if (pkg == null) return res("5", "You are not enrolled in a package with live exams");
    if (st.isDemo(a, pkg)) return res("7", "Live exams are not part of the demo package");
    long now = System.currentTimeMillis();
    for (JsonObject e : in(pkg, "live_exams", live)) {
      if (r.s("exam_id") != null && !id(e).equals(r.s("exam_id"))) continue;
      String state = state(e, now);
      if (attempted(a, "live", id(e)) != null) {
        if (done == null || state.equals("ongoing")) done = e;
      } else if (state.equals("ongoing")) {
        JsonObject out = payload(e, Math.min(seconds(e), (end(e) - now) / 1000));
        out.addProperty("duration", hms((end(e) - start(e)) / 1000));
        out.addProperty("current_time", ts(now));
        out.addProperty("start_date_time", ts(start(e)));
        // The live exam screens open the result page unless show_result == "": then only the success screen.
        out.addProperty("show_result", "0".equals(s(e, "show_result")) ? "" : "1");
        return out;
      } else if (state.equals("upcoming") && (next == null || start(e) < start(next))) next = e;
    }
    if (done != null && (next == null || state(done, now).equals("ongoing")))
      return o("result", "6", "status", "You have already attended this exam", "exam_id", id(done), "exam_name", s(done, "name"),
          "e", s(done, "name"), "attended_date", s(attempted(a, "live", id(done)), "date"));
    if (next != null)
      return o("result", "2", "status", "The exam has not started yet", "exam_id", id(next), "d1", fmt(start(next), "dd-MM-yyyy"),
          "d2", fmt(start(next), "hh:mm a"), "e", s(next, "name"), "exam_name", s(next, "name"), "start_date_time", ts(start(next)),
          "current_time", ts(now), "duration", hms((end(next) - start(next)) / 1000));
    boolean any = false;
    for (JsonObject e : in(pkg, "live_exams", live)) any |= r.s("exam_id") == null || id(e).equals(r.s("exam_id"));
    return any ? res("4", "The live exam has ended") : res("3", "No live exam is scheduled");
  }

  /** SubmitLivePostData: fgh exam id, abc question ids, nop options, pqr seconds. Accepted until 5 minutes after the end. */
  JsonObject submitLive(Req r, JsonObject a) {
    JsonObject e = live.get(r.s("fgh"));
    long now = System.currentTimeMillis();
    if (e == null || now < start(e)) return res("0", "Unknown exam or not started yet");
    if (attempted(a, "live", id(e)) != null) return res("2", "You have already submitted this exam");
    if (now > end(e) + 300_000L) return res("4", "The exam window has closed");
    JsonObject t = grade(a, e, "live", r.list("abc"), r.list("nop"), r.list("pqr"));
    // Both live exam screens (LiveExamNAvFragment, LiveExamV2Fragment) test result == "".
    return res("", "Exam submitted. Score " + s(t, "score") + " / " + s(t, "max"));
  }

  // ------------------------------------------------------------------ psychometric

  /** data: exams, completed_test_count, total_test_count, completed_percentage. */
  JsonObject psyList(Req r, JsonObject a) {
    List<JsonObject> exams = new ArrayList<>();
    int done = 0;
    for (JsonObject p : psy.values()) {
      boolean completed = psyResults.containsKey(id(a) + "/" + id(p));
      done += completed ? 1 : 0;
      // Completed: "" (PsychometricListFragment takes a test only while is_completed != ""). PsyTestListAdapter shows its
      // finish mark for "1" and so shows none; the list screen's rule, which keeps a done test from being taken again, wins.
      exams.add(o("exam_id", id(p), "name", s(p, "name"), "no_ques", ja(p, "questions").size(), "time", s(p, "minutes", "10"),
          "status", "1", "is_completed", completed ? "" : "0", "img", st.img(s(p, "image"))));
    }
    JsonObject data = o("exams", exams, "completed_test_count", done, "total_test_count", psy.size(),
        "completed_percentage", psy.isEmpty() ? 0 : done * 100 / psy.size());
    return ok("Tests loaded", "data", data);
  }

  /** PsyTestExamPostData: dhr test id. data: edata [details], pquestions [{question, options}]. */
  JsonObject psyAttempt(Req r, JsonObject a) {
    JsonObject p = psy.get(r.s("dhr"));
    if (p == null) return res("0", "Test not found");
    List<JsonObject> qs = new ArrayList<>();
    for (JsonObject q : objs(p, "questions")) {
      List<JsonObject> opts = new ArrayList<>();
      for (JsonObject op : objs(q, "options"))
        opts.add(o("id", id(q) + "-" + (opts.size() + 1), "exam", id(p), "question_id", id(q),
            "Option_value", s(op, "value"), "Option_Mark", s(op, "mark")));
      JsonObject question = o("ptype", s(q, "ptype", "1"), "question", s(q, "text"), "qtype", s(q, "qtype"), "question_id", id(q));
      qs.add(o("question", question, "options", opts));
    }
    long min = (long) d(p, "minutes", 10);
    JsonObject detail = o("exam_id", id(p), "name", s(p, "name"), "no_ques", qs.size(), "time", min, "status", "1",
        "time_in_seconds", min * 60);
    return ok("Test loaded", "data", o("edata", Collections.singletonList(detail), "pquestions", qs));
  }

  /** PsyTestExamSubmitPostData: dhr test id, deg option marks, qis question ids (qtp types). data: res dominant type, msg totals. */
  JsonObject psySubmit(Req r, JsonObject a) {
    JsonObject p = psy.get(r.s("dhr")), names = obj(st.seed, "type_names");
    if (p == null) return res("0", "Test not found");
    List<String> marks = r.list("deg"), qids = r.list("qis");
    Map<String, Double> totals = new LinkedHashMap<>();
    for (JsonObject q : objs(p, "questions")) {
      int i = qids.indexOf(id(q));
      double got = 0;
      for (JsonObject op : objs(q, "options")) // only a mark the question offers counts
        if (i >= 0 && i < marks.size() && s(op, "mark").equals(marks.get(i))) got = d(op, "mark", 0);
      totals.merge(s(q, "qtype"), got, Double::sum);
    }
    String top = null, msg = "";
    for (Map.Entry<String, Double> e : totals.entrySet()) {
      if (top == null || e.getValue() > totals.get(top)) top = e.getKey();
      msg += (msg.isEmpty() ? "" : ", ") + s(names, e.getKey(), e.getKey()) + " " + num(e.getValue());
    }
    JsonObject res = o("res", top == null ? "" : s(names, top, top), "msg", msg);
    psyResults.put(id(a) + "/" + id(p), res);
    JsonObject out = res("", "Test submitted"); // PsyExamFragment tests result == ""
    out.add("data", res);
    return out;
  }

  JsonObject sePsy(Req r, JsonObject a) {
    List<JsonObject> qs = new ArrayList<>();
    for (JsonObject q : objs(se, "questions")) qs.add(question(q));
    return ok("Questions loaded", "questions", qs);
  }

  /** PsySubmitPostData: qst question ids and opt options as list text "[a, b]". examid = attempt id for view-candidate-result. */
  JsonObject seSubmit(Req r, JsonObject a) {
    if (r.list("qst").isEmpty()) return res("0", "No answers submitted");
    JsonObject t = grade(a, se, "se_psy", r.list("qst"), r.list("opt"), new ArrayList<>());
    // PsychometricNavFragment tests result == ""
    return o("result", "", "status", "Submitted. Score " + s(t, "score") + " / " + s(t, "max"), "examid", id(t));
  }

  // ------------------------------------------------------------------ pages (web views), after /<name>/<user>/<session>/

  private static String row(String name, Object value) {
    return "<tr><th>" + esc(name) + "</th><td>" + esc(String.valueOf(value)) + "</td></tr>";
  }

  /** view-result and personality-test-result: the attempt (its id, or the latest of that exam id) with its score. */
  String resultPage(JsonObject a, List<String> args, Req form) {
    JsonObject t = attempt(a, args.isEmpty() ? "" : args.get(0));
    if (t == null) return page("Result", "<p>Result not available</p>");
    boolean se = s(t, "kind").equals("se_psy");
    return page(s(t, "exam_name"), "<p class=\"score\">Score " + esc(s(t, "score")) + " / " + esc(s(t, "max")) + "</p><table>"
        + (se ? row("Answered", s(t, "correct")) : row("Correct", s(t, "correct")) + row("Wrong", s(t, "wrong")))
        + row("Unanswered", s(t, "unanswered")) + row("Time taken", mmss((long) d(t, "taken", 0))) + "</table>");
  }

  /** psychometric-test-download-result: each psychometric test the account has taken, with its dominant type and totals. */
  String psyReport(JsonObject a, List<String> args, Req form) {
    StringBuilder b = new StringBuilder();
    for (JsonObject p : psy.values()) {
      JsonObject r = psyResults.get(id(a) + "/" + id(p));
      if (r != null) b.append("<h2>").append(esc(s(p, "name"))).append("</h2><p>").append(esc(s(r, "res"))).append("</p><p>")
          .append(esc(s(r, "msg"))).append("</p>");
    }
    return page("Psychometric report", b.length() == 0 ? "<p>No test taken yet</p>" : b.toString());
  }

  /** personality-test: the self evaluation as a form; answers posted back (q<question id> = option 1..n) are scored. */
  String personalityTest(JsonObject a, List<String> args, Req form) {
    if (form.body.size() > 0) {
      List<String> qids = new ArrayList<>(), answers = new ArrayList<>();
      for (JsonObject q : objs(se, "questions")) {
        qids.add(id(q));
        answers.add(form.s("q" + id(q)));
      }
      return resultPage(a, Collections.singletonList(id(grade(a, se, "se_psy", qids, answers, new ArrayList<>()))), form);
    }
    StringBuilder b = new StringBuilder("<form method=\"post\">");
    for (JsonObject q : objs(se, "questions")) {
      b.append("<fieldset><legend>").append(esc(s(q, "text"))).append("</legend>");
      List<String> opts = strs(q, "options");
      for (int i = 0; i < opts.size(); i++)
        b.append("<label><input type=\"radio\" name=\"q").append(esc(id(q))).append("\" value=\"").append(i + 1).append("\">")
            .append(esc(opts.get(i))).append("</label>");
      b.append("</fieldset>");
    }
    return page(s(se, "name"), b.append("<button type=\"submit\">Submit</button></form>").toString());
  }

  // ------------------------------------------------------------------ study material

  private boolean authorInPackage(JsonObject a, String author) {
    return strs(st.currentPackage(a, null), "authors").contains(author);
  }

  /** SubjectSmPostData: azx author id. s1 id, s2 name, s3 author, s4 description, s5 image, s6 chapters. */
  JsonObject smSubjects(Req r, JsonObject a) {
    List<JsonObject> data = new ArrayList<>();
    for (JsonObject x : study.values())
      if (authorInPackage(a, r.s("azx")) && s(x, "author", "").equals(r.s("azx")))
        data.add(o("s1", id(x), "s2", s(x, "name"), "s3", s(authors.get(r.s("azx")), "name"), "s4", s(x, "description", ""),
            "s5", st.img(s(x, "image")), "s6", ja(x, "chapters").size()));
    return data.isEmpty() ? res("2", "No study material yet") : ok("Subjects loaded", "data", data);
  }

  /** ChapterSmPostData: lmn author id, ssd subject id. c1 id, c2/c3 title, c5 image, c6 chapter number, c7 "" = open, c8 chapter name. */
  JsonObject smChapters(Req r, JsonObject a) {
    JsonObject x = study.get(r.s("ssd"));
    if (x == null || !s(x, "author", "").equals(r.s("lmn")) || !authorInPackage(a, r.s("lmn"))) return res("2", "No chapters found");
    List<JsonObject> data = new ArrayList<>();
    for (JsonObject c : objs(x, "chapters"))
      data.add(o("c1", id(c), "c2", s(c, "title"), "c3", s(c, "title"), "c4", s(c, "summary", ""), "c5", st.img(s(c, "image")),
          "c6", s(c, "number"), "c7", b(c, "free") ? "" : "1", "c8", s(c, "name")));
    return ok("Chapters loaded", "data", data, "auther", s(authors.get(r.s("lmn")), "name"));
  }

  /** SingleChapterPostData: ccv chapter id. c2 number, c3 title, c4 html, c5 pdf, c6 video url, c9 video type
   * (1 file, 2 vimeo, 3 youtube), c10 video id. c5 and c6 are left out when the chapter has none: the notes screen
   * shows the html when both are absent, else the pdf or the video. */
  JsonObject smChapter(Req r, JsonObject a) {
    JsonObject c = chapters.get(r.s("ccv"));
    if (c == null || !authorInPackage(a, s(study.get(s(c, "subject")), "author"))) return res("0", "Chapter not found");
    if (!b(c, "free") && st.isDemo(a, st.currentPackage(a, null))) return res("2", "Upgrade the package to unlock this chapter");
    return ok("Chapter loaded", "data", Collections.singletonList(o("c1", id(c), "c2", s(c, "number"), "c3", s(c, "title"),
        "c4", s(c, "html", ""), "c5", s(c, "pdf"), "c6", s(c, "video_url"), "c7", b(c, "free") ? "" : "1", "c8", s(c, "name"),
        "c9", s(c, "video_type", ""), "c10", s(c, "video_id", ""))));
  }

  // ------------------------------------------------------------------ live classes

  /** LiveClassPostData: kjg package. class_status upcoming / ongoing / completed. */
  JsonObject liveClasses(Req r, JsonObject a) {
    List<JsonObject> data = new ArrayList<>();
    for (JsonObject c : in(st.currentPackage(a, r.s("kjg")), "live_classes", classes))
      data.add(o("live_class_id", id(c), "live_class_name", s(c, "name"), "live_class_description", s(c, "description", ""),
          "live_class_author", s(c, "author"), "start_time", ts(start(c)), "end_time", ts(end(c)), "duration", hms((end(c) - start(c)) / 1000),
          "class_status", state(c, System.currentTimeMillis())));
    return data.isEmpty() ? res("2", "No live classes in this package")
        : ok("Live classes loaded", "sdk_key", s(st.settings, "sdk_key"), "sdk_secret", s(st.settings, "sdk_secret"),
            "data", data);
  }

  /** LiveClassDetailPostData: bvt class id, from any package the account has. "2" = class over. */
  JsonObject liveClassCreds(Req r, JsonObject a) {
    JsonObject c = null;
    for (JsonObject e : objs(a, "packages"))
      if (c == null) c = find(in(st.currentPackage(a, id(e)), "live_classes", classes), r.s("bvt"));
    if (c == null) return res("0", "Live class not found in your packages");
    if (state(c, System.currentTimeMillis()).equals("completed")) return res("2", "This class has ended");
    return ok("Joining class", "data",
        o("meeting_id", s(c, "meeting_id"), "meeting_password", s(c, "meeting_password")));
  }
}
